/*
 * Declares typed handles to twenty views of fragment_question_answer: two FrameLayouts, a
 * ProgressBar, two ImageViews, a LinearLayout and fourteen TextViews. It also provides the
 * factories that inflate or wrap that layout. Each factory uses ViewDataBinding with the default
 * DataBindingComponent, and the returned implementation fills every field once in its constructor,
 * so callers can read views from the fields instead of looking them up by id.
 */
package com.gartazo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.gartazo.android.R;

public abstract class FragmentQuestionAnswerBinding extends ViewDataBinding {
    @NonNull public final FrameLayout adContainer;
    @NonNull public final FrameLayout adPlaceholder;
    @NonNull public final ProgressBar continuousProgress;
    @NonNull public final TextView continuousText;
    @NonNull public final TextView correctText;
    @NonNull public final TextView explanationText;
    @NonNull public final ImageView floatingView;
    /**
     * The four idiom character views are declared alphabetically as Four, One, Three, Two, so code
     * that treats them as a sequence must order them by name, not by declaration.
     */
    @NonNull public final TextView idiomCharFour;
    @NonNull public final TextView idiomCharOne;
    @NonNull public final TextView idiomCharThree;
    @NonNull public final TextView idiomCharTwo;
    @NonNull public final ImageView levelImage;
    @NonNull public final TextView levelNameText;
    @NonNull public final TextView lotteryTip;
    @NonNull public final TextView optionOne;
    @NonNull public final TextView optionTwo;
    @NonNull public final TextView pinyinText;
    @NonNull public final TextView progressText;
    @NonNull public final LinearLayout rewardPanel;
    @NonNull public final TextView subjectTitle;

    /**
     * The twenty view parameters follow the same alphabetical order as the fields; passing them in
     * slot order would assign views to the wrong fields, even where the types match.
     */
    protected FragmentQuestionAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adContainer, FrameLayout adPlaceholder, ProgressBar continuousProgress, TextView continuousText, TextView correctText, TextView explanationText, ImageView floatingView, TextView idiomCharFour, TextView idiomCharOne, TextView idiomCharThree, TextView idiomCharTwo, ImageView levelImage, TextView levelNameText, TextView lotteryTip, TextView optionOne, TextView optionTwo, TextView pinyinText, TextView progressText, LinearLayout rewardPanel, TextView subjectTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.adPlaceholder = adPlaceholder;
        this.continuousProgress = continuousProgress;
        this.continuousText = continuousText;
        this.correctText = correctText;
        this.explanationText = explanationText;
        this.floatingView = floatingView;
        this.idiomCharFour = idiomCharFour;
        this.idiomCharOne = idiomCharOne;
        this.idiomCharThree = idiomCharThree;
        this.idiomCharTwo = idiomCharTwo;
        this.levelImage = levelImage;
        this.levelNameText = levelNameText;
        this.lotteryTip = lotteryTip;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.pinyinText = pinyinText;
        this.progressText = progressText;
        this.rewardPanel = rewardPanel;
        this.subjectTitle = subjectTitle;
    }

    @NonNull
    public static FragmentQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated tree to root; false leaves it detached and uses root
        // only for layout parameters.
        return ViewDataBinding.<FragmentQuestionAnswerBinding>inflateInternal(inflater, R.layout.fragment_question_answer, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the tree is returned detached.
        return ViewDataBinding.<FragmentQuestionAnswerBinding>inflateInternal(inflater, R.layout.fragment_question_answer, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentQuestionAnswerBinding bind(@NonNull View view) {
        // Binds a tree previously inflated from fragment_question_answer.
        return (FragmentQuestionAnswerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_question_answer);
    }
}
