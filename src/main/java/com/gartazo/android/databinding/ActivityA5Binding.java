/*
 * Abstract binding for the activity_a5 layout, with no view fields or variables;
 * ActivityA5BindingImpl extends it, and the static helpers inflate or bind the layout through the
 * default binding component.
 */
package com.gartazo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.gartazo.android.R;

public abstract class ActivityA5Binding extends ViewDataBinding {
    protected ActivityA5Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityA5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the view stays detached.
        return ViewDataBinding.<ActivityA5Binding>inflateInternal(inflater, R.layout.activity_a5, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityA5Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent at all, the view gets no layout params from a container.
        return ViewDataBinding.<ActivityA5Binding>inflateInternal(inflater, R.layout.activity_a5, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityA5Binding bind(@NonNull View view) {
        return (ActivityA5Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_a5);
    }
}
