/*
 * Implements the Word binding for the small word item, putting the word's text into its TextView.
 * Construction maps two views, clears their lookup tags, stores the binding on the root and calls
 * invalidateAll, so the first pass writes the text. After that, each setWord marks bit 0x1 and
 * schedules a rebind. executeBindings consumes the mask under the lock before it touches the view.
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
import com.gartazo.android.net.model.Word;

public class ItemLeanWordSmallBindingImpl extends ItemLeanWordSmallBinding {
    @Nullable private static final IncludedLayouts sIncludes = null;
    @Nullable private static final SparseIntArray sViewsWithIds = null;
    @NonNull private final LinearLayout mboundView0;
    /**
     * Holds pending-change bits: 0x1 for a new Word and 0x2 for a full invalidation.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemLeanWordSmallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemLeanWordSmallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.wordItem.setTag(null);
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
        if (BR.word == variableId) {
            setWord((Word) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWord(@Nullable Word word) {
        this.mWord = word;
        synchronized (this) { mDirtyFlags |= 0x1L; }
        notifyPropertyChanged(BR.word);
        // Several setWord calls before the scheduled pass only OR in the same bit, so they
        // collapse into one text update that uses the latest Word.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
        Word word = mWord;
        // Example: a mask of 0x1 or 0x2 ANDed with 0x3 is nonzero, so the text is rewritten; a
        // null Word gives null text.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.wordItem, word != null ? word.getWord() : null);
        }
    }
}
