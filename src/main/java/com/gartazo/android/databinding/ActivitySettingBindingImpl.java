/*
 * Binds the settings screen layout: a root LinearLayout holding one included title bar, three
 * included setting items and two views found by id. No variables or expressions are bound, so the
 * work here is keeping the four child bindings in step: invalidation, pending checks, lifecycle
 * owner and execution are passed on to each child. A whole-binding change in a child sets that
 * child's dirty bit (0x1, 0x2, 0x4 or 0x8), while invalidateAll sets 0x10. executeBindings takes
 * and clears the bits under the lock, then re-runs the children.
 */
package com.gartazo.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.gartazo.android.BR;
import com.gartazo.android.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {
    /**
     * Says which layouts are included inside which view: slot 0, the root, holds four includes,
     * and they are placed in slots 1 to 4 of the bindings array.
     */
    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable private static final SparseIntArray sViewsWithIds;
    static {
        // 7 is the size of the bindings array: slot 0 for the root, 1 to 4 for the includes, and 5
        // and 6 for the views mapped by id. It must match the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[] {"layout_title_bar", "layout_setting_item", "layout_setting_item", "layout_setting_item"},
                new int[] {1, 2, 3, 4},
                new int[] {R.layout.layout_title_bar, R.layout.layout_setting_item, R.layout.layout_setting_item, R.layout.layout_setting_item});
        // Maps view ids to slots in the bindings array, so mapBindings can find views that have an
        // id but no binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inside_ad_view, 5);
        sViewsWithIds.put(R.id.music_switch, 6);
    }

    @NonNull private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces this with
     * 0x10 straight away.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 gives one observed slot to each included binding, matching ids 0 to
        // 3 in onFieldChange. Slots 3, 4 and 2 hold the three setting-item includes and are passed
        // to the superclass in that order. Slots 5 and 6 are the inside_ad_view and music_switch
        // views.
        super(bindingComponent, root, 4, (LayoutTitleBarBinding) bindings[1], (LayoutSettingItemBinding) bindings[3], (LayoutSettingItemBinding) bindings[4], (LayoutSettingItemBinding) bindings[2], (LinearLayout) bindings[5], (Switch) bindings[6]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root view.
        this.mboundView0.setTag(null);
        // Registering each include as a contained binding links it to this parent, so the
        // children's rebind requests go through this binding.
        setContainedBinding(this.activityAboutTitleBar);
        setContainedBinding(this.feedBack);
        setContainedBinding(this.baseFunMode);
        setContainedBinding(this.calendar);
        setRootTag(root);
        // This call comes after the includes are registered because invalidateAll calls into each
        // of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x10 is the bit above the four per-child bits and marks a full rebind rather than a
        // change in one child.
        synchronized (this) { mDirtyFlags = 0x10L; }
        activityAboutTitleBar.invalidateAll();
        feedBack.invalidateAll();
        baseFunMode.invalidateAll();
        calendar.invalidateAll();
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next frame become a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own bits are checked first, under the lock, and then each child in turn.
        // The first one with pending work makes the answer true.
        synchronized (this) { if (mDirtyFlags != 0) return true; }
        if (activityAboutTitleBar.hasPendingBindings()) { return true; }
        if (feedBack.hasPendingBindings()) { return true; }
        if (baseFunMode.hasPendingBindings()) { return true; }
        if (calendar.hasPendingBindings()) { return true; }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) { return false; }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // After the superclass call, each include gets the same owner, so observation inside the
        // includes follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        activityAboutTitleBar.setLifecycleOwner(lifecycleOwner);
        feedBack.setLifecycleOwner(lifecycleOwner);
        baseFunMode.setLifecycleOwner(lifecycleOwner);
        calendar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a child was registered under: 0 for the title bar, 1 for
        // feedBack, 2 for baseFunMode and 3 for calendar. Any other id is ignored and returns
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeActivityAboutTitleBar((LayoutTitleBarBinding) object, fieldId);
            case 1:
                return onChangeFeedBack((LayoutSettingItemBinding) object, fieldId);
            case 2:
                return onChangeBaseFunMode((LayoutSettingItemBinding) object, fieldId);
            case 3:
                return onChangeCalendar((LayoutSettingItemBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeActivityAboutTitleBar(LayoutTitleBarBinding activityAboutTitleBar, int fieldId) {
        // Only a whole-binding change (BR._all) marks the title bar dirty. Any other field id
        // returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized (this) { mDirtyFlags |= 0x1L; }
            return true;
        }
        return false;
    }

    private boolean onChangeFeedBack(LayoutSettingItemBinding feedBack, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) { mDirtyFlags |= 0x2L; }
            return true;
        }
        return false;
    }

    private boolean onChangeBaseFunMode(LayoutSettingItemBinding baseFunMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) { mDirtyFlags |= 0x4L; }
            return true;
        }
        return false;
    }

    private boolean onChangeCalendar(LayoutSettingItemBinding calendar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) { mDirtyFlags |= 0x8L; }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and zeroed together inside the lock, so a change that arrives while
        // the children run sets new bits for the next pass instead of being lost.
        synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
        // Every child is re-run whatever bits were set, but executeBindingsOn does nothing for a
        // child that has no pending bindings.
        executeBindingsOn(activityAboutTitleBar);
        executeBindingsOn(feedBack);
        executeBindingsOn(baseFunMode);
        executeBindingsOn(calendar);
    }
}
