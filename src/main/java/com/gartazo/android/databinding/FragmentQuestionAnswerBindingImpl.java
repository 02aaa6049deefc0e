/*
 * Builds the question-answer binding by mapping the inflated tree once into a 21-slot array, with
 * the root LinearLayout at slot 0 and twenty id-bearing views at slots 1 to 20. Each slot is then
 * cast into the matching base-class field. No variables or observed fields exist, so setVariable
 * and onFieldChange return false and a binding pass only clears the dirty flags.
 */
package com.gartazo.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.gartazo.android.R;

public class FragmentQuestionAnswerBindingImpl extends FragmentQuestionAnswerBinding {
    @Nullable private static final IncludedLayouts sIncludes = null;
    /**
     * Slots run from correct_text at 1 to floating_view at 20; adding an id means raising the
     * array length 21 and inserting its cast in the constructor.
     */
    @Nullable private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.correct_text, 1);
        sViewsWithIds.put(R.id.continuous_text, 2);
        sViewsWithIds.put(R.id.level_image, 3);
        sViewsWithIds.put(R.id.level_name_text, 4);
        sViewsWithIds.put(R.id.subject_title, 5);
        sViewsWithIds.put(R.id.idiom_char_one, 6);
        sViewsWithIds.put(R.id.idiom_char_two, 7);
        sViewsWithIds.put(R.id.idiom_char_three, 8);
        sViewsWithIds.put(R.id.idiom_char_four, 9);
        sViewsWithIds.put(R.id.pinyin_text, 10);
        sViewsWithIds.put(R.id.explanation_text, 11);
        sViewsWithIds.put(R.id.option_one, 12);
        sViewsWithIds.put(R.id.option_two, 13);
        sViewsWithIds.put(R.id.reward_panel, 14);
        sViewsWithIds.put(R.id.progress_text, 15);
        sViewsWithIds.put(R.id.continuous_progress, 16);
        sViewsWithIds.put(R.id.lottery_tip, 17);
        sViewsWithIds.put(R.id.ad_placeholder, 18);
        sViewsWithIds.put(R.id.ad_container, 19);
        sViewsWithIds.put(R.id.floating_view, 20);
    }

    @NonNull private final LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentQuestionAnswerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private FragmentQuestionAnswerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's alphabetical order, so slot numbers jump around:
        // R.id.idiom_char_four is slot 9 and is the eighth argument, becoming idiomCharFour, while
        // slot 6 becomes idiomCharOne.
        super(bindingComponent, root, 0, (FrameLayout) bindings[19], (FrameLayout) bindings[18], (ProgressBar) bindings[16], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[11], (ImageView) bindings[20], (TextView) bindings[9], (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[7], (ImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[17], (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[10], (TextView) bindings[15], (LinearLayout) bindings[14], (TextView) bindings[5]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the single dirty bit and asks for a rebind; the constructor relies on this to mark
        // the first pass as due.
        synchronized (this) { mDirtyFlags = 0x1L; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) { return false; }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
    }
}
