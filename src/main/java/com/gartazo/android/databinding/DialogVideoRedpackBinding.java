/*
 * Gives typed access to the amount text, the claim and double buttons and an ad container frame of
 * the dialog_video_redpack layout. Callers get an instance only through the static methods. Both
 * inflate forms and bind go through the data binding library with the default component, which
 * returns the concrete subclass that supplies the four views.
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

public abstract class DialogVideoRedpackBinding extends ViewDataBinding {
    @NonNull public final TextView amountText;
    @NonNull public final TextView claimButton;
    @NonNull public final FrameLayout dialogAdContainer;
    @NonNull public final TextView doubleButton;

    /**
     * Parameters follow the field order: amount, claim, ad container, double. A subclass must
     * supply all four views in that order.
     */
    protected DialogVideoRedpackBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView amountText, TextView claimButton, FrameLayout dialogAdContainer, TextView doubleButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = amountText;
        this.claimButton = claimButton;
        this.dialogAdContainer = dialogAdContainer;
        this.doubleButton = doubleButton;
    }

    @NonNull
    public static DialogVideoRedpackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogVideoRedpackBinding>inflateInternal(inflater, R.layout.dialog_video_redpack, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Equivalent to the three-argument form with a null parent and no attachment.
     */
    @NonNull
    public static DialogVideoRedpackBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<DialogVideoRedpackBinding>inflateInternal(inflater, R.layout.dialog_video_redpack, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds to an existing view tree that came from dialog_video_redpack, then casts the result
     * from the base bind call.
     */
    @NonNull
    public static DialogVideoRedpackBinding bind(@NonNull View view) {
        return (DialogVideoRedpackBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_video_redpack);
    }
}
