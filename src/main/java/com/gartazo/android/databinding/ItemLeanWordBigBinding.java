/*
 * Declares the typed binding for the item_lean_word_big layout. It exposes three TextViews that
 * carry ids in the layout, plus one Word variable. A caller gets it through inflate or bind and
 * supplies the Word with setWord, which the generated subclass implements.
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

public abstract class ItemLeanWordBigBinding extends ViewDataBinding {
    @NonNull public final TextView firstChar;
    @NonNull public final TextView idiomExplainContent;
    @NonNull public final TextView secondChar;
    /**
     * Nullable; getWord returns whatever the last setWord stored.
     */
    @Bindable protected Word mWord;

    /**
     * Each view is set once here, and the subclass passes them in the order firstChar,
     * idiomExplainContent, secondChar, so its argument order must match this signature or the
     * wrong views would be exposed.
     */
    protected ItemLeanWordBigBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstChar, TextView idiomExplainContent, TextView secondChar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstChar = firstChar;
        this.idiomExplainContent = idiomExplainContent;
        this.secondChar = secondChar;
    }

    public abstract void setWord(@Nullable Word word);

    @Nullable
    public Word getWord() { return mWord; }

    @NonNull
    public static ItemLeanWordBigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemLeanWordBigBinding>inflateInternal(inflater, R.layout.item_lean_word_big, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLeanWordBigBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, which leaves placement to the caller.
        return ViewDataBinding.<ItemLeanWordBigBinding>inflateInternal(inflater, R.layout.item_lean_word_big, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLeanWordBigBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout rather than creating a new one.
        return (ItemLeanWordBigBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_lean_word_big);
    }
}
