/*
 * Declares the views of the settings screen that callers reach by name: a title bar binding, three
 * setting item bindings, a LinearLayout for an inside ad view and a Switch for music. The
 * constructor stores what a subclass resolved. The static inflate and bind methods work on
 * R.layout.activity_setting with the default DataBindingComponent.
 */
package com.gartazo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.gartazo.android.R;

public abstract class ActivitySettingBinding extends ViewDataBinding {
    @NonNull public final LayoutTitleBarBinding activityAboutTitleBar;
    /**
     * Three separate instances of the same setting item binding, one for each included row. Each
     * has its own views.
     */
    @NonNull public final LayoutSettingItemBinding baseFunMode;
    @NonNull public final LayoutSettingItemBinding calendar;
    @NonNull public final LayoutSettingItemBinding feedBack;
    @NonNull public final LinearLayout insideAdView;
    /**
     * The framework Switch widget, not a compat or material variant.
     */
    @NonNull public final Switch musicSwitch;

    /**
     * The local field count goes to ViewDataBinding. The title bar comes first, then the three
     * setting items, the ad layout and the switch, matching the fields.
     */
    protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutTitleBarBinding activityAboutTitleBar, LayoutSettingItemBinding baseFunMode, LayoutSettingItemBinding calendar, LayoutSettingItemBinding feedBack, LinearLayout insideAdView, Switch musicSwitch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityAboutTitleBar = activityAboutTitleBar;
        this.baseFunMode = baseFunMode;
        this.calendar = calendar;
        this.feedBack = feedBack;
        this.insideAdView = insideAdView;
        this.musicSwitch = musicSwitch;
    }

    /**
     * Attaches to root only when attachToRoot is true; root may be null.
     */
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from the settings layout.
     */
    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view) {
        return (ActivitySettingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_setting);
    }
}
