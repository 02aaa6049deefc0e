/*
 * Fills the withdraw binding's nine view fields from one traversal of the inflated tree, done by
 * mapBindings into a ten-slot array whose slot 0 is the root layout. Nothing in the layout is
 * bound to data, so setVariable and onFieldChange reject everything and executeBindings only
 * resets the dirty flags.
 */
package com.gartazo.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.gartazo.android.R;

public class FragmentFeatureWithdrawBindingImpl extends FragmentFeatureWithdrawBinding {
    @Nullable private static final IncludedLayouts sIncludes = null;
    /**
     * Slot numbers for each id; the array size 10 given to mapBindings must cover the highest
     * slot, 9, plus the root.
     */
    @Nullable private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.tv_nickname, 2);
        sViewsWithIds.put(R.id.tv_money, 3);
        sViewsWithIds.put(R.id.rv_money, 4);
        sViewsWithIds.put(R.id.tv_withdraw, 5);
        sViewsWithIds.put(R.id.iv_guide, 6);
        sViewsWithIds.put(R.id.layout_money_over, 7);
        sViewsWithIds.put(R.id.rv_task, 8);
        sViewsWithIds.put(R.id.layout_all_done, 9);
    }

    @NonNull private final LinearLayout mboundView0;
    /**
     * Initialised to all ones, but reset to 0x1 by invalidateAll inside the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentFeatureWithdrawBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentFeatureWithdrawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot: R.id.layout_all_done is slot 9, so
        // bindings[9] is cast to LinearLayout and becomes layoutAllDone.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[6], (LinearLayout) bindings[9], (LinearLayout) bindings[7], (RecyclerView) bindings[4], (RecyclerView) bindings[8], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[5]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding as the root view's tag, so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 0x1L; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) { return false; }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
    }
}
