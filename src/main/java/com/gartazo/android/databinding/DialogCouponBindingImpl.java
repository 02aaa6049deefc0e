/*
 * Concrete binding for dialog_coupon. It maps five view slots, hands the three named views to the
 * base class, and keeps the root and an unnamed TextView for itself. Setting amount, directly or
 * through setVariable, raises a dirty bit and requests a rebind. executeBindings then writes the
 * amount with a 元 suffix into that TextView, and invalidateAll uses a second bit so a full refresh
 * rewrites the same text.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.gartazo.android.BR;
import com.gartazo.android.R;

public class DialogCouponBindingImpl extends DialogCouponBinding {
    @Nullable private static final IncludedLayouts sIncludes = null;
    @Nullable private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slot indexes in the bindings array; slot 0 is the root, and slot 1, the
        // text view shown with the amount, is not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.confirm_button, 2);
        sViewsWithIds.put(R.id.close_button, 3);
        sViewsWithIds.put(R.id.dialog_ad_container, 4);
    }

    @NonNull private final LinearLayout mboundView0;
    @NonNull private final TextView mboundView1;
    /**
     * Bit 0x1 marks amount changed and bit 0x2 marks a full invalidation; executeBindings acts on
     * either one.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogCouponBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogCouponBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: closeButton is slot 3 and
        // confirmButton is slot 2.
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[2], (FrameLayout) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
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
        if (BR.amount == variableId) {
            // The value must be a non-null Integer, because it is unboxed for setAmount(int).
            setAmount((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAmount(int amount) {
        this.mAmount = amount;
        // The flag is set before requestRebind so that the scheduled pass sees it.
        synchronized (this) { mDirtyFlags |= 0x1L; }
        notifyPropertyChanged(BR.amount);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
        int amount = mAmount;
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: after setAmount(50) the flags hold 0x1, 0x1 & 0x3 is nonzero, and the text
            // becomes 50元; when the flags are 0, the text is left alone.
            TextViewBindingAdapter.setText(this.mboundView1, amount + "元");
        }
    }
}
