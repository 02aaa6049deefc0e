/*
 * Gives typed access to the fragment_video layout: a FrameLayout named mainVideo, a progress bar,
 * and text views named stepText, readyTip, redpackButton, moneyText and withdrawButton. Instances
 * come only from the static inflate and bind methods. These pass the layout id and the default
 * binding component to ViewDataBinding, and the protected constructor then stores the views chosen
 * by the subclass.
 */
package com.gartazo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.gartazo.android.R;

public abstract class FragmentVideoBinding extends ViewDataBinding {
    @NonNull public final FrameLayout mainVideo;
    @NonNull public final TextView moneyText;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final TextView readyTip;
    @NonNull public final TextView redpackButton;
    @NonNull public final TextView stepText;
    @NonNull public final TextView withdrawButton;

    /**
     * The seven views arrive in field order. The subclass reads them from layout slots in a
     * different order, so both lists must change together.
     */
    protected FragmentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout mainVideo, TextView moneyText, ProgressBar progressBar, TextView readyTip, TextView redpackButton, TextView stepText, TextView withdrawButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainVideo = mainVideo;
        this.moneyText = moneyText;
        this.progressBar = progressBar;
        this.readyTip = readyTip;
        this.redpackButton = redpackButton;
        this.stepText = stepText;
        this.withdrawButton = withdrawButton;
    }

    @NonNull
    public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentVideoBinding>inflateInternal(inflater, R.layout.fragment_video, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument inflate with a null parent and attachToRoot false, so the
        // root comes back detached.
        return ViewDataBinding.<FragmentVideoBinding>inflateInternal(inflater, R.layout.fragment_video, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentVideoBinding bind(@NonNull View view) {
        // Wraps a view already inflated from fragment_video instead of creating a new tree.
        return (FragmentVideoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_video);
    }
}
