/*
 * Implements the TwoPartsWord binding, which fills two TextViews: one with the word and one with
 * its explanation. The constructor collects the views through mapBindings, then forces a first
 * full bind through invalidateAll. setTwopartWord stores the value, sets the change bit and
 * schedules a rebind. executeBindings takes and clears the mask under the lock, and rewrites both
 * texts when either the value bit or the full-invalidation bit is set.
 */
package com.gartazo.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.gartazo.android.BR;
import com.gartazo.android.net.model.TwoPartsWord;

public class ItemLeanTwopartSayBindingImpl extends ItemLeanTwopartSayBinding {
    @Nullable private static final IncludedLayouts sIncludes = null;
    @Nullable private static final SparseIntArray sViewsWithIds = null;
    @NonNull private final LinearLayout mboundView0;
    @NonNull private final TextView mboundView1;
    @NonNull private final TextView mboundView2;
    /**
     * 0x1 means a new TwoPartsWord was set and 0x2 a full invalidation; any nonzero value makes
     * hasPendingBindings report pending work.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemLeanTwopartSayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemLeanTwopartSayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the lookup tags that mapBindings used to find these views; from here on the
        // binding holds them as fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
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
        if (BR.twopartWord == variableId) {
            setTwopartWord((TwoPartsWord) variable);
        }
        else {
            // Unknown ids return false, so a caller that sets variables generically can tell this
            // layout does not declare them.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTwopartWord(@Nullable TwoPartsWord twopartWord) {
        this.mTwopartWord = twopartWord;
        synchronized (this) { mDirtyFlags |= 0x1L; }
        // The mask is updated before the rebind is requested, so the scheduled pass sees bit 0x1
        // and refreshes both texts.
        notifyPropertyChanged(BR.twopartWord);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
        TwoPartsWord twopartWord = mTwopartWord;
        if ((dirtyFlags & 0x3L) != 0) {
            // With no word set, both TextViews get null text rather than keeping their old values.
            TextViewBindingAdapter.setText(this.mboundView1, twopartWord != null ? twopartWord.getWord() : null);
            TextViewBindingAdapter.setText(this.mboundView2, twopartWord != null ? twopartWord.getExplanation() : null);
        }
    }
}
