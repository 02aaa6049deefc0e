/*
 * Gives typed access to the dialog_with_change layout: a LinearLayout content area plus close,
 * next, withdraw and next-video-tag text views. The protected constructor stores views a subclass
 * has found. The static inflate and bind methods get that subclass from the data binding library's
 * default component and cast it to this type.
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

public abstract class DialogWithChangeBinding extends ViewDataBinding {
    @NonNull public final TextView closeButton;
    /**
     * The only LinearLayout field; the other four are TextViews, so a subclass that swaps content
     * with a text view does not compile.
     */
    @NonNull public final LinearLayout content;
    @NonNull public final TextView nextButton;
    @NonNull public final TextView nextVideoTag;
    @NonNull public final TextView withdrawButton;

    /**
     * Parameters follow the field order (close, content, next, next-video tag, withdraw). Mixing
     * up the order of the four TextView arguments would compile without error.
     */
    protected DialogWithChangeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView closeButton, LinearLayout content, TextView nextButton, TextView nextVideoTag, TextView withdrawButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.content = content;
        this.nextButton = nextButton;
        this.nextVideoTag = nextVideoTag;
        this.withdrawButton = withdrawButton;
    }

    @NonNull
    public static DialogWithChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogWithChangeBinding>inflateInternal(inflater, R.layout.dialog_with_change, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogWithChangeBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<DialogWithChangeBinding>inflateInternal(inflater, R.layout.dialog_with_change, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogWithChangeBinding bind(@NonNull View view) {
        return (DialogWithChangeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_with_change);
    }
}
