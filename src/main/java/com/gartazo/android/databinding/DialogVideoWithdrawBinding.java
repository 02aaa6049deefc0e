/*
 * Typed view holder for the dialog_video_withdraw layout, with cancel and confirm buttons and
 * amount, nickname and tip text views. The static methods inflate the layout or bind to a view
 * already inflated from it, using the data binding library's default component. The library
 * returns the concrete subclass, which supplies all five views to the protected constructor.
 */
package com.gartazo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.gartazo.android.R;

public abstract class DialogVideoWithdrawBinding extends ViewDataBinding {
    @NonNull public final TextView btnDialogCancel;
    @NonNull public final TextView btnDialogConfirm;
    @NonNull public final TextView tvDialogAmount;
    @NonNull public final TextView tvDialogNickname;
    @NonNull public final TextView tvDialogTip;

    /**
     * The five text views must come in field order (cancel, confirm, amount, nickname, tip).
     * Swapping two arguments would not fail, because all five parameters share one type.
     */
    protected DialogVideoWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnDialogCancel, TextView btnDialogConfirm, TextView tvDialogAmount, TextView tvDialogNickname, TextView tvDialogTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDialogCancel = btnDialogCancel;
        this.btnDialogConfirm = btnDialogConfirm;
        this.tvDialogAmount = tvDialogAmount;
        this.tvDialogNickname = tvDialogNickname;
        this.tvDialogTip = tvDialogTip;
    }

    /**
     * attachToRoot true adds the inflated view to root. When it is false, root, which may be null,
     * only shapes the layout parameters.
     */
    @NonNull
    public static DialogVideoWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogVideoWithdrawBinding>inflateInternal(inflater, R.layout.dialog_video_withdraw, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent view and no attachment, so the caller places the returned root.
     */
    @NonNull
    public static DialogVideoWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<DialogVideoWithdrawBinding>inflateInternal(inflater, R.layout.dialog_video_withdraw, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogVideoWithdrawBinding bind(@NonNull View view) {
        return (DialogVideoWithdrawBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_video_withdraw);
    }
}
