/*
 * Declares the binding type for activity_lean_twopart_say. It exposes the layout's RecyclerView
 * and the included title bar's binding. Static factories inflate the layout or bind an existing
 * root through the default DataBindingComponent.
 */
package com.gartazo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.gartazo.android.R;

public abstract class ActivityLeanTwopartSayBinding extends ViewDataBinding {
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final LayoutTitleBarBinding titleBar;

    /**
     * Only stores what the subclass passes. In the current mapping, recyclerView comes from slot 2
     * and titleBar from slot 1.
     */
    protected ActivityLeanTwopartSayBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, LayoutTitleBarBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    @NonNull
    public static ActivityLeanTwopartSayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated hierarchy becomes a child of root; otherwise root
        // only contributes layout parameters.
        return ViewDataBinding.<ActivityLeanTwopartSayBinding>inflateInternal(inflater, R.layout.activity_lean_twopart_say, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLeanTwopartSayBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null root and no attachment, so the caller adds the returned root to a
        // container.
        return ViewDataBinding.<ActivityLeanTwopartSayBinding>inflateInternal(inflater, R.layout.activity_lean_twopart_say, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLeanTwopartSayBinding bind(@NonNull View view) {
        // The view is expected to be the root of an activity_lean_twopart_say hierarchy for the
        // cast to hold.
        return (ActivityLeanTwopartSayBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_lean_twopart_say);
    }
}
