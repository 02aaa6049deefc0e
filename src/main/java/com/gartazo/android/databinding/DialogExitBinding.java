/*
 * Gives typed access to the dialog_exit layout, exposing an ad FrameLayout and six TextViews,
 * among them two confirm views with different names, as public final fields. The static inflate
 * overloads create the view tree together with its binding, and bind attaches to a tree already
 * inflated. The implementation resolves each field from its slot array and passes it up through
 * the protected constructor. No variables are declared, so the binding only gives access to views.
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

public abstract class DialogExitBinding extends ViewDataBinding {
    @NonNull public final FrameLayout adContainer;
    @NonNull public final TextView btnCancel;
    @NonNull public final TextView btnClose;
    @NonNull public final TextView btnConfirm;
    @NonNull public final TextView confirmButton;
    @NonNull public final TextView tvConfirm;
    @NonNull public final TextView tvContent;

    /**
     * Parameters run in alphabetical order of field name. Every view except adContainer is a
     * TextView, so the implementation must pass slots in exactly this order, and a swap would
     * still compile.
     */
    protected DialogExitBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adContainer, TextView btnCancel, TextView btnClose, TextView btnConfirm, TextView confirmButton, TextView tvConfirm, TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.btnCancel = btnCancel;
        this.btnClose = btnClose;
        this.btnConfirm = btnConfirm;
        this.confirmButton = confirmButton;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
    }

    @NonNull
    public static DialogExitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogExitBinding>inflateInternal(inflater, R.layout.dialog_exit, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<DialogExitBinding>inflateInternal(inflater, R.layout.dialog_exit, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogExitBinding bind(@NonNull View view) {
        return (DialogExitBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_exit);
    }
}
