/*
 * Gives access to the three id-bearing views of the withdraw-rules dialog, an ad frame and two
 * text buttons, and creates or attaches the binding through two inflate overloads and bind, each
 * fixed to R.layout.dialog_withdraw_rules and the default binding component.
 */
package com.gartazo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.gartazo.android.R;

public abstract class DialogWithdrawRulesBinding extends ViewDataBinding {
    @NonNull public final FrameLayout adContainer;
    @NonNull public final TextView btnClose;
    @NonNull public final TextView btnConfirm;

    /**
     * The three views are kept exactly as passed; the subclass supplies them from its slot array
     * in this order.
     */
    protected DialogWithdrawRulesBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adContainer, TextView btnClose, TextView btnConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.btnClose = btnClose;
        this.btnConfirm = btnConfirm;
    }

    @NonNull
    public static DialogWithdrawRulesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogWithdrawRulesBinding>inflateInternal(inflater, R.layout.dialog_withdraw_rules, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogWithdrawRulesBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with no parent and attachToRoot false.
        return ViewDataBinding.<DialogWithdrawRulesBinding>inflateInternal(inflater, R.layout.dialog_withdraw_rules, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogWithdrawRulesBinding bind(@NonNull View view) {
        // Uses the default component held by DataBindingUtil, which is null when none was set.
        return (DialogWithdrawRulesBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_withdraw_rules);
    }
}
