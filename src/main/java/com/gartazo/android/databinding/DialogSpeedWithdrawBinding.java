/*
 * Gives callers typed access to the cancel and confirm text views of the dialog_speed_withdraw
 * layout, whether the layout is inflated here or was inflated earlier. Both inflate overloads and
 * bind pass the layout id and the library's default component to the data binding library. The
 * library returns the concrete subclass, whose constructor fills both fields.
 */
package com.gartazo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.gartazo.android.R;

public abstract class DialogSpeedWithdrawBinding extends ViewDataBinding {
    @NonNull public final TextView cancelButton;
    @NonNull public final TextView confirmButton;

    /**
     * Only subclasses call this, passing views they have already located; the local field count
     * goes to the base class unchanged.
     */
    protected DialogSpeedWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancelButton, TextView confirmButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    @NonNull
    public static DialogSpeedWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogSpeedWithdrawBinding>inflateInternal(inflater, R.layout.dialog_speed_withdraw, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and leaves the view unattached, so the caller has to place the
     * returned root in a dialog itself.
     */
    @NonNull
    public static DialogSpeedWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<DialogSpeedWithdrawBinding>inflateInternal(inflater, R.layout.dialog_speed_withdraw, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSpeedWithdrawBinding bind(@NonNull View view) {
        return (DialogSpeedWithdrawBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_speed_withdraw);
    }
}
