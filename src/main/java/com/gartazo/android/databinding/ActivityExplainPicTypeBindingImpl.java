/*
 * Binds the picture-question explanation screen. The static tables place the root, the included
 * title bar and loading view, and nine views with ids into twelve slots, and the constructor
 * passes those slots into the parent's fields. One long of dirty bits tracks pending work: 0x1 and
 * 0x2 are set when the title bar or loading view binding reports a full change, and 0x4 is set by
 * invalidateAll. executeBindings zeroes the bits under the lock, then runs the two included
 * bindings.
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
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.gartazo.android.BR;
import com.gartazo.android.R;

public class ActivityExplainPicTypeBindingImpl extends ActivityExplainPicTypeBinding {
    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots in all: 0 for the root, 1 and 2 for the includes, and 3 to 11 for the
        // id-bearing views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0,
                new String[] {"layout_title_bar", "view_loading_network"},
                new int[] {1, 2},
                new int[] {R.layout.layout_title_bar, R.layout.view_loading_network});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.error_layout, 3);
        sViewsWithIds.put(R.id.answer_1, 4);
        sViewsWithIds.put(R.id.answer_2, 5);
        sViewsWithIds.put(R.id.answer_3, 6);
        sViewsWithIds.put(R.id.answer_4, 7);
        sViewsWithIds.put(R.id.pinyin_view, 8);
        sViewsWithIds.put(R.id.explanation_view, 9);
        sViewsWithIds.put(R.id.origin_view, 10);
        sViewsWithIds.put(R.id.ad_container, 11);
    }

    @NonNull private final LinearLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityExplainPicTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityExplainPicTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in parent-parameter order, not slot order. For example, adContainer comes
        // from bindings[11] and answer1 to answer4 from bindings[4] to [7]. pinyinView comes from
        // bindings[8] even though it is the ninth parameter.
        super(bindingComponent, root, 2, (FrameLayout) bindings[11], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (LinearLayout) bindings[3], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[8], (LayoutTitleBarBinding) bindings[1], (ViewLoadingNetworkBinding) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.titleBar);
        // Registering both included bindings routes their changes into onFieldChange as local
        // fields 0 and 1.
        setContainedBinding(this.viewLoadingNetwork);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only the full-rebind bit remains afterwards. The included bindings hold their own flags,
        // so each is invalidated separately.
        synchronized (this) { mDirtyFlags = 0x4L; }
        titleBar.invalidateAll();
        viewLoadingNetwork.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A rebind is reported when either included binding has pending work, even if this
        // binding's own bits are zero.
        synchronized (this) { if (mDirtyFlags != 0) return true; }
        if (titleBar.hasPendingBindings()) { return true; }
        if (viewLoadingNetwork.hasPendingBindings()) { return true; }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) { return false; }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passing the owner down lets the included bindings observe lifecycle-aware data with the
        // same owner.
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
        viewLoadingNetwork.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids other than 0 and 1 have no tracked object and return false.
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((LayoutTitleBarBinding) object, fieldId);
            case 1:
                return onChangeViewLoadingNetwork((ViewLoadingNetworkBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(LayoutTitleBarBinding titleBar, int fieldId) {
        // Only BR._all, a change to the whole included binding, sets bit 0x1; any other field id
        // is ignored.
        if (fieldId == BR._all) {
            synchronized (this) { mDirtyFlags |= 0x1L; }
            return true;
        }
        return false;
    }

    private boolean onChangeViewLoadingNetwork(ViewLoadingNetworkBinding viewLoadingNetwork, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) { mDirtyFlags |= 0x2L; }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are zeroed before the included bindings run, so a change flagged during their
        // rebind stays pending.
        synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
        executeBindingsOn(titleBar);
        executeBindingsOn(viewLoadingNetwork);
    }
}
