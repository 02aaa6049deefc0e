/*
 * Binds fragment_main and keeps its three included card bindings in step with it. mapBindings
 * fills a seven-slot array with the root at slot 0, the cards' bindings at slots 1 to 3 and three
 * id-bearing views at slots 4 to 6. The cards are registered as local fields 0 to 2, so a card's
 * full invalidation sets its own dirty bit here. Every invalidate, pending check, lifecycle owner
 * and binding pass is forwarded to all three cards.
 */
package com.gartazo.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.gartazo.android.BR;
import com.gartazo.android.R;

public class FragmentMainBindingImpl extends FragmentMainBinding {
    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable private static final SparseIntArray sViewsWithIds;
    static {
        // Declares that the root (slot 0) includes card_word, card_char and card_two_part at slots
        // 1, 2 and 3; the size 7 matches the binding array.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[] {"card_word", "card_char", "card_two_part"},
                new int[] {1, 2, 3},
                new int[] {R.layout.card_word, R.layout.card_char, R.layout.card_two_part});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.date_text, 4);
        sViewsWithIds.put(R.id.input_number, 5);
        sViewsWithIds.put(R.id.idiom_button, 6);
    }

    @NonNull private final LinearLayout mboundView0;
    /**
     * Bits: 0x1 word card, 0x2 char card, 0x4 two-part card, 0x8 full invalidation.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves local field ids 0 to 2, which onFieldChange dispatches on; R.id.date_text
        // is slot 4, so bindings[4] becomes dateText.
        super(bindingComponent, root, 3, (CardCharBinding) bindings[2], (TextView) bindings[4], (TextView) bindings[6], (EditText) bindings[5], (CardTwoPartBinding) bindings[3], (CardWordBinding) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of each card, so a rebind requested by a card is routed
        // through this binding.
        setContainedBinding(this.wordCard);
        setContainedBinding(this.charCard);
        setContainedBinding(this.twoPartCard);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any pending card bits are replaced by the full-invalidation
        // bit before each card is invalidated too.
        synchronized (this) { mDirtyFlags = 0x8L; }
        wordCard.invalidateAll();
        charCard.invalidateAll();
        twoPartCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The cards are queried after the lock is released; any one card with pending work makes
        // the whole binding pending.
        synchronized (this) { if (mDirtyFlags != 0) return true; }
        if (wordCard.hasPendingBindings()) { return true; }
        if (charCard.hasPendingBindings()) { return true; }
        if (twoPartCard.hasPendingBindings()) { return true; }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) { return false; }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to each included card so all four bindings share one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        wordCard.setLifecycleOwner(lifecycleOwner);
        charCard.setLifecycleOwner(lifecycleOwner);
        twoPartCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 1 and 2 are the word, char and two-part cards; any other id returns false and
        // requests no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeWordCard((CardWordBinding) object, fieldId);
            case 1:
                return onChangeCharCard((CardCharBinding) object, fieldId);
            case 2:
                return onChangeTwoPartCard((CardTwoPartBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeWordCard(CardWordBinding wordCard, int fieldId) {
        // Only a change to BR._all marks the card dirty; any specific field id returns false and
        // requests no rebind.
        if (fieldId == BR._all) {
            synchronized (this) { mDirtyFlags |= 0x1L; }
            return true;
        }
        return false;
    }

    private boolean onChangeCharCard(CardCharBinding charCard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) { mDirtyFlags |= 0x2L; }
            return true;
        }
        return false;
    }

    private boolean onChangeTwoPartCard(CardTwoPartBinding twoPartCard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) { mDirtyFlags |= 0x4L; }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
        // The copied flags are read by nothing else; each card then runs its pending bindings, in
        // word, char, two-part order.
        executeBindingsOn(wordCard);
        executeBindingsOn(charCard);
        executeBindingsOn(twoPartCard);
    }
}
