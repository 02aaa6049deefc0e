/*
 * Declares the views of the level screen that callers reach by name: an ad container, a back
 * button text, a level image, a level text and an included title bar binding. The constructor only
 * stores views a subclass has resolved. The static inflate and bind methods work on
 * R.layout.activity_level with the default DataBindingComponent.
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
import com.gartazo.android.R;

public abstract class ActivityLevelBinding extends ViewDataBinding {
    @NonNull public final FrameLayout adContainer;
    @NonNull public final TextView backButton;
    @NonNull public final ImageView levelImage;
    @NonNull public final TextView levelText;
    /**
     * Nested binding for the included title bar layout.
     */
    @NonNull public final LayoutTitleBarBinding titleBar;

    /**
     * The local field count goes to ViewDataBinding. The views must arrive in the order of their
     * fields.
     */
    protected ActivityLevelBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adContainer, TextView backButton, ImageView levelImage, TextView levelText, LayoutTitleBarBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.backButton = backButton;
        this.levelImage = levelImage;
        this.levelText = levelText;
        this.titleBar = titleBar;
    }

    /**
     * Attaches to root only when attachToRoot is true; root may be null.
     */
    @NonNull
    public static ActivityLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityLevelBinding>inflateInternal(inflater, R.layout.activity_level, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLevelBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityLevelBinding>inflateInternal(inflater, R.layout.activity_level, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from the level layout.
     */
    @NonNull
    public static ActivityLevelBinding bind(@NonNull View view) {
        return (ActivityLevelBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_level);
    }
}
