/*
 * Typed holder for the dialog_upgrade layout, exposing an ad container frame, a close button and
 * two level text views. The constructor stores views that a subclass has already found. The static
 * inflate and bind methods reach that subclass through the data binding library's default
 * component and cast the result to this type.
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

public abstract class DialogUpgradeBinding extends ViewDataBinding {
    @NonNull public final FrameLayout adLayout;
    @NonNull public final TextView closeButton;
    @NonNull public final TextView currentLevelText;
    @NonNull public final TextView nextLevelText;

    /**
     * Arguments come in field order (ad layout, close, current level, next level), not in the slot
     * order the subclass uses to find them.
     */
    protected DialogUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adLayout, TextView closeButton, TextView currentLevelText, TextView nextLevelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLayout = adLayout;
        this.closeButton = closeButton;
        this.currentLevelText = currentLevelText;
        this.nextLevelText = nextLevelText;
    }

    /**
     * When attachToRoot is true, the inflated view is added to root. When it is false, root only
     * provides layout parameters and may be null.
     */
    @NonNull
    public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogUpgradeBinding>inflateInternal(inflater, R.layout.dialog_upgrade, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<DialogUpgradeBinding>inflateInternal(inflater, R.layout.dialog_upgrade, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must come from dialog_upgrade; the base bind looks up the binding for that layout
     * id and the result is cast to this type.
     */
    @NonNull
    public static DialogUpgradeBinding bind(@NonNull View view) {
        return (DialogUpgradeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_upgrade);
    }
}
