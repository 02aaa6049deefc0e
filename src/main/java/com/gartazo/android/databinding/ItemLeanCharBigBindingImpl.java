/*
 * Creates the item_lean_char_big binding and tracks the chineseChar variable with two dirty bits:
 * 0x1 for a new character and 0x2 for invalidateAll. Setting the variable, directly or through
 * setVariable with BR.chineseChar, stores it, notifies property listeners and schedules a pass.
 * executeBindings then takes and clears the flags under the lock and reads the current character.
 */
package com.gartazo.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.gartazo.android.BR;
import com.gartazo.android.R;
import com.gartazo.android.net.model.ChineseChar;

public class ItemLeanCharBigBindingImpl extends ItemLeanCharBigBinding {
    @Nullable private static final IncludedLayouts sIncludes = null;
    @Nullable private static final SparseIntArray sViewsWithIds;
    static {
        // Slots run from word at 1 to explain_content at 5. The array of 6 leaves slot 0 for the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.word, 1);
        sViewsWithIds.put(R.id.traditional, 2);
        sViewsWithIds.put(R.id.strokes, 3);
        sViewsWithIds.put(R.id.pinyin, 4);
        sViewsWithIds.put(R.id.explain_content, 5);
    }

    @NonNull private final LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemLeanCharBigBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemLeanCharBigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run in field order with explainContent first, so the slots are passed in
        // reverse, from 5 down to 1.
        super(bindingComponent, root, 0, (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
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
        // Only BR.chineseChar is accepted. The cast throws ClassCastException if a non-null value
        // of another type is passed.
        if (BR.chineseChar == variableId) {
            setChineseChar((ChineseChar) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChineseChar(@Nullable ChineseChar chineseChar) {
        this.mChineseChar = chineseChar;
        // OR-ing keeps a pending 0x2 from invalidateAll, so a full refresh is not lost when a
        // character is set before the pass runs.
        synchronized (this) { mDirtyFlags |= 0x1L; }
        notifyPropertyChanged(BR.chineseChar);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
        ChineseChar chineseChar = mChineseChar;
    }
}
