/*
 * Declares the typed binding for the item_type layout, which has neither view fields nor
 * variables. It only offers ways to create or attach the binding: inflate builds a fresh view from
 * the layout, and bind wraps a view already inflated from it.
 */
package com.gartazo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.gartazo.android.R;

public abstract class ItemTypeBinding extends ViewDataBinding {
    protected ItemTypeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the caller's parent so layout params resolve against it; the view is attached
        // only when attachToRoot is true.
        return ViewDataBinding.<ItemTypeBinding>inflateInternal(inflater, R.layout.item_type, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment: the returned root stands alone until the caller adds it.
        return ViewDataBinding.<ItemTypeBinding>inflateInternal(inflater, R.layout.item_type, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTypeBinding bind(@NonNull View view) {
        return (ItemTypeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_type);
    }
}
