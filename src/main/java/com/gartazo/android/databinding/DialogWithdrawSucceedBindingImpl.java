/*
 * Fills the withdraw-succeed dialog binding: mapBindings finds the root and eight id-keyed views,
 * the private constructor casts them into the base fields, and invalidateAll schedules one rebind.
 * There are no variables or observable fields, so setVariable returns false for every id and
 * executeBindings only resets the dirty flag.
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
import com.gartazo.android.R;

public class DialogWithdrawSucceedBindingImpl extends DialogWithdrawSucceedBinding {
    @Nullable private static final IncludedLayouts sIncludes = null;
    @Nullable private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 8 in layout order; slot 0 stays reserved for the root.
        sViewsWithIds.put(R.id.tv_amount, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.tv_app_name, 3);
        sViewsWithIds.put(R.id.tv_desc, 4);
        sViewsWithIds.put(R.id.btn_confirm, 5);
        sViewsWithIds.put(R.id.btn_cancel, 6);
        sViewsWithIds.put(R.id.btn_close, 7);
        sViewsWithIds.put(R.id.ad_container, 8);
    }

    @NonNull private final LinearLayout mboundView0;
    /**
     * All ones until the constructor's invalidateAll narrows it to 0x1; either value makes
     * hasPendingBindings true.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogWithdrawSucceedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DialogWithdrawSucceedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tvAppName is bindings[3] (tv_app_name) and tvContent is bindings[2], so the casts map
        // layout order onto field order.
        super(bindingComponent, root, 0, (FrameLayout) bindings[8], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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

    /**
     * Returning false means no observed field change ever requests a rebind; with a local field
     * count of 0, none is registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
    }
}
