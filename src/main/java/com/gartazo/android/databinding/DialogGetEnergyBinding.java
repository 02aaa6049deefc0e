/*
 * Gives typed access to the dialog_get_energy layout, exposing an ad FrameLayout and six TextViews
 * as public final fields: ad tip, close, confirm, energy, flash and hint. The static inflate
 * overloads build the tree with its binding, while bind wraps a view already inflated from this
 * layout. Each field is set once, through the protected constructor, from views the implementation
 * resolves. The layout declares no variables, so the binding serves only to reach views.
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

public abstract class DialogGetEnergyBinding extends ViewDataBinding {
    @NonNull public final FrameLayout adContainer;
    @NonNull public final TextView adTip;
    @NonNull public final TextView closeButton;
    @NonNull public final TextView confirmButton;
    @NonNull public final TextView energyText;
    @NonNull public final TextView flashButton;
    @NonNull public final TextView hintText;

    /**
     * Parameters run in alphabetical order of field name. Six of them share the TextView type, so
     * the implementation must keep this order, which differs from its slot numbering.
     */
    protected DialogGetEnergyBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adContainer, TextView adTip, TextView closeButton, TextView confirmButton, TextView energyText, TextView flashButton, TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.adTip = adTip;
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
        this.energyText = energyText;
        this.flashButton = flashButton;
        this.hintText = hintText;
    }

    @NonNull
    public static DialogGetEnergyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogGetEnergyBinding>inflateInternal(inflater, R.layout.dialog_get_energy, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogGetEnergyBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<DialogGetEnergyBinding>inflateInternal(inflater, R.layout.dialog_get_energy, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogGetEnergyBinding bind(@NonNull View view) {
        return (DialogGetEnergyBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_get_energy);
    }
}
