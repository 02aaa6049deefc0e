/*
 * Abstract binding for activity_explain_answer_type that holds four views (adContainer,
 * answerText, contentView and questionText) plus the bindings of two included layouts, the title
 * bar and the network-loading view. A subclass maps the views and hands them to the constructor,
 * and the static helpers inflate or bind the layout with the default binding component.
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

public abstract class ActivityExplainAnswerTypeBinding extends ViewDataBinding {
    @NonNull public final FrameLayout adContainer;
    @NonNull public final TextView answerText;
    @NonNull public final LinearLayout contentView;
    @NonNull public final TextView questionText;
    /**
     * Included layouts are held as bindings; their views are reached through these objects.
     */
    @NonNull public final LayoutTitleBarBinding titleBar;
    @NonNull public final ViewLoadingNetworkBinding viewLoadingNetwork;

    /**
     * Views come in alphabetical order, and a subclass must keep it: answerText and questionText
     * share a type, so a swap would still compile.
     */
    protected ActivityExplainAnswerTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adContainer, TextView answerText, LinearLayout contentView, TextView questionText, LayoutTitleBarBinding titleBar, ViewLoadingNetworkBinding viewLoadingNetwork) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.answerText = answerText;
        this.contentView = contentView;
        this.questionText = questionText;
        this.titleBar = titleBar;
        this.viewLoadingNetwork = viewLoadingNetwork;
    }

    @NonNull
    public static ActivityExplainAnswerTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityExplainAnswerTypeBinding>inflateInternal(inflater, R.layout.activity_explain_answer_type, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityExplainAnswerTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is detached and gets no layout params.
        return ViewDataBinding.<ActivityExplainAnswerTypeBinding>inflateInternal(inflater, R.layout.activity_explain_answer_type, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityExplainAnswerTypeBinding bind(@NonNull View view) {
        return (ActivityExplainAnswerTypeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_explain_answer_type);
    }
}
