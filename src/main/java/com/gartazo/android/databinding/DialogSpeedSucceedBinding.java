/*
 * Exposes the close and confirm buttons of the dialog_speed_succeed layout as typed fields. Both
 * inflate overloads and bind pass the dialog_speed_succeed id and the default binding component to
 * the ViewDataBinding base. The base builds the concrete subclass and returns it as this type.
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

public abstract class DialogSpeedSucceedBinding extends ViewDataBinding {
    @NonNull public final TextView closeButton;
    @NonNull public final TextView confirmButton;

    /**
     * closeButton comes first here, although the subclass finds it in slot 2, after confirmButton
     * in slot 1.
     */
    protected DialogSpeedSucceedBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView closeButton, TextView confirmButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
    }

    @NonNull
    public static DialogSpeedSucceedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogSpeedSucceedBinding>inflateInternal(inflater, R.layout.dialog_speed_succeed, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSpeedSucceedBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false leave the inflated root detached.
        return ViewDataBinding.<DialogSpeedSucceedBinding>inflateInternal(inflater, R.layout.dialog_speed_succeed, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSpeedSucceedBinding bind(@NonNull View view) {
        // Attaches to an already inflated view instead of creating one.
        return (DialogSpeedSucceedBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_speed_succeed);
    }
}
