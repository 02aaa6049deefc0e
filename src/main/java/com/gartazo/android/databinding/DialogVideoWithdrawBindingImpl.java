/*
 * Builds the video withdraw dialog binding from a root view: mapBindings collects six views (the
 * root plus five mapped by id), and the private constructor sends slots 5, 4, 1, 2 and 3 to the
 * parent in field order. setVariable and onFieldChange accept nothing, so executeBindings only
 * clears the single dirty bit that invalidateAll set.
 */
package com.gartazo.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.gartazo.android.R;

public class DialogVideoWithdrawBindingImpl extends DialogVideoWithdrawBinding {
    @Nullable private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 5 go to amount, nickname, tip, confirm and cancel, in that order. The root takes
     * slot 0, which gives the array size of 6.
     */
    @Nullable private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_dialog_amount, 1);
        sViewsWithIds.put(R.id.tv_dialog_nickname, 2);
        sViewsWithIds.put(R.id.tv_dialog_tip, 3);
        sViewsWithIds.put(R.id.btn_dialog_confirm, 4);
        sViewsWithIds.put(R.id.btn_dialog_cancel, 5);
    }

    @NonNull private final LinearLayout mboundView0;
    /**
     * Replaced by 0x1 when the constructor calls invalidateAll, so the first rebind finds exactly
     * one flag set.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogVideoWithdrawBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogVideoWithdrawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced through the map: btnDialogCancel gets slot 5 and btnDialogConfirm slot 4, then
        // amount, nickname and tip get slots 1, 2 and 3. All five are TextView casts, so an index
        // mix-up among them would not throw but would swap views silently.
        super(bindingComponent, root, 0, (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the fields and root tag are set, so the rebind it requests sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the flag under the lock, then calls requestRebind, which asks the library to run
        // executeBindings.
        synchronized (this) { mDirtyFlags = 0x1L; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings, and true again after each
        // invalidateAll.
        synchronized (this) { return mDirtyFlags != 0; }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) { return false; }

    /**
     * Always returns false, because there are no observed fields whose change could call for a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed under the lock; the layout has no expressions to apply.
        synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
    }
}
