/*
 * Declares the typed binding for the item_withdraw_log layout, with no view fields and one
 * WithdrawLog variable. It is created through inflate or bind. The record is passed in through
 * setWithdrawLog, which a subclass must implement to update the views.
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
import com.gartazo.android.net.model.WithdrawLog;

public abstract class ItemWithdrawLogBinding extends ViewDataBinding {
    /**
     * Nullable; getWithdrawLog returns what the setter last stored.
     */
    @Bindable protected WithdrawLog mWithdrawLog;

    protected ItemWithdrawLogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setWithdrawLog(@Nullable WithdrawLog withdrawLog);

    @Nullable
    public WithdrawLog getWithdrawLog() { return mWithdrawLog; }

    @NonNull
    public static ItemWithdrawLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates under the given parent, and attaches to it only when attachToRoot is true.
        return ViewDataBinding.<ItemWithdrawLogBinding>inflateInternal(inflater, R.layout.item_withdraw_log, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemWithdrawLogBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ItemWithdrawLogBinding>inflateInternal(inflater, R.layout.item_withdraw_log, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemWithdrawLogBinding bind(@NonNull View view) {
        // Wraps an existing view of this layout instead of inflating another.
        return (ItemWithdrawLogBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_withdraw_log);
    }
}
