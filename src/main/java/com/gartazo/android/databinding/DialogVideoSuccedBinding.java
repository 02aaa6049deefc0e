/*
 * Exposes the amount text and confirm button of the dialog_video_succed layout as typed fields. A
 * caller either inflates the layout through one of the two inflate overloads or attaches to a view
 * tree that already exists through bind. In both cases the data binding library's default
 * component builds the concrete subclass.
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

public abstract class DialogVideoSuccedBinding extends ViewDataBinding {
    @NonNull public final TextView amountText;
    @NonNull public final TextView confirmButton;

    /**
     * A subclass passes the amount view first and the confirm view second; both fields are final
     * and set only here.
     */
    protected DialogVideoSuccedBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView amountText, TextView confirmButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = amountText;
        this.confirmButton = confirmButton;
    }

    @NonNull
    public static DialogVideoSuccedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogVideoSuccedBinding>inflateInternal(inflater, R.layout.dialog_video_succed, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses no parent view and does not attach, so the caller adds the returned root to its dialog.
     */
    @NonNull
    public static DialogVideoSuccedBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<DialogVideoSuccedBinding>inflateInternal(inflater, R.layout.dialog_video_succed, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Attaches to a view already inflated from dialog_video_succed; the result of the base bind
     * call is cast to this type.
     */
    @NonNull
    public static DialogVideoSuccedBinding bind(@NonNull View view) {
        return (DialogVideoSuccedBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_video_succed);
    }
}
