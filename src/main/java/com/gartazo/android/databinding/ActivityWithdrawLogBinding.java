/*
 * Abstract binding type for the withdraw log layout, with static factories that inflate it or bind
 * a view already inflated from it. No child views are exposed as fields.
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

public abstract class ActivityWithdrawLogBinding extends ViewDataBinding {
    protected ActivityWithdrawLogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityWithdrawLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityWithdrawLogBinding>inflateInternal(inflater, R.layout.activity_withdraw_log, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWithdrawLogBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityWithdrawLogBinding>inflateInternal(inflater, R.layout.activity_withdraw_log, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWithdrawLogBinding bind(@NonNull View view) {
        return (ActivityWithdrawLogBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_withdraw_log);
    }
}
