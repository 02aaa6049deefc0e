/*
 * Gives typed access to the FrameLayout with id fragment_middle inside the fragment_middle layout.
 * The binding is created by inflating that layout or by wrapping an already-inflated tree, in each
 * case through ViewDataBinding with the default DataBindingComponent.
 */
package com.gartazo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.gartazo.android.R;

public abstract class FragmentMiddleBinding extends ViewDataBinding {
    /**
     * Assigned once by the constructor; the implementation fills it from slot 1 of its mapped
     * views.
     */
    @NonNull public final FrameLayout fragmentMiddle;

    protected FragmentMiddleBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout fragmentMiddle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentMiddle = fragmentMiddle;
    }

    @NonNull
    public static FragmentMiddleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentMiddleBinding>inflateInternal(inflater, R.layout.fragment_middle, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMiddleBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment: the caller adds the returned root view where needed.
        return ViewDataBinding.<FragmentMiddleBinding>inflateInternal(inflater, R.layout.fragment_middle, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMiddleBinding bind(@NonNull View view) {
        return (FragmentMiddleBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_middle);
    }
}
