/*
 * Exposes the single id-bearing view of fragment_guess, a FragmentContainerView, plus factories
 * that inflate or wrap that layout through ViewDataBinding and the default DataBindingComponent.
 */
package com.gartazo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import com.gartazo.android.R;

public abstract class FragmentGuessBinding extends ViewDataBinding {
    /**
     * The container view inside the layout; set once in the constructor and never reassigned.
     */
    @NonNull public final FragmentContainerView navHostFragment;

    protected FragmentGuessBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView navHostFragment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navHostFragment = navHostFragment;
    }

    @NonNull
    public static FragmentGuessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends layout parameters, and the caller adds the
        // returned root view itself.
        return ViewDataBinding.<FragmentGuessBinding>inflateInternal(inflater, R.layout.fragment_guess, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGuessBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<FragmentGuessBinding>inflateInternal(inflater, R.layout.fragment_guess, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGuessBinding bind(@NonNull View view) {
        // Binds an existing view tree from fragment_guess instead of inflating one.
        return (FragmentGuessBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_guess);
    }
}
