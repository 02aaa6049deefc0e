/*
 * Declares the views of the idiom learning screen that callers reach by name: a content layout,
 * eleven text views for the question number, four options, pinyin, explanation, origin, example
 * and the next button, plus bindings for an included title bar and a network loading view. The
 * constructor only stores what a subclass resolves. The static inflate and bind methods create or
 * attach the binding for R.layout.activity_learn_idiom with the default DataBindingComponent.
 */
package com.gartazo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.gartazo.android.R;

public abstract class ActivityLearnIdiomBinding extends ViewDataBinding {
    @NonNull public final LinearLayout contentLayout;
    @NonNull public final TextView idiomExampleText;
    @NonNull public final TextView idiomExplainText;
    @NonNull public final TextView idiomOriginText;
    @NonNull public final TextView idiomPinyinText;
    @NonNull public final TextView nextButton;
    @NonNull public final TextView optionFourText;
    @NonNull public final TextView optionOneText;
    @NonNull public final TextView optionThreeText;
    @NonNull public final TextView optionTwoText;
    @NonNull public final TextView questionNumText;
    /**
     * Nested bindings for included layouts, so their own views are reached through these fields
     * rather than directly.
     */
    @NonNull public final LayoutTitleBarBinding titleBar;
    @NonNull public final ViewLoadingNetworkBinding viewLoadingNetwork;

    /**
     * The local field count is passed to ViewDataBinding unchanged. The view arguments must arrive
     * in the order of the fields they fill.
     */
    protected ActivityLearnIdiomBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentLayout, TextView idiomExampleText, TextView idiomExplainText, TextView idiomOriginText, TextView idiomPinyinText, TextView nextButton, TextView optionFourText, TextView optionOneText, TextView optionThreeText, TextView optionTwoText, TextView questionNumText, LayoutTitleBarBinding titleBar, ViewLoadingNetworkBinding viewLoadingNetwork) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.idiomExampleText = idiomExampleText;
        this.idiomExplainText = idiomExplainText;
        this.idiomOriginText = idiomOriginText;
        this.idiomPinyinText = idiomPinyinText;
        this.nextButton = nextButton;
        this.optionFourText = optionFourText;
        this.optionOneText = optionOneText;
        this.optionThreeText = optionThreeText;
        this.optionTwoText = optionTwoText;
        this.questionNumText = questionNumText;
        this.titleBar = titleBar;
        this.viewLoadingNetwork = viewLoadingNetwork;
    }

    /**
     * Inflates the layout into root only when attachToRoot is true; root may be null.
     */
    @NonNull
    public static ActivityLearnIdiomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityLearnIdiomBinding>inflateInternal(inflater, R.layout.activity_learn_idiom, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the three-argument form with no parent and no attaching.
     */
    @NonNull
    public static ActivityLearnIdiomBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityLearnIdiomBinding>inflateInternal(inflater, R.layout.activity_learn_idiom, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view that was already inflated from the idiom layout instead of inflating a new one.
     */
    @NonNull
    public static ActivityLearnIdiomBinding bind(@NonNull View view) {
        return (ActivityLearnIdiomBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_learn_idiom);
    }
}
