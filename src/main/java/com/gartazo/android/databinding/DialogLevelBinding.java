/*
 * Exposes the ad container, close button, level badge and level name of the dialog_level layout as
 * typed fields. The static inflate methods create the layout, and bind attaches to an existing
 * view. All three pass the dialog_level id and the default component to the ViewDataBinding base,
 * which builds the subclass and supplies the views through the constructor.
 */
package com.gartazo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.gartazo.android.R;

public abstract class DialogLevelBinding extends ViewDataBinding {
    @NonNull public final FrameLayout adContainer;
    @NonNull public final TextView closeButton;
    @NonNull public final TextView levelBadge;
    @NonNull public final TextView levelName;

    /**
     * adContainer is a FrameLayout, not a TextView, so the subclass must pass slot 4 first to
     * match this parameter order.
     */
    protected DialogLevelBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adContainer, TextView closeButton, TextView levelBadge, TextView levelName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.closeButton = closeButton;
        this.levelBadge = levelBadge;
        this.levelName = levelName;
    }

    @NonNull
    public static DialogLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogLevelBinding>inflateInternal(inflater, R.layout.dialog_level, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogLevelBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<DialogLevelBinding>inflateInternal(inflater, R.layout.dialog_level, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogLevelBinding bind(@NonNull View view) {
        return (DialogLevelBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_level);
    }
}
