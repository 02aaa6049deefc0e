/*
 * Gives typed access to the views of the fragment_task layout: an ad container, a rules button, an
 * avatar image, a recycler view, and text views for limit times, money and nickname. Callers get
 * an instance from one of the static inflate methods or from bind. Each of these hands the layout
 * id and the default binding component to ViewDataBinding, which creates the concrete subclass,
 * and that subclass fills the final view fields through the protected constructor.
 */
package com.gartazo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.gartazo.android.R;

public abstract class FragmentTaskBinding extends ViewDataBinding {
    @NonNull public final FrameLayout adContainer;
    @NonNull public final TextView btnRules;
    @NonNull public final ImageView ivAvatar;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final TextView tvLimitTimes;
    @NonNull public final TextView tvMoney;
    @NonNull public final TextView tvNickname;

    /**
     * Each view argument is stored as received. The subclass passes them in field order rather
     * than layout order, so the argument order here must match what it supplies.
     */
    protected FragmentTaskBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adContainer, TextView btnRules, ImageView ivAvatar, RecyclerView recyclerView, TextView tvLimitTimes, TextView tvMoney, TextView tvNickname) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.btnRules = btnRules;
        this.ivAvatar = ivAvatar;
        this.recyclerView = recyclerView;
        this.tvLimitTimes = tvLimitTimes;
        this.tvMoney = tvMoney;
        this.tvNickname = tvNickname;
    }

    @NonNull
    public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentTaskBinding>inflateInternal(inflater, R.layout.fragment_task, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false mean the returned root has no parent and gets no layout params
        // from one, so the caller must add it to a container itself.
        return ViewDataBinding.<FragmentTaskBinding>inflateInternal(inflater, R.layout.fragment_task, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTaskBinding bind(@NonNull View view) {
        return (FragmentTaskBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_task);
    }
}
