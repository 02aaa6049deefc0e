/*
 * Implements the Task binding for the task progress row. One TextView shows the task's money with
 * a currency suffix, a ProgressBar shows its progress, and a second TextView shows a label picked
 * from its state. mapBindings collects slots 0 to 3, the tagged views, and slot 4, task_root, in
 * the constructor. setTask marks bit 0x1 and schedules a rebind. executeBindings consumes the mask
 * under the lock and refreshes all three views together.
 */
package com.gartazo.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.gartazo.android.BR;
import com.gartazo.android.R;
import com.gartazo.android.net.model.Task;

public class ItemTaskSpeedBindingImpl extends ItemTaskSpeedBinding {
    @Nullable private static final IncludedLayouts sIncludes = null;
    @Nullable private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // task_root is found by id rather than by tag, at slot 4, the last of the five slots that
        // mapBindings allocates.
        sViewsWithIds.put(R.id.task_root, 4);
    }

    @NonNull private final LinearLayout mboundView0;
    @NonNull private final TextView mboundView1;
    @NonNull private final ProgressBar mboundView2;
    @NonNull private final TextView mboundView3;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemTaskSpeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemTaskSpeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only task_root is passed up to the base class; the four tagged views are held privately
        // here.
        super(bindingComponent, root, 0, (LinearLayout) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 0x2L; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.task == variableId) {
            setTask((Task) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTask(@Nullable Task task) {
        this.mTask = task;
        synchronized (this) { mDirtyFlags |= 0x1L; }
        // The bit is set before the rebind request, so the next pass refreshes the money, the
        // progress and the label from the new Task.
        notifyPropertyChanged(BR.task);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
        Task task = mTask;
        if ((dirtyFlags & 0x3L) != 0) {
            // For a money of 20 the text is 20 plus the suffix; a null task clears it.
            TextViewBindingAdapter.setText(this.mboundView1, task != null ? task.getMoney() + "元" : null);
            // With no task the bar is reset to 0; otherwise getProgress is cast to int before
            // setProgress.
            this.mboundView2.setProgress(task != null ? (int) task.getProgress() : 0);
            // Example: state 3 selects the first label, state 2 the second, and any other state
            // the third; a null task gives null text.
            TextViewBindingAdapter.setText(this.mboundView3, task == null ? null : task.getState() == 3 ? "审核中" : task.getState() == 2 ? "已完成" : "去提现");
        }
    }
}
