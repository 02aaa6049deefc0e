/*
 * Abstract binding for one main-tab layout, holding its icon and title views as final fields. The
 * inflate methods build R.layout.main_tab_layout, with or without a parent, and bind wraps a view
 * already inflated from it. All three go through the default DataBindingComponent and return the
 * concrete binding under this type.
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

public abstract class MainTabLayoutBinding extends ViewDataBinding {
    @NonNull public final ImageView icon;
    @NonNull public final TextView title;

    protected MainTabLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
    }

    @NonNull
    public static MainTabLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<MainTabLayoutBinding>inflateInternal(inflater, R.layout.main_tab_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<MainTabLayoutBinding>inflateInternal(inflater, R.layout.main_tab_layout, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainTabLayoutBinding bind(@NonNull View view) {
        // The layout id, not the view, selects which binding class is built, so view must come
        // from main_tab_layout for this cast to hold.
        return (MainTabLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.main_tab_layout);
    }
}
