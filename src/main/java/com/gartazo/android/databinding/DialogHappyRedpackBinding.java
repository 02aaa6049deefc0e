/*
 * Exposes the amount text and confirm button of the dialog_happy_redpack layout as typed fields.
 * The static inflate and bind methods pass that layout id and the default binding component to the
 * ViewDataBinding base. The base creates the concrete subclass, which passes the two views back
 * through the constructor.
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

public abstract class DialogHappyRedpackBinding extends ViewDataBinding {
    @NonNull public final TextView amountText;
    @NonNull public final TextView confirmButton;

    /**
     * Parameter order must match the casts in the subclass, which passes slot 1 as amountText and
     * slot 2 as confirmButton.
     */
    protected DialogHappyRedpackBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView amountText, TextView confirmButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = amountText;
        this.confirmButton = confirmButton;
    }

    @NonNull
    public static DialogHappyRedpackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogHappyRedpackBinding>inflateInternal(inflater, R.layout.dialog_happy_redpack, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogHappyRedpackBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<DialogHappyRedpackBinding>inflateInternal(inflater, R.layout.dialog_happy_redpack, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogHappyRedpackBinding bind(@NonNull View view) {
        // Binds a view already inflated from dialog_happy_redpack, with no new inflation.
        return (DialogHappyRedpackBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_happy_redpack);
    }
}
