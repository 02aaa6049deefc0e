/*
 * Declares the binding for the item_feature_task_speed layout, with one exposed view, clickView,
 * and one bindable Task variable. The subclass supplies the setter, which stores the task and
 * schedules the views to refresh from it. The getter returns the last task set, or null before any
 * has been set.
 */
package com.gartazo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.gartazo.android.R;
import com.gartazo.android.net.model.Task;

public abstract class ItemFeatureTaskSpeedBinding extends ViewDataBinding {
    @NonNull public final TextView clickView;
    /**
     * Written only by setTaskItem in the subclass, and read back through getTaskItem and by the
     * rebind pass.
     */
    @Bindable protected Task mTaskItem;

    protected ItemFeatureTaskSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView clickView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clickView = clickView;
    }

    public abstract void setTaskItem(@Nullable Task taskItem);

    @Nullable
    public Task getTaskItem() { return mTaskItem; }

    @NonNull
    public static ItemFeatureTaskSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemFeatureTaskSpeedBinding>inflateInternal(inflater, R.layout.item_feature_task_speed, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFeatureTaskSpeedBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ItemFeatureTaskSpeedBinding>inflateInternal(inflater, R.layout.item_feature_task_speed, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFeatureTaskSpeedBinding bind(@NonNull View view) {
        // Wraps an already inflated item view. Its task stays null until setTaskItem is called.
        return (ItemFeatureTaskSpeedBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_feature_task_speed);
    }
}
