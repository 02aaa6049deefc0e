/*
 * Declares the typed binding for the item_lean_char_small layout. It holds one TextView reference
 * and a ChineseChar variable. Callers get an instance through inflate or bind, then pass a
 * ChineseChar to setChineseChar; the generated subclass implements that setter to push the value
 * into the view.
 */
package com.gartazo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.gartazo.android.R;
import com.gartazo.android.net.model.ChineseChar;

public abstract class ItemLeanCharSmallBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from the view found in the inflated layout, and never
     * reassigned.
     */
    @NonNull public final TextView charItem;
    /**
     * Written only by the subclass setter and read back by getChineseChar; null is allowed.
     */
    @Bindable protected ChineseChar mChineseChar;

    protected ItemLeanCharSmallBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView charItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.charItem = charItem;
    }

    public abstract void setChineseChar(@Nullable ChineseChar chineseChar);

    @Nullable
    public ChineseChar getChineseChar() { return mChineseChar; }

    @NonNull
    public static ItemLeanCharSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemLeanCharSmallBinding>inflateInternal(inflater, R.layout.item_lean_char_small, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLeanCharSmallBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the inflated view is not attached anywhere until the
        // caller adds it.
        return ViewDataBinding.<ItemLeanCharSmallBinding>inflateInternal(inflater, R.layout.item_lean_char_small, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLeanCharSmallBinding bind(@NonNull View view) {
        return (ItemLeanCharSmallBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_lean_char_small);
    }
}
