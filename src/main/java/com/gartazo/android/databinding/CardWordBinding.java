/*
 * Abstract binding for the card word layout, exposing the wordButton TextView, with static
 * factories that inflate the layout or bind an existing view from it.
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

public abstract class CardWordBinding extends ViewDataBinding {
    @NonNull public final TextView wordButton;

    protected CardWordBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView wordButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.wordButton = wordButton;
    }

    @NonNull
    public static CardWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<CardWordBinding>inflateInternal(inflater, R.layout.card_word, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardWordBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<CardWordBinding>inflateInternal(inflater, R.layout.card_word, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardWordBinding bind(@NonNull View view) {
        return (CardWordBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.card_word);
    }
}
