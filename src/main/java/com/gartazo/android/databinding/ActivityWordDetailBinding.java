/*
 * Abstract binding for the word detail layout, exposing two TextViews and the binding of an
 * included title bar. Callers get an instance from one of the static factories, which inflate the
 * layout or attach to an existing view, and then work with the exposed views directly.
 */
package com.gartazo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.gartazo.android.R;

public abstract class ActivityWordDetailBinding extends ViewDataBinding {
    @NonNull public final TextView explanationText;
    /**
     * This is the nested title bar binding, so its views are reached through its own fields.
     */
    @NonNull public final LayoutTitleBarBinding titleBar;
    @NonNull public final TextView wordText;

    protected ActivityWordDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView explanationText, LayoutTitleBarBinding titleBar, TextView wordText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.explanationText = explanationText;
        this.titleBar = titleBar;
        this.wordText = wordText;
    }

    @NonNull
    public static ActivityWordDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityWordDetailBinding>inflateInternal(inflater, R.layout.activity_word_detail, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWordDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityWordDetailBinding>inflateInternal(inflater, R.layout.activity_word_detail, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWordDetailBinding bind(@NonNull View view) {
        return (ActivityWordDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_word_detail);
    }
}
