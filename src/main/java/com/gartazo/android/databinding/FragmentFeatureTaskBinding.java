/*
 * Holds the eight id-bearing views of the feature-task fragment layout, among them a RecyclerView,
 * an avatar ImageView and an ad frame, as public final fields. Instances come from the two inflate
 * overloads, which create R.layout.fragment_feature_task, or from bind on an already inflated
 * root.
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

public abstract class FragmentFeatureTaskBinding extends ViewDataBinding {
    @NonNull public final FrameLayout adContainer;
    @NonNull public final TextView btnSign;
    @NonNull public final ImageView ivAvatar;
    @NonNull public final RecyclerView rvTask;
    @NonNull public final TextView tvLimitTimes;
    @NonNull public final TextView tvMoney;
    @NonNull public final TextView tvNickname;
    @NonNull public final TextView tvRules;

    /**
     * Each view is stored as passed, in the alphabetical parameter order that the concrete
     * subclass must follow.
     */
    protected FragmentFeatureTaskBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adContainer, TextView btnSign, ImageView ivAvatar, RecyclerView rvTask, TextView tvLimitTimes, TextView tvMoney, TextView tvNickname, TextView tvRules) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.btnSign = btnSign;
        this.ivAvatar = ivAvatar;
        this.rvTask = rvTask;
        this.tvLimitTimes = tvLimitTimes;
        this.tvMoney = tvMoney;
        this.tvNickname = tvNickname;
        this.tvRules = tvRules;
    }

    @NonNull
    public static FragmentFeatureTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with the default component; attachToRoot true adds the new view to root, while
        // false leaves it detached.
        return ViewDataBinding.<FragmentFeatureTaskBinding>inflateInternal(inflater, R.layout.fragment_feature_task, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFeatureTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout attributes on the layout's root are not turned into layout
        // params, and the caller must add the view somewhere.
        return ViewDataBinding.<FragmentFeatureTaskBinding>inflateInternal(inflater, R.layout.fragment_feature_task, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFeatureTaskBinding bind(@NonNull View view) {
        // The cast assumes the view was inflated from fragment_feature_task.
        return (FragmentFeatureTaskBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_feature_task);
    }
}
