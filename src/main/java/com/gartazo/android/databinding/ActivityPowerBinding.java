/*
 * Declares the views of the power screen that callers reach by name: an action button, an ad
 * container, a percent text, a power button layout, a power text and an included title bar
 * binding. The constructor stores views a subclass resolved. The static inflate and bind methods
 * work on R.layout.activity_power with the default DataBindingComponent.
 */
package com.gartazo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.gartazo.android.R;

public abstract class ActivityPowerBinding extends ViewDataBinding {
    @NonNull public final TextView actionButton;
    @NonNull public final FrameLayout adContainer;
    @NonNull public final TextView percentView;
    /**
     * The power button is a LinearLayout rather than a TextView, so any text lives in its child
     * views.
     */
    @NonNull public final LinearLayout powerButton;
    @NonNull public final TextView powerText;
    @NonNull public final LayoutTitleBarBinding titleBar;

    /**
     * The local field count goes to ViewDataBinding. The views must arrive in field order.
     */
    protected ActivityPowerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView actionButton, FrameLayout adContainer, TextView percentView, LinearLayout powerButton, TextView powerText, LayoutTitleBarBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.adContainer = adContainer;
        this.percentView = percentView;
        this.powerButton = powerButton;
        this.powerText = powerText;
        this.titleBar = titleBar;
    }

    /**
     * Attaches to root only when attachToRoot is true; root may be null.
     */
    @NonNull
    public static ActivityPowerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityPowerBinding>inflateInternal(inflater, R.layout.activity_power, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPowerBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityPowerBinding>inflateInternal(inflater, R.layout.activity_power, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from the power layout.
     */
    @NonNull
    public static ActivityPowerBinding bind(@NonNull View view) {
        return (ActivityPowerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_power);
    }
}
