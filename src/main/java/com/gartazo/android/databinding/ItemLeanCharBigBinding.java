/*
 * Declares the binding for item_lean_char_big: five text views named word, traditional, strokes,
 * pinyin and explainContent, plus one bindable ChineseChar variable. The subclass supplies
 * setChineseChar, which records the value and schedules a rebind. getChineseChar returns the value
 * last set, or null before any. Instances are created through the static inflate and bind methods.
 */
package com.gartazo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.gartazo.android.R;
import com.gartazo.android.net.model.ChineseChar;

public abstract class ItemLeanCharBigBinding extends ViewDataBinding {
    @NonNull public final TextView explainContent;
    @NonNull public final TextView pinyin;
    @NonNull public final TextView strokes;
    @NonNull public final TextView traditional;
    @NonNull public final TextView word;
    /**
     * Set only through setChineseChar in the subclass.
     */
    @Bindable protected ChineseChar mChineseChar;

    /**
     * The five views arrive in field order, and the subclass draws them from slots 5 down to 1.
     */
    protected ItemLeanCharBigBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView explainContent, TextView pinyin, TextView strokes, TextView traditional, TextView word) {
        super(_bindingComponent, _root, _localFieldCount);
        this.explainContent = explainContent;
        this.pinyin = pinyin;
        this.strokes = strokes;
        this.traditional = traditional;
        this.word = word;
    }

    public abstract void setChineseChar(@Nullable ChineseChar chineseChar);

    @Nullable
    public ChineseChar getChineseChar() { return mChineseChar; }

    @NonNull
    public static ItemLeanCharBigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemLeanCharBigBinding>inflateInternal(inflater, R.layout.item_lean_char_big, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLeanCharBigBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ItemLeanCharBigBinding>inflateInternal(inflater, R.layout.item_lean_char_big, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLeanCharBigBinding bind(@NonNull View view) {
        // Reuses a view inflated from item_lean_char_big. The variable stays null until it is set.
        return (ItemLeanCharBigBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_lean_char_big);
    }
}
