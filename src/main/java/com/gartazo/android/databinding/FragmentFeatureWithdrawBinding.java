/*
 * Holds typed references to nine id-bearing views of the fragment_feature_withdraw layout and the
 * static factories that produce them. Each factory goes through ViewDataBinding with the default
 * DataBindingComponent and returns an implementation that has already filled these fields, so
 * callers reach views through the fields rather than through findViewById.
 */
package com.gartazo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.gartazo.android.R;

public abstract class FragmentFeatureWithdrawBinding extends ViewDataBinding {
    @NonNull public final ImageView ivAvatar;
    @NonNull public final ImageView ivGuide;
    @NonNull public final LinearLayout layoutAllDone;
    @NonNull public final LinearLayout layoutMoneyOver;
    @NonNull public final RecyclerView rvMoney;
    @NonNull public final RecyclerView rvTask;
    @NonNull public final TextView tvMoney;
    @NonNull public final TextView tvNickname;
    @NonNull public final TextView tvWithdraw;

    /**
     * Parameters follow the fields' alphabetical order rather than the slot order of the mapped
     * views; _localFieldCount is how many observable fields the implementation tracks.
     */
    protected FragmentFeatureWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAvatar, ImageView ivGuide, LinearLayout layoutAllDone, LinearLayout layoutMoneyOver, RecyclerView rvMoney, RecyclerView rvTask, TextView tvMoney, TextView tvNickname, TextView tvWithdraw) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.ivGuide = ivGuide;
        this.layoutAllDone = layoutAllDone;
        this.layoutMoneyOver = layoutMoneyOver;
        this.rvMoney = rvMoney;
        this.rvTask = rvTask;
        this.tvMoney = tvMoney;
        this.tvNickname = tvNickname;
        this.tvWithdraw = tvWithdraw;
    }

    @NonNull
    public static FragmentFeatureWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated tree is added to root; otherwise root, if given,
        // only supplies layout parameters.
        return ViewDataBinding.<FragmentFeatureWithdrawBinding>inflateInternal(inflater, R.layout.fragment_feature_withdraw, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFeatureWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the tree is not attached and the layout root gets no parent-derived
        // layout parameters.
        return ViewDataBinding.<FragmentFeatureWithdrawBinding>inflateInternal(inflater, R.layout.fragment_feature_withdraw, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFeatureWithdrawBinding bind(@NonNull View view) {
        // Wraps a view tree already inflated from fragment_feature_withdraw instead of inflating a
        // new one.
        return (FragmentFeatureWithdrawBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_feature_withdraw);
    }
}
