/*
 * Fills one task row by turning the bound Task into an amount label, a progress value and a status
 * label on clickView. setTaskItem, or setVariable with BR.taskItem, stores the task and sets dirty
 * bit 0x1, and requestRebind schedules a pass. executeBindings then rewrites all three views
 * whenever bit 0x1 or the invalidateAll bit 0x2 is set.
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
import com.gartazo.android.net.model.Task;

public class ItemFeatureTaskSpeedBindingImpl extends ItemFeatureTaskSpeedBinding {
    @Nullable private static final IncludedLayouts sIncludes = null;
    @Nullable private static final SparseIntArray sViewsWithIds = null;
    @NonNull private final LinearLayout mboundView0;
    @NonNull private final TextView mboundView1;
    @NonNull private final ProgressBar mboundView2;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemFeatureTaskSpeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has four slots: the root at 0, the amount text at 1, the progress bar at 2 and
        // clickView at 3. No id table is needed because these views are set by executeBindings
        // rather than looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemFeatureTaskSpeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.clickView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x2 marks a full refresh, separate from 0x1, which marks a new task. executeBindings
        // tests both with the mask 0x3.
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
        if (BR.taskItem == variableId) {
            setTaskItem((Task) variable);
        }
        else {
            // Any other id leaves the binding unchanged and returns false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTaskItem(@Nullable Task taskItem) {
        this.mTaskItem = taskItem;
        synchronized (this) { mDirtyFlags |= 0x1L; }
        // Listeners are notified at once, while the views only update on the scheduled pass.
        notifyPropertyChanged(BR.taskItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
        Task taskItem = mTaskItem;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null task clears the text. Otherwise the text is the money value's string form
            // followed by 元.
            TextViewBindingAdapter.setText(this.mboundView1, taskItem != null ? taskItem.getMoney() + "元" : null);
            this.mboundView2.setProgress(taskItem != null ? (int) taskItem.getProgress() : 0);
            // State 3 shows 审核中 and state 2 shows 已完成. Any other state, for example 1, shows 去提现,
            // and a null task clears the text.
            TextViewBindingAdapter.setText(this.clickView, taskItem == null ? null : taskItem.getState() == 3 ? "审核中" : taskItem.getState() == 2 ? "已完成" : "去提现");
        }
    }
}
