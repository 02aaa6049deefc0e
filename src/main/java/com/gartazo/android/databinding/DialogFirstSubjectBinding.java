/*
 * Gives typed access to the dialog_first_subject layout, exposing its close and confirm text views
 * as public final fields. inflate builds the view tree with its binding, either under a given
 * parent or, in the one-argument form, with no parent and unattached. bind wraps a view already
 * inflated from this layout, and since there are no variables, the binding is used only to reach
 * views.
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

public abstract class DialogFirstSubjectBinding extends ViewDataBinding {
    @NonNull public final TextView closeButton;
    @NonNull public final TextView confirmButton;

    /**
     * Both views are TextViews, so swapped arguments from the implementation would still compile;
     * the implementation passes slot 2 and then slot 1.
     */
    protected DialogFirstSubjectBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView closeButton, TextView confirmButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
    }

    @NonNull
    public static DialogFirstSubjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogFirstSubjectBinding>inflateInternal(inflater, R.layout.dialog_first_subject, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogFirstSubjectBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<DialogFirstSubjectBinding>inflateInternal(inflater, R.layout.dialog_first_subject, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogFirstSubjectBinding bind(@NonNull View view) {
        return (DialogFirstSubjectBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_first_subject);
    }
}
