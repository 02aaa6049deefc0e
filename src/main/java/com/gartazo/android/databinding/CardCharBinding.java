/*
 * Abstract binding for the card char layout, exposing one TextView, charButton, with static
 * factories that inflate the layout or bind a view already inflated from it.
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

public abstract class CardCharBinding extends ViewDataBinding {
    @NonNull public final TextView charButton;

    protected CardCharBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView charButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.charButton = charButton;
    }

    @NonNull
    public static CardCharBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<CardCharBinding>inflateInternal(inflater, R.layout.card_char, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardCharBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<CardCharBinding>inflateInternal(inflater, R.layout.card_char, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardCharBinding bind(@NonNull View view) {
        return (CardCharBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.card_char);
    }
}
