/*
 * Holds the nine id-bearing views of the withdraw-process dialog layout, a frame for ads plus
 * eight text views, as public final fields. Callers obtain an instance through one of the two
 * inflate overloads, which create the layout and its concrete binding, or through bind for a root
 * that was already inflated from dialog_withdraw_process.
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

public abstract class DialogWithdrawProcessBinding extends ViewDataBinding {
    @NonNull public final FrameLayout adContainer;
    @NonNull public final TextView btnCancel;
    @NonNull public final TextView btnClose;
    @NonNull public final TextView btnConfirm;
    @NonNull public final TextView tvAmount;
    @NonNull public final TextView tvContent;
    @NonNull public final TextView tvProgress;
    @NonNull public final TextView tvProgressMoney;
    @NonNull public final TextView tvProgressPercent;

    /**
     * Arguments arrive in alphabetical field order, which the subclass must match when it casts
     * its slot array.
     */
    protected DialogWithdrawProcessBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adContainer, TextView btnCancel, TextView btnClose, TextView btnConfirm, TextView tvAmount, TextView tvContent, TextView tvProgress, TextView tvProgressMoney, TextView tvProgressPercent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.btnCancel = btnCancel;
        this.btnClose = btnClose;
        this.btnConfirm = btnConfirm;
        this.tvAmount = tvAmount;
        this.tvContent = tvContent;
        this.tvProgress = tvProgress;
        this.tvProgressMoney = tvProgressMoney;
        this.tvProgressPercent = tvProgressPercent;
    }

    @NonNull
    public static DialogWithdrawProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to the given parent; with false the parent only
        // supplies layout params.
        return ViewDataBinding.<DialogWithdrawProcessBinding>inflateInternal(inflater, R.layout.dialog_withdraw_process, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogWithdrawProcessBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<DialogWithdrawProcessBinding>inflateInternal(inflater, R.layout.dialog_withdraw_process, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogWithdrawProcessBinding bind(@NonNull View view) {
        // Expects a view inflated from dialog_withdraw_process; the result is cast to this type.
        return (DialogWithdrawProcessBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_withdraw_process);
    }
}
