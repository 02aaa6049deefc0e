/*
 * Declares the binding type for activity_explain_pic_type. It holds direct references to the ad
 * container, four answer text views, the error layout, the pinyin, explanation and origin text
 * views, and the nested bindings of the included title bar and loading view. The protected
 * constructor only stores what a subclass passes in. The static inflate and bind methods create or
 * look up the concrete binding through the default DataBindingComponent.
 */
package com.gartazo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.gartazo.android.R;

public abstract class ActivityExplainPicTypeBinding extends ViewDataBinding {
    @NonNull public final FrameLayout adContainer;
    @NonNull public final TextView answer1;
    @NonNull public final TextView answer2;
    @NonNull public final TextView answer3;
    @NonNull public final TextView answer4;
    @NonNull public final LinearLayout errorLayout;
    @NonNull public final TextView explanationView;
    @NonNull public final TextView originView;
    @NonNull public final TextView pinyinView;
    /**
     * Included layouts are exposed as their own bindings, so their inner views are reached through
     * titleBar and viewLoadingNetwork rather than directly.
     */
    @NonNull public final LayoutTitleBarBinding titleBar;
    @NonNull public final ViewLoadingNetworkBinding viewLoadingNetwork;

    /**
     * Parameter order matters: the subclass casts mapped slots by position, so reordering these
     * parameters without matching the subclass call would assign views to the wrong fields.
     */
    protected ActivityExplainPicTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adContainer, TextView answer1, TextView answer2, TextView answer3, TextView answer4, LinearLayout errorLayout, TextView explanationView, TextView originView, TextView pinyinView, LayoutTitleBarBinding titleBar, ViewLoadingNetworkBinding viewLoadingNetwork) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.answer1 = answer1;
        this.answer2 = answer2;
        this.answer3 = answer3;
        this.answer4 = answer4;
        this.errorLayout = errorLayout;
        this.explanationView = explanationView;
        this.originView = originView;
        this.pinyinView = pinyinView;
        this.titleBar = titleBar;
        this.viewLoadingNetwork = viewLoadingNetwork;
    }

    @NonNull
    public static ActivityExplainPicTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated hierarchy is added to root or only takes its
        // layout parameters.
        return ViewDataBinding.<ActivityExplainPicTypeBinding>inflateInternal(inflater, R.layout.activity_explain_pic_type, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityExplainPicTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no root, the result comes back unattached, and the caller must place it in a
        // container.
        return ViewDataBinding.<ActivityExplainPicTypeBinding>inflateInternal(inflater, R.layout.activity_explain_pic_type, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityExplainPicTypeBinding bind(@NonNull View view) {
        // The view is expected to be the root of an activity_explain_pic_type hierarchy for the
        // cast to hold.
        return (ActivityExplainPicTypeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_explain_pic_type);
    }
}
