/*
 * Abstract binding for the task layout, exposing a fragment container, a progress bar and the
 * binding of an included title bar as final fields. Static factories inflate the layout or bind a
 * view that already exists, and the concrete subclass fills the fields from its bindings array.
 */
package com.gartazo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.gartazo.android.R;

public abstract class ActivityTaskBinding extends ViewDataBinding {
    @NonNull public final FrameLayout fragmentContainer;
    @NonNull public final ProgressBar progressView;
    /**
     * This field is a nested binding, not a view, so the title bar's views are reached through its
     * own fields.
     */
    @NonNull public final LayoutTitleBarBinding titleBar;

    protected ActivityTaskBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout fragmentContainer, ProgressBar progressView, LayoutTitleBarBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.progressView = progressView;
        this.titleBar = titleBar;
    }

    @NonNull
    public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityTaskBinding>inflateInternal(inflater, R.layout.activity_task, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityTaskBinding>inflateInternal(inflater, R.layout.activity_task, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTaskBinding bind(@NonNull View view) {
        return (ActivityTaskBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_task);
    }
}
