/*
 * Declares the typed binding for the item_lean_twopart_say layout, which exposes no view fields
 * and carries a single TwoPartsWord variable. Instances come from inflate or bind. Callers then
 * pass the word in through setTwopartWord, which the generated subclass implements.
 */
package com.gartazo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.gartazo.android.R;
import com.gartazo.android.net.model.TwoPartsWord;

public abstract class ItemLeanTwopartSayBinding extends ViewDataBinding {
    /**
     * Nullable; the subclass setter stores it and getTwopartWord returns it unchanged.
     */
    @Bindable protected TwoPartsWord mTwopartWord;

    protected ItemLeanTwopartSayBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setTwopartWord(@Nullable TwoPartsWord twopartWord);

    @Nullable
    public TwoPartsWord getTwopartWord() { return mTwopartWord; }

    @NonNull
    public static ItemLeanTwopartSayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates under the given parent, and attaches to it only when attachToRoot is true.
        return ViewDataBinding.<ItemLeanTwopartSayBinding>inflateInternal(inflater, R.layout.item_lean_twopart_say, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLeanTwopartSayBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ItemLeanTwopartSayBinding>inflateInternal(inflater, R.layout.item_lean_twopart_say, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLeanTwopartSayBinding bind(@NonNull View view) {
        // Binds to a view already inflated from this layout instead of inflating a new one.
        return (ItemLeanTwopartSayBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_lean_twopart_say);
    }
}
