/*
 * Gives typed access to the dialog_energy_succed layout, which has no views with ids and no
 * variables to expose. inflate builds the tree and its binding; the one-argument form inflates
 * with no parent and does not attach. bind wraps an existing view of this layout.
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

public abstract class DialogEnergySuccedBinding extends ViewDataBinding {
    protected DialogEnergySuccedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DialogEnergySuccedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogEnergySuccedBinding>inflateInternal(inflater, R.layout.dialog_energy_succed, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogEnergySuccedBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<DialogEnergySuccedBinding>inflateInternal(inflater, R.layout.dialog_energy_succed, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogEnergySuccedBinding bind(@NonNull View view) {
        // The layout id passed here selects which generated binding the library builds for the
        // view.
        return (DialogEnergySuccedBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_energy_succed);
    }
}
