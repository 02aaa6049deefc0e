/*
 * Binds the fragment_withdraw layout, which exposes no view fields and no variables. The class
 * therefore only offers ways to create or attach a binding: inflate with or without a parent, and
 * bind for an existing view.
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

public abstract class FragmentWithdrawBinding extends ViewDataBinding {
    protected FragmentWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The root argument also supplies layout params for the new tree, even when attachToRoot
        // is false.
        return ViewDataBinding.<FragmentWithdrawBinding>inflateInternal(inflater, R.layout.fragment_withdraw, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<FragmentWithdrawBinding>inflateInternal(inflater, R.layout.fragment_withdraw, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWithdrawBinding bind(@NonNull View view) {
        // The cast relies on the view having been inflated from fragment_withdraw.
        return (FragmentWithdrawBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_withdraw);
    }
}
