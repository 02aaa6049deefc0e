/*
 * Builds the power screen binding: mapBindings fills seven slots from the include and id tables,
 * and the private constructor casts them into the parent's fields, adopts the title bar and calls
 * invalidateAll. Invalidation, pending checks and lifecycle owner changes are passed to the title
 * bar. A dirty mask guarded by this object's lock is cleared by each executeBindings, which then
 * runs the title bar's bindings.
 */
package com.gartazo.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.gartazo.android.BR;
import com.gartazo.android.R;

public class ActivityPowerBindingImpl extends ActivityPowerBinding {
    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, 1 the title bar, and 2 to 6 the views listed in the id table.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[] {"layout_title_bar"},
                new int[] {1},
                new int[] {R.layout.layout_title_bar});
        sViewsWithIds = new SparseIntArray();
        // Slots follow layout order. For example action_button is 5, so the constructor reads
        // bindings[5] as the action button.
        sViewsWithIds.put(R.id.power_text, 2);
        sViewsWithIds.put(R.id.percent_view, 3);
        sViewsWithIds.put(R.id.power_button, 4);
        sViewsWithIds.put(R.id.action_button, 5);
        sViewsWithIds.put(R.id.ad_container, 6);
    }

    @NonNull private final LinearLayout mboundView0;
    /**
     * All ones at first; the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityPowerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityPowerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the title bar. bindings[6] is the ad container and bindings[4] the
        // power button layout.
        super(bindingComponent, root, 1, (TextView) bindings[5], (FrameLayout) bindings[6], (TextView) bindings[3], (LinearLayout) bindings[4], (TextView) bindings[2], (LayoutTitleBarBinding) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Must come before invalidateAll, which invalidates the title bar as well.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x2 is the full rebind bit. The assignment drops the title bar's 0x1 bit.
        synchronized (this) { mDirtyFlags = 0x2L; }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if own flags are set or the title bar reports pending work.
        synchronized (this) { if (mDirtyFlags != 0) return true; }
        if (titleBar.hasPendingBindings()) { return true; }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) { return false; }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar, is handled.
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(LayoutTitleBarBinding titleBar, int fieldId) {
        if (fieldId == BR._all) {
            // Bit 0x1 records a full change reported by the title bar.
            synchronized (this) { mDirtyFlags |= 0x1L; }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots and zeroes the mask under the lock before rebinding the child.
        synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
        executeBindingsOn(titleBar);
    }
}
