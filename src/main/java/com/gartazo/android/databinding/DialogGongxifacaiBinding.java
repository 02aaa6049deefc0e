/*
 * Gives typed access to the confirm button and three wish-line text views of the
 * dialog_gongxifacai layout. Its static factories inflate that layout or attach to a view already
 * inflated from it. Each one hands the layout id and the default binding component to the
 * ViewDataBinding base, which builds the concrete subclass.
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

public abstract class DialogGongxifacaiBinding extends ViewDataBinding {
    @NonNull public final TextView confirmButton;
    @NonNull public final TextView wishLineOne;
    @NonNull public final TextView wishLineThree;
    @NonNull public final TextView wishLineTwo;

    /**
     * Keeps the views in the argument order given. The subclass pulls them from its lookup array
     * by slot, so reordering these parameters needs the matching change there.
     */
    protected DialogGongxifacaiBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView confirmButton, TextView wishLineOne, TextView wishLineThree, TextView wishLineTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.wishLineOne = wishLineOne;
        this.wishLineThree = wishLineThree;
        this.wishLineTwo = wishLineTwo;
    }

    @NonNull
    public static DialogGongxifacaiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogGongxifacaiBinding>inflateInternal(inflater, R.layout.dialog_gongxifacai, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogGongxifacaiBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent and false means the root gets no layout params from a container and
        // stays detached.
        return ViewDataBinding.<DialogGongxifacaiBinding>inflateInternal(inflater, R.layout.dialog_gongxifacai, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogGongxifacaiBinding bind(@NonNull View view) {
        return (DialogGongxifacaiBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_gongxifacai);
    }
}
