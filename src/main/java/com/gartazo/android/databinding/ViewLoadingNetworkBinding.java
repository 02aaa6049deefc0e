/*
 * Abstract binding for the network loading view, exposing six views as final fields: a loading
 * layout with its icon, a retry layout, an error layout, and a retry text and button. The static
 * factories inflate R.layout.view_loading_network or bind a view already inflated from it. Each
 * goes through the default DataBindingComponent and returns the concrete binding typed as this
 * class.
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
import com.gartazo.android.R;

public abstract class ViewLoadingNetworkBinding extends ViewDataBinding {
    @NonNull public final LinearLayout errorLayout;
    @NonNull public final ImageView loadingIcon;
    @NonNull public final LinearLayout loadingLayout;
    @NonNull public final TextView retryButton;
    @NonNull public final LinearLayout retryLayout;
    @NonNull public final TextView retryText;

    /**
     * Parameters follow the fields' alphabetical order rather than the layout's, so the subclass
     * must pass its slots in exactly this order.
     */
    protected ViewLoadingNetworkBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout errorLayout, ImageView loadingIcon, LinearLayout loadingLayout, TextView retryButton, LinearLayout retryLayout, TextView retryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorLayout = errorLayout;
        this.loadingIcon = loadingIcon;
        this.loadingLayout = loadingLayout;
        this.retryButton = retryButton;
        this.retryLayout = retryLayout;
        this.retryText = retryText;
    }

    @NonNull
    public static ViewLoadingNetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ViewLoadingNetworkBinding>inflateInternal(inflater, R.layout.view_loading_network, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewLoadingNetworkBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ViewLoadingNetworkBinding>inflateInternal(inflater, R.layout.view_loading_network, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewLoadingNetworkBinding bind(@NonNull View view) {
        return (ViewLoadingNetworkBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_loading_network);
    }
}
