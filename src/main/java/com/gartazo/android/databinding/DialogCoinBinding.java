/*
 * Gives typed access to the dialog_coin layout. The static inflate overloads build the view tree
 * and return its binding, and bind wraps a view already inflated from that layout. The class
 * exposes no views or variables, so callers reach the tree through getRoot.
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

public abstract class DialogCoinBinding extends ViewDataBinding {
    protected DialogCoinBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DialogCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing the layout id lets the library create the concrete binding for this layout, and
        // attachToRoot decides whether the new tree is added to root.
        return ViewDataBinding.<DialogCoinBinding>inflateInternal(inflater, R.layout.dialog_coin, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogCoinBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<DialogCoinBinding>inflateInternal(inflater, R.layout.dialog_coin, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogCoinBinding bind(@NonNull View view) {
        return (DialogCoinBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_coin);
    }
}
