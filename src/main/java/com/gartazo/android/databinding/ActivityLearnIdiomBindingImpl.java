/*
 * Builds the idiom learning screen binding from a root view and keeps its two included bindings,
 * the title bar and the network loading view, in step with it. mapBindings fills fourteen slots
 * from the include table and the id table. The private constructor casts those slots into the
 * parent's fields, registers both children as contained bindings and calls invalidateAll.
 * Invalidation, pending checks and lifecycle owner changes each go to both children.
 * executeBindings clears the dirty mask under the lock, then runs the title bar and then the
 * loading view.
 */
package com.gartazo.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.gartazo.android.BR;
import com.gartazo.android.R;

public class ActivityLearnIdiomBindingImpl extends ActivityLearnIdiomBinding {
    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slots 1 and 2 are the two includes in the order listed, and slots 3
        // to 13 are the views found by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0,
                new String[] {"layout_title_bar", "view_loading_network"},
                new int[] {1, 2},
                new int[] {R.layout.layout_title_bar, R.layout.view_loading_network});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot. For example content_layout goes to 4, and the constructor reads
        // bindings[4] as the content layout.
        sViewsWithIds.put(R.id.question_num_text, 3);
        sViewsWithIds.put(R.id.content_layout, 4);
        sViewsWithIds.put(R.id.option_one_text, 5);
        sViewsWithIds.put(R.id.option_two_text, 6);
        sViewsWithIds.put(R.id.option_three_text, 7);
        sViewsWithIds.put(R.id.option_four_text, 8);
        sViewsWithIds.put(R.id.idiom_pinyin_text, 9);
        sViewsWithIds.put(R.id.idiom_explain_text, 10);
        sViewsWithIds.put(R.id.idiom_origin_text, 11);
        sViewsWithIds.put(R.id.idiom_example_text, 12);
        sViewsWithIds.put(R.id.next_button, 13);
    }

    @NonNull private final LinearLayout mboundView0;
    /**
     * Starts all ones, then becomes 0x4 once the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityLearnIdiomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityLearnIdiomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 is the title bar and 1 the loading view. The casts follow the
        // tables, so bindings[12] is the example text and bindings[13] the next button.
        super(bindingComponent, root, 2, (LinearLayout) bindings[4], (TextView) bindings[12], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[9], (TextView) bindings[13], (TextView) bindings[8], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[3], (LayoutTitleBarBinding) bindings[1], (ViewLoadingNetworkBinding) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.titleBar);
        // Both children are registered before invalidateAll, which invalidates each of them.
        setContainedBinding(this.viewLoadingNetwork);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x4 marks a full rebind. Bits 0x1 and 0x2 belong to the two children, and this
        // assignment clears them.
        synchronized (this) { mDirtyFlags = 0x4L; }
        titleBar.invalidateAll();
        viewLoadingNetwork.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags first, then the title bar, then the loading view. The first one that is
        // pending returns true.
        synchronized (this) { if (mDirtyFlags != 0) return true; }
        if (titleBar.hasPendingBindings()) { return true; }
        if (viewLoadingNetwork.hasPendingBindings()) { return true; }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) { return false; }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
        viewLoadingNetwork.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids 0 and 1 match the order of the contained bindings. Any other id reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((LayoutTitleBarBinding) object, fieldId);
            case 1:
                return onChangeViewLoadingNetwork((ViewLoadingNetworkBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(LayoutTitleBarBinding titleBar, int fieldId) {
        if (fieldId == BR._all) {
            // Bit 0x1 tracks a full change reported by the title bar.
            synchronized (this) { mDirtyFlags |= 0x1L; }
            return true;
        }
        return false;
    }

    private boolean onChangeViewLoadingNetwork(ViewLoadingNetworkBinding viewLoadingNetwork, int fieldId) {
        if (fieldId == BR._all) {
            // Bit 0x2 tracks a full change reported by the loading view.
            synchronized (this) { mDirtyFlags |= 0x2L; }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reads and clears the mask in one locked step, so flags set while the children rebind are
        // kept for the next pass.
        synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
        executeBindingsOn(titleBar);
        executeBindingsOn(viewLoadingNetwork);
    }
}
