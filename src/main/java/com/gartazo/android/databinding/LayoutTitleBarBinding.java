/*
 * Abstract binding for the title-bar layout, exposing its centre TextView and left ImageView as
 * final fields that the subclass constructor fills. Callers get it by inflating
 * R.layout.layout_title_bar, with or without a parent, or by binding a view already inflated from
 * that layout. Each path goes through the default DataBindingComponent.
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

public abstract class LayoutTitleBarBinding extends ViewDataBinding {
    @NonNull public final TextView titleCenterText;
    @NonNull public final ImageView titleLeftImage;

    protected LayoutTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleCenterText, ImageView titleLeftImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleCenterText = titleCenterText;
        this.titleLeftImage = titleLeftImage;
    }

    @NonNull
    public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<LayoutTitleBarBinding>inflateInternal(inflater, R.layout.layout_title_bar, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root view's layout_ attributes have nothing to build params from,
        // and the view is left detached for the caller to add.
        return ViewDataBinding.<LayoutTitleBarBinding>inflateInternal(inflater, R.layout.layout_title_bar, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTitleBarBinding bind(@NonNull View view) {
        return (LayoutTitleBarBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_title_bar);
    }
}
