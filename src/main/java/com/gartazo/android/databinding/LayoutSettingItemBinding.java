/*
 * Abstract binding for the setting-item layout, holding its icon ImageView and title TextView as
 * final fields that the subclass constructor sets once. The static methods either inflate
 * R.layout.layout_setting_item or wrap a view already inflated from it. Each goes through the
 * default DataBindingComponent and returns the concrete binding typed as this class.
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

public abstract class LayoutSettingItemBinding extends ViewDataBinding {
    @NonNull public final ImageView itemIcon;
    @NonNull public final TextView itemTitle;

    protected LayoutSettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView itemIcon, TextView itemTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemIcon = itemIcon;
        this.itemTitle = itemTitle;
    }

    @NonNull
    public static LayoutSettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the new view is added to root; a non-null root still
        // supplies the layout params for the inflated view.
        return ViewDataBinding.<LayoutSettingItemBinding>inflateInternal(inflater, R.layout.layout_setting_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<LayoutSettingItemBinding>inflateInternal(inflater, R.layout.layout_setting_item, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSettingItemBinding bind(@NonNull View view) {
        // The cast holds only for a view inflated from this layout, since the layout id picks
        // which binding class is built.
        return (LayoutSettingItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_setting_item);
    }
}
