/*
 * Gives typed access to the dialog_coupon layout, with fields for the close and confirm text views
 * and the ad FrameLayout, plus a bindable int amount. inflate and bind produce the concrete
 * binding. setAmount is left abstract so the implementation can both store the value and schedule
 * the views to be rebound, while getAmount only reads the stored field.
 */
package com.gartazo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.gartazo.android.R;

public abstract class DialogCouponBinding extends ViewDataBinding {
    @NonNull public final TextView closeButton;
    @NonNull public final TextView confirmButton;
    @NonNull public final FrameLayout dialogAdContainer;
    /**
     * Written by setAmount in the implementation and read there in executeBindings to build the
     * displayed text; starts at 0.
     */
    @Bindable protected int mAmount;

    protected DialogCouponBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView closeButton, TextView confirmButton, FrameLayout dialogAdContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
        this.dialogAdContainer = dialogAdContainer;
    }

    /**
     * The implementation stores the value, marks it dirty and requests a rebind; writing mAmount
     * alone would leave the shown text unchanged.
     */
    public abstract void setAmount(int amount);

    public int getAmount() { return mAmount; }

    @NonNull
    public static DialogCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogCouponBinding>inflateInternal(inflater, R.layout.dialog_coupon, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<DialogCouponBinding>inflateInternal(inflater, R.layout.dialog_coupon, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogCouponBinding bind(@NonNull View view) {
        return (DialogCouponBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_coupon);
    }
}
