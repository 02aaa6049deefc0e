/*
 * Gives typed access to the dialog_fresh_man layout, whose only exposed view is the confirm
 * TextView. inflate creates the tree and its binding; the one-argument form uses no parent and
 * does not attach. bind wraps a view already inflated from this layout, and nothing else is
 * bindable.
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

public abstract class DialogFreshManBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from the implementation's slot 1, the view with id
     * confirm_button.
     */
    @NonNull public final TextView confirmButton;

    protected DialogFreshManBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView confirmButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
    }

    @NonNull
    public static DialogFreshManBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogFreshManBinding>inflateInternal(inflater, R.layout.dialog_fresh_man, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogFreshManBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<DialogFreshManBinding>inflateInternal(inflater, R.layout.dialog_fresh_man, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogFreshManBinding bind(@NonNull View view) {
        // The layout id tells the library which generated binding to create for the view.
        return (DialogFreshManBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_fresh_man);
    }
}
