/*
 * Exposes the withdraw-waiting dialog's ad frame and two text buttons as public final fields. Two
 * inflate overloads and bind create the binding for R.layout.dialog_withdraw_waiting using the
 * default component.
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

public abstract class DialogWithdrawWaitingBinding extends ViewDataBinding {
    @NonNull public final FrameLayout adContainer;
    @NonNull public final TextView btnCancel;
    @NonNull public final TextView btnConfirm;

    /**
     * Only ad, cancel and confirm views exist here; unlike the rules dialog, there is no close
     * button.
     */
    protected DialogWithdrawWaitingBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adContainer, TextView btnCancel, TextView btnConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
    }

    @NonNull
    public static DialogWithdrawWaitingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal takes its return type from the type argument; the result must be the
        // subclass built for this layout.
        return ViewDataBinding.<DialogWithdrawWaitingBinding>inflateInternal(inflater, R.layout.dialog_withdraw_waiting, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogWithdrawWaitingBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<DialogWithdrawWaitingBinding>inflateInternal(inflater, R.layout.dialog_withdraw_waiting, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogWithdrawWaitingBinding bind(@NonNull View view) {
        // Call on the root of an already inflated dialog_withdraw_waiting view.
        return (DialogWithdrawWaitingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_withdraw_waiting);
    }
}
