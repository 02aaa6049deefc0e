/*
 * Declares the binding type for activity_lean_word. It exposes the layout's RecyclerView and the
 * included title bar's binding, and its static factories inflate the layout or bind an existing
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

public abstract class ActivityLeanWordBinding extends ViewDataBinding {
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final LayoutTitleBarBinding titleBar;

    /**
     * Stores exactly the views a subclass passes; the subclass decides which mapped slot feeds
     * each field.
     */
    protected ActivityLeanWordBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, LayoutTitleBarBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    @NonNull
    public static ActivityLeanWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated hierarchy is added to root or only takes
        // layout parameters from it.
        return ViewDataBinding.<ActivityLeanWordBinding>inflateInternal(inflater, R.layout.activity_lean_word, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLeanWordBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null root and attachToRoot false.
        return ViewDataBinding.<ActivityLeanWordBinding>inflateInternal(inflater, R.layout.activity_lean_word, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLeanWordBinding bind(@NonNull View view) {
        // The view should be the root of an activity_lean_word hierarchy for the cast to hold.
        return (ActivityLeanWordBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_lean_word);
    }
}
