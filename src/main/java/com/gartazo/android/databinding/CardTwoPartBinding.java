/*
 * Abstract binding for the card two part layout, exposing its twoPartButton TextView and static
 * factories that inflate the layout or bind a view already created from it.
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

public abstract class CardTwoPartBinding extends ViewDataBinding {
    @NonNull public final TextView twoPartButton;

    protected CardTwoPartBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView twoPartButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.twoPartButton = twoPartButton;
    }

    @NonNull
    public static CardTwoPartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<CardTwoPartBinding>inflateInternal(inflater, R.layout.card_two_part, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardTwoPartBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<CardTwoPartBinding>inflateInternal(inflater, R.layout.card_two_part, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardTwoPartBinding bind(@NonNull View view) {
        return (CardTwoPartBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.card_two_part);
    }
}
