/*
 * Builds the dialog_wechat_login_in binding. mapBindings fills a thirteen-slot array, with the
 * root LinearLayout at slot 0 and the twelve id-mapped views at slots 1 to 12. The private
 * constructor then reorders those slots into the parent's alphabetical parameter list. There are
 * no variables or observed fields, so the dirty-flag cycle only sets and clears one bit.
 */
package com.gartazo.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.gartazo.android.R;

public class DialogWechatLoginInBindingImpl extends DialogWechatLoginInBinding {
    @Nullable private static final IncludedLayouts sIncludes = null;
    /**
     * Slot numbers follow the order of this map, from close_button at 1 to cancel_button at 12.
     * Adding an id means raising the array size of 13 and passing the new slot to the parent.
     */
    @Nullable private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.agreement_text, 3);
        sViewsWithIds.put(R.id.share_check_row, 4);
        sViewsWithIds.put(R.id.share_check_box, 5);
        sViewsWithIds.put(R.id.service_link, 6);
        sViewsWithIds.put(R.id.privacy_link, 7);
        sViewsWithIds.put(R.id.agreed_hint, 8);
        sViewsWithIds.put(R.id.disagreed_hint, 9);
        sViewsWithIds.put(R.id.agree_button, 10);
        sViewsWithIds.put(R.id.confirm_button, 11);
        sViewsWithIds.put(R.id.cancel_button, 12);
    }

    @NonNull private final LinearLayout mboundView0;
    /**
     * Becomes 0x1 in the constructor through invalidateAll and 0 after the first executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogWechatLoginInBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private DialogWechatLoginInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example trace: agreeButton gets slot 10, agreedHint 8, agreementText 3, cancelButton 12,
        // closeButton 1, confirmButton 11, disagreedHint 9, privacyLink 7, serviceLink 6,
        // shareCheckBox 5, shareCheckRow 4 and titleText 2. Only slots 5 and 4 use a type other
        // than TextView, so only a wrong index there would throw.
        super(bindingComponent, root, 0, (TextView) bindings[10], (TextView) bindings[8], (TextView) bindings[3], (TextView) bindings[12], (TextView) bindings[1], (TextView) bindings[11], (TextView) bindings[9], (TextView) bindings[7], (TextView) bindings[6], (CheckBox) bindings[5], (LinearLayout) bindings[4], (TextView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requested last, once all twelve fields and the root tag are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the single flag and calls requestRebind, which asks the library to run
        // executeBindings.
        synchronized (this) { mDirtyFlags = 0x1L; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while the flag from invalidateAll is still set, and false once executeBindings has
        // zeroed it.
        synchronized (this) { return mDirtyFlags != 0; }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) { return false; }

    /**
     * Returns false for every field, since no observable objects are registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and zeroes the flags under the lock; no view value depends on them.
        synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
    }
}
