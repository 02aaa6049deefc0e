/*
 * Declares the binding type for the activity_explain layout, which exposes no view fields. Its
 * static factories either inflate the layout or attach to an existing root view, each through the
 * default DataBindingComponent.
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

public abstract class ActivityExplainBinding extends ViewDataBinding {
    protected ActivityExplainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated hierarchy is added to root; otherwise root only
        // supplies layout parameters.
        return ViewDataBinding.<ActivityExplainBinding>inflateInternal(inflater, R.layout.activity_explain, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityExplainBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null root and attachToRoot false, so the result
        // is not attached to any parent.
        return ViewDataBinding.<ActivityExplainBinding>inflateInternal(inflater, R.layout.activity_explain, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityExplainBinding bind(@NonNull View view) {
        // The view is expected to be the root of an activity_explain hierarchy for the cast to
        // hold.
        return (ActivityExplainBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_explain);
    }
}
