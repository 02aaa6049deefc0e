/*
 * Declares the views of the lottery screen that callers reach by name: a draw button, an idle view
 * and a result view, both LinearLayouts, and an included title bar binding. The constructor stores
 * views a subclass resolved. The static inflate and bind methods use R.layout.activity_lottery
 * with the default DataBindingComponent.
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

public abstract class ActivityLotteryBinding extends ViewDataBinding {
    @NonNull public final TextView drawButton;
    /**
     * The idle and result layouts are distinct views, taken from separate binding slots.
     */
    @NonNull public final LinearLayout idleView;
    @NonNull public final LinearLayout resultView;
    @NonNull public final LayoutTitleBarBinding titleBar;

    /**
     * The local field count goes to ViewDataBinding. The views must follow field order.
     */
    protected ActivityLotteryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView drawButton, LinearLayout idleView, LinearLayout resultView, LayoutTitleBarBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawButton = drawButton;
        this.idleView = idleView;
        this.resultView = resultView;
        this.titleBar = titleBar;
    }

    /**
     * Attaches to root only when attachToRoot is true; root may be null.
     */
    @NonNull
    public static ActivityLotteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityLotteryBinding>inflateInternal(inflater, R.layout.activity_lottery, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLotteryBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityLotteryBinding>inflateInternal(inflater, R.layout.activity_lottery, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing view inflated from the lottery layout.
     */
    @NonNull
    public static ActivityLotteryBinding bind(@NonNull View view) {
        return (ActivityLotteryBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_lottery);
    }
}
