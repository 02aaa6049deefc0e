/*
 * Declares the typed binding for the item_task_money layout, which has no view fields and a single
 * Integer variable for the amount. It is obtained from inflate or bind. The amount is set through
 * setMoney, which the generated subclass implements.
 */
package com.gartazo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.gartazo.android.R;

public abstract class ItemTaskMoneyBinding extends ViewDataBinding {
    /**
     * A boxed Integer, so null is accepted here; getMoney returns it as stored.
     */
    @Bindable protected Integer mMoney;

    protected ItemTaskMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setMoney(@Nullable Integer money);

    @Nullable
    public Integer getMoney() { return mMoney; }

    @NonNull
    public static ItemTaskMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemTaskMoneyBinding>inflateInternal(inflater, R.layout.item_task_money, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTaskMoneyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller decides where the view goes.
        return ViewDataBinding.<ItemTaskMoneyBinding>inflateInternal(inflater, R.layout.item_task_money, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTaskMoneyBinding bind(@NonNull View view) {
        // Binds to a view already inflated from this layout instead of creating one.
        return (ItemTaskMoneyBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_task_money);
    }
}
