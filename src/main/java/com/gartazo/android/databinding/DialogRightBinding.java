/*
 * Exposes the coin text, content container, double button, next button, next-video tag and tip
 * text of the dialog_right layout as typed fields. The static inflate and bind methods hand the
 * dialog_right id and the default binding component to the ViewDataBinding base. The base creates
 * the concrete subclass, which passes the six views to this constructor.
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

public abstract class DialogRightBinding extends ViewDataBinding {
    @NonNull public final TextView coinText;
    /**
     * This is the one LinearLayout field. The other five are TextViews, and the subclass casts
     * slot 1 to match.
     */
    @NonNull public final LinearLayout content;
    @NonNull public final TextView doubleButton;
    @NonNull public final TextView nextButton;
    @NonNull public final TextView nextVideoTag;
    @NonNull public final TextView tipText;

    protected DialogRightBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView coinText, LinearLayout content, TextView doubleButton, TextView nextButton, TextView nextVideoTag, TextView tipText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coinText = coinText;
        this.content = content;
        this.doubleButton = doubleButton;
        this.nextButton = nextButton;
        this.nextVideoTag = nextVideoTag;
        this.tipText = tipText;
    }

    @NonNull
    public static DialogRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot controls whether the inflated view is added to the given parent.
        return ViewDataBinding.<DialogRightBinding>inflateInternal(inflater, R.layout.dialog_right, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogRightBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<DialogRightBinding>inflateInternal(inflater, R.layout.dialog_right, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogRightBinding bind(@NonNull View view) {
        // Binds an existing dialog_right view rather than inflating a new one.
        return (DialogRightBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_right);
    }
}
