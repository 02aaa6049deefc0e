/*
 * Abstract binding for activity_calendar that exposes addButton, reminderText and the included
 * title bar's binding as final fields, which CalendarActivity reads; the subclass passes them in
 * from its mapped view array.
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

public abstract class ActivityCalendarBinding extends ViewDataBinding {
    @NonNull public final TextView addButton;
    @NonNull public final TextView reminderText;
    /**
     * This is a binding, not a view: the title bar's own views are reached through it.
     */
    @NonNull public final LayoutTitleBarBinding titleBar;

    /**
     * _localFieldCount is the number of observed slots; ActivityCalendarBindingImpl passes 1 for
     * the title bar.
     */
    protected ActivityCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView addButton, TextView reminderText, LayoutTitleBarBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.reminderText = reminderText;
        this.titleBar = titleBar;
    }

    @NonNull
    public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true with a non-null root adds the view to root; otherwise root only lends
        // layout params.
        return ViewDataBinding.<ActivityCalendarBinding>inflateInternal(inflater, R.layout.activity_calendar, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityCalendarBinding>inflateInternal(inflater, R.layout.activity_calendar, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCalendarBinding bind(@NonNull View view) {
        // The cast assumes view is an activity_calendar root whose binding is this type.
        return (ActivityCalendarBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_calendar);
    }
}
