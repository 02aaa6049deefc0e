/*
 * Exposes the close button, content container, relive button and video tag of the dialog_relive
 * layout. The static inflate and bind methods pass the dialog_relive id and the default binding
 * component to the ViewDataBinding base, which creates the concrete subclass. That subclass then
 * hands the four views to this constructor in parameter order.
 */
package com.gartazo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.gartazo.android.R;

public abstract class DialogReliveBinding extends ViewDataBinding {
    @NonNull public final TextView closeButton;
    /**
     * A LinearLayout found by id below the root, not the root itself.
     */
    @NonNull public final LinearLayout content;
    @NonNull public final TextView reliveButton;
    @NonNull public final TextView videoTag;

    protected DialogReliveBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView closeButton, LinearLayout content, TextView reliveButton, TextView videoTag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.content = content;
        this.reliveButton = reliveButton;
        this.videoTag = videoTag;
    }

    @NonNull
    public static DialogReliveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogReliveBinding>inflateInternal(inflater, R.layout.dialog_relive, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogReliveBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the root is returned unattached.
        return ViewDataBinding.<DialogReliveBinding>inflateInternal(inflater, R.layout.dialog_relive, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogReliveBinding bind(@NonNull View view) {
        return (DialogReliveBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_relive);
    }
}
