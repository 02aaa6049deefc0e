/*
 * Gives typed access to the fragment_video_withdraw layout: an avatar image, nickname and amount
 * text views, five money text views and a withdraw button. Callers get an instance from a static
 * inflate or bind method, which passes the layout id and the default binding component to
 * ViewDataBinding. The concrete subclass then fills the nine final view fields through the
 * protected constructor.
 */
package com.gartazo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.gartazo.android.R;

public abstract class FragmentVideoWithdrawBinding extends ViewDataBinding {
    @NonNull public final TextView btnWithdraw;
    @NonNull public final ImageView ivAvatar;
    @NonNull public final TextView money01;
    @NonNull public final TextView money02;
    @NonNull public final TextView money03;
    @NonNull public final TextView money04;
    @NonNull public final TextView money05;
    @NonNull public final TextView tvAmount;
    @NonNull public final TextView tvNickname;

    /**
     * Views are stored as received, in field order, which the subclass maps from layout slots 1 to
     * 9.
     */
    protected FragmentVideoWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnWithdraw, ImageView ivAvatar, TextView money01, TextView money02, TextView money03, TextView money04, TextView money05, TextView tvAmount, TextView tvNickname) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnWithdraw = btnWithdraw;
        this.ivAvatar = ivAvatar;
        this.money01 = money01;
        this.money02 = money02;
        this.money03 = money03;
        this.money04 = money04;
        this.money05 = money05;
        this.tvAmount = tvAmount;
        this.tvNickname = tvNickname;
    }

    @NonNull
    public static FragmentVideoWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentVideoWithdrawBinding>inflateInternal(inflater, R.layout.fragment_video_withdraw, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentVideoWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false mean the root comes back detached, without layout params from a
        // parent.
        return ViewDataBinding.<FragmentVideoWithdrawBinding>inflateInternal(inflater, R.layout.fragment_video_withdraw, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentVideoWithdrawBinding bind(@NonNull View view) {
        // Reuses a view already inflated from fragment_video_withdraw.
        return (FragmentVideoWithdrawBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_video_withdraw);
    }
}
