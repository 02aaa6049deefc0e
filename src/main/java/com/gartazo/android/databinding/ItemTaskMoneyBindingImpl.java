/*
 * Implements the money binding. The whole layout is a single TextView that shows the amount
 * followed by a currency suffix. The constructor maps that one view and calls invalidateAll.
 * setMoney stores the value, marks bit 0x1 and schedules a rebind. executeBindings then takes and
 * clears the mask under the lock, and writes the text when bit 0x1 or 0x2 is set.
 */
package com.gartazo.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.gartazo.android.BR;

public class ItemTaskMoneyBindingImpl extends ItemTaskMoneyBinding {
    @Nullable private static final IncludedLayouts sIncludes = null;
    @Nullable private static final SparseIntArray sViewsWithIds = null;
    /**
     * The root itself is the TextView, so slot 0 of the mapped array is cast to TextView rather
     * than to a layout.
     */
    @NonNull private final TextView mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemTaskMoneyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemTaskMoneyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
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
        if (BR.money == variableId) {
            // The cast throws ClassCastException if a non-Integer object is passed for the money
            // id.
            setMoney((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMoney(@Nullable Integer money) {
        this.mMoney = money;
        synchronized (this) { mDirtyFlags |= 0x1L; }
        notifyPropertyChanged(BR.money);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
        Integer money = mMoney;
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: a money of 50 is shown as 50 followed by the suffix character.
            TextViewBindingAdapter.setText(this.mboundView0, money + "元");
        }
    }
}
