/*
 * Lists the eight id-bearing views of the withdraw-succeed dialog layout, an ad frame and seven
 * text views, as public final fields. The concrete subclass made by the inflate overloads or by
 * bind fills them once in the constructor, so callers read the views without lookups by id.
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

public abstract class DialogWithdrawSucceedBinding extends ViewDataBinding {
    @NonNull public final FrameLayout adContainer;
    @NonNull public final TextView btnCancel;
    @NonNull public final TextView btnClose;
    @NonNull public final TextView btnConfirm;
    @NonNull public final TextView tvAmount;
    @NonNull public final TextView tvAppName;
    @NonNull public final TextView tvContent;
    @NonNull public final TextView tvDesc;

    /**
     * Parameter order is alphabetical by field name; the subclass passes its slots in this order.
     */
    protected DialogWithdrawSucceedBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adContainer, TextView btnCancel, TextView btnClose, TextView btnConfirm, TextView tvAmount, TextView tvAppName, TextView tvContent, TextView tvDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.btnCancel = btnCancel;
        this.btnClose = btnClose;
        this.btnConfirm = btnConfirm;
        this.tvAmount = tvAmount;
        this.tvAppName = tvAppName;
        this.tvContent = tvContent;
        this.tvDesc = tvDesc;
    }

    @NonNull
    public static DialogWithdrawSucceedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The library's inflate path builds the layout and, because it is a binding layout, the
        // matching concrete subclass.
        return ViewDataBinding.<DialogWithdrawSucceedBinding>inflateInternal(inflater, R.layout.dialog_withdraw_succeed, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogWithdrawSucceedBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root is unattached and the caller must add it to a
        // window or parent.
        return ViewDataBinding.<DialogWithdrawSucceedBinding>inflateInternal(inflater, R.layout.dialog_withdraw_succeed, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogWithdrawSucceedBinding bind(@NonNull View view) {
        // The cast relies on the view having been inflated from dialog_withdraw_succeed.
        return (DialogWithdrawSucceedBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_withdraw_succeed);
    }
}
