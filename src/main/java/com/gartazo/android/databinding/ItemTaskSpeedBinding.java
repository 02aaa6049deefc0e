/*
 * Declares the typed binding for the item_task_speed layout. It exposes the LinearLayout with id
 * task_root and one Task variable. Callers get an instance from inflate or bind and pass the Task
 * through setTask, which the generated subclass implements.
 */
package com.gartazo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.gartazo.android.R;
import com.gartazo.android.net.model.Task;

public abstract class ItemTaskSpeedBinding extends ViewDataBinding {
    /**
     * Set once by the constructor; the subclass supplies it from mapped slot 4.
     */
    @NonNull public final LinearLayout taskRoot;
    /**
     * Nullable; getTask returns it unchanged.
     */
    @Bindable protected Task mTask;

    protected ItemTaskSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout taskRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.taskRoot = taskRoot;
    }

    public abstract void setTask(@Nullable Task task);

    @Nullable
    public Task getTask() { return mTask; }

    @NonNull
    public static ItemTaskSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemTaskSpeedBinding>inflateInternal(inflater, R.layout.item_task_speed, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTaskSpeedBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ItemTaskSpeedBinding>inflateInternal(inflater, R.layout.item_task_speed, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTaskSpeedBinding bind(@NonNull View view) {
        // Binds to a view already inflated from this layout rather than creating one.
        return (ItemTaskSpeedBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_task_speed);
    }
}
