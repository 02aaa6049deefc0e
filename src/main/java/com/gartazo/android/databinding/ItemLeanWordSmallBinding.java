/*
 * Declares the typed binding for the item_lean_word_small layout, with one TextView and one Word
 * variable. It is created through inflate or bind. setWord, supplied by the generated subclass,
 * feeds the Word into the view.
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
import com.gartazo.android.net.model.Word;

public abstract class ItemLeanWordSmallBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the view that mapBindings found at slot 1.
     */
    @NonNull public final TextView wordItem;
    /**
     * May be null; getWord returns the last value given to setWord.
     */
    @Bindable protected Word mWord;

    protected ItemLeanWordSmallBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView wordItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.wordItem = wordItem;
    }

    public abstract void setWord(@Nullable Word word);

    @Nullable
    public Word getWord() { return mWord; }

    @NonNull
    public static ItemLeanWordSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemLeanWordSmallBinding>inflateInternal(inflater, R.layout.item_lean_word_small, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLeanWordSmallBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ItemLeanWordSmallBinding>inflateInternal(inflater, R.layout.item_lean_word_small, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLeanWordSmallBinding bind(@NonNull View view) {
        // Wraps an existing view of this layout instead of inflating a new one.
        return (ItemLeanWordSmallBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_lean_word_small);
    }
}
