/*
 * Declares the binding type for activity_feed_back. It keeps references to the two edit fields,
 * the submit text view and the included title bar's binding, all supplied by a subclass. The
 * static factories inflate or bind the layout through the default DataBindingComponent.
 */
package com.gartazo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.gartazo.android.R;

public abstract class ActivityFeedBackBinding extends ViewDataBinding {
    @NonNull public final EditText contactEdit;
    @NonNull public final EditText contentEdit;
    @NonNull public final TextView submitButton;
    /**
     * The title bar is an included layout, so this is its binding rather than a plain view.
     */
    @NonNull public final LayoutTitleBarBinding titleBar;

    /**
     * Parameter order, not slot order, decides which field gets which view: the subclass passes
     * contactEdit from slot 3 and contentEdit from slot 2.
     */
    protected ActivityFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText contactEdit, EditText contentEdit, TextView submitButton, LayoutTitleBarBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contactEdit = contactEdit;
        this.contentEdit = contentEdit;
        this.submitButton = submitButton;
        this.titleBar = titleBar;
    }

    @NonNull
    public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated hierarchy is added to root; otherwise root only
        // provides layout parameters.
        return ViewDataBinding.<ActivityFeedBackBinding>inflateInternal(inflater, R.layout.activity_feed_back, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, leaving the caller to add the root to a
        // container.
        return ViewDataBinding.<ActivityFeedBackBinding>inflateInternal(inflater, R.layout.activity_feed_back, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFeedBackBinding bind(@NonNull View view) {
        // The view should be the root of an activity_feed_back hierarchy for the cast to succeed.
        return (ActivityFeedBackBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_feed_back);
    }
}
