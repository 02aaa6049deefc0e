/*
 * Gives typed access to the dialog_double_succeed_coin layout, exposing the coin text, money text
 * and confirm button views as public final fields. The static inflate overloads create the tree
 * and its binding in one step, while bind attaches to a view already inflated from this layout.
 * The fields are set once, in the constructor, and there are no variables to bind.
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

public abstract class DialogDoubleSucceedCoinBinding extends ViewDataBinding {
    @NonNull public final TextView coinText;
    @NonNull public final TextView confirmButton;
    @NonNull public final TextView moneyText;

    /**
     * The view arguments arrive already cast by the implementation, which picks each one from its
     * slot array.
     */
    protected DialogDoubleSucceedCoinBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView coinText, TextView confirmButton, TextView moneyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coinText = coinText;
        this.confirmButton = confirmButton;
        this.moneyText = moneyText;
    }

    @NonNull
    public static DialogDoubleSucceedCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogDoubleSucceedCoinBinding>inflateInternal(inflater, R.layout.dialog_double_succeed_coin, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogDoubleSucceedCoinBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<DialogDoubleSucceedCoinBinding>inflateInternal(inflater, R.layout.dialog_double_succeed_coin, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogDoubleSucceedCoinBinding bind(@NonNull View view) {
        return (DialogDoubleSucceedCoinBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_double_succeed_coin);
    }
}
