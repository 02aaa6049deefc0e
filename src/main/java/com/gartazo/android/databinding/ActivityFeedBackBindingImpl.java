/*
 * Concrete binding for the feedback screen. A five-slot table maps the root, the included title
 * bar in slot 1, and the content edit, contact edit and submit button in slots 2 to 4. One long of
 * dirty bits tracks pending work: 0x1 is set when the title bar binding reports a full change, and
 * 0x2 is set by invalidateAll. The title bar is the only observed local field, so the
 * invalidation, pending check, lifecycle and rebind methods forward to it alone.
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

public class ActivityFeedBackBindingImpl extends ActivityFeedBackBinding {
    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable private static final SparseIntArray sViewsWithIds;
    static {
        // Size 5 is one more than the highest slot used, 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[] {"layout_title_bar"},
                new int[] {1},
                new int[] {R.layout.layout_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_edit, 2);
        sViewsWithIds.put(R.id.contact_edit, 3);
        sViewsWithIds.put(R.id.submit_button, 4);
    }

    @NonNull private final LinearLayout mboundView0;
    /**
     * All bits start set until the constructor's invalidateAll narrows them to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityFeedBackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityFeedBackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the title bar id 0. contactEdit is taken from bindings[3]
        // and contentEdit from bindings[2], the reverse of their lookup order.
        super(bindingComponent, root, 1, (EditText) bindings[3], (EditText) bindings[2], (TextView) bindings[4], (LayoutTitleBarBinding) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering the included binding lets its changes reach onFieldChange here as local
        // field 0.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 0x2 survives the assignment. The title bar keeps its own flags and is
        // invalidated on its own.
        synchronized (this) { mDirtyFlags = 0x2L; }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work pending in the title bar binding also counts as pending here.
        synchronized (this) { if (mDirtyFlags != 0) return true; }
        if (titleBar.hasPendingBindings()) { return true; }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) { return false; }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any id other than 0 has no tracked object and returns false.
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(LayoutTitleBarBinding titleBar, int fieldId) {
        // Only a whole-binding change, BR._all, sets bit 0x1; narrower field ids are ignored.
        if (fieldId == BR._all) {
            synchronized (this) { mDirtyFlags |= 0x1L; }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are zeroed under the lock before the title bar rebinds, so a change raised
        // meanwhile is not lost.
        synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
        executeBindingsOn(titleBar);
    }
}
