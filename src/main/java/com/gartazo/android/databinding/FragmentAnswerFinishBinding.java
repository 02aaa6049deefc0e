/*
 * Gives access to the answer-finish screen's nine id-bearing views, including an ad frame, a
 * progress bar, a result icon and six text views. Its two inflate overloads create
 * R.layout.fragment_answer_finish through the library's inflate path, which produces the concrete
 * subclass that fills these fields, and bind attaches a binding to a root already inflated from
 * that layout.
 */
package com.gartazo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.gartazo.android.R;

public abstract class FragmentAnswerFinishBinding extends ViewDataBinding {
    @NonNull public final FrameLayout adLayout;
    @NonNull public final TextView continuousText;
    @NonNull public final TextView nextButton;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final ImageView resultIcon;
    @NonNull public final TextView resultView;
    @NonNull public final TextView rewardText;
    @NonNull public final TextView subjectNumText;
    @NonNull public final TextView withdrawButton;

    /**
     * Fields are assigned once here from the subclass's slot array, in alphabetical parameter
     * order, and being final they never change afterwards.
     */
    protected FragmentAnswerFinishBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adLayout, TextView continuousText, TextView nextButton, ProgressBar progressBar, ImageView resultIcon, TextView resultView, TextView rewardText, TextView subjectNumText, TextView withdrawButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLayout = adLayout;
        this.continuousText = continuousText;
        this.nextButton = nextButton;
        this.progressBar = progressBar;
        this.resultIcon = resultIcon;
        this.resultView = resultView;
        this.rewardText = rewardText;
        this.subjectNumText = subjectNumText;
        this.withdrawButton = withdrawButton;
    }

    @NonNull
    public static FragmentAnswerFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false and a non-null root, the parent is used only to build layout
        // params for the returned view.
        return ViewDataBinding.<FragmentAnswerFinishBinding>inflateInternal(inflater, R.layout.fragment_answer_finish, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAnswerFinishBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing a null parent and attachToRoot false.
        return ViewDataBinding.<FragmentAnswerFinishBinding>inflateInternal(inflater, R.layout.fragment_answer_finish, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAnswerFinishBinding bind(@NonNull View view) {
        // Uses the default component; the view must come from fragment_answer_finish.
        return (FragmentAnswerFinishBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_answer_finish);
    }
}
