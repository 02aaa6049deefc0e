/*
 * Declares typed access to fragment_main: three of its fields are bindings of included card
 * layouts rather than views, alongside two text views and an edit text. Factories inflate or wrap
 * the layout through ViewDataBinding with the default DataBindingComponent.
 */
package com.gartazo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.gartazo.android.R;

public abstract class FragmentMainBinding extends ViewDataBinding {
    /**
     * Child bindings of the included layouts; their views are reached through these objects, not
     * through fields of this class.
     */
    @NonNull public final CardCharBinding charCard;
    @NonNull public final TextView dateText;
    @NonNull public final TextView idiomButton;
    @NonNull public final EditText inputNumber;
    @NonNull public final CardTwoPartBinding twoPartCard;
    @NonNull public final CardWordBinding wordCard;

    /**
     * Parameters follow the fields' alphabetical order; the implementation passes 3 as
     * _localFieldCount, one per included card.
     */
    protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount, CardCharBinding charCard, TextView dateText, TextView idiomButton, EditText inputNumber, CardTwoPartBinding twoPartCard, CardWordBinding wordCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.charCard = charCard;
        this.dateText = dateText;
        this.idiomButton = idiomButton;
        this.inputNumber = inputNumber;
        this.twoPartCard = twoPartCard;
        this.wordCard = wordCard;
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the tree to root; false only uses root for layout parameters.
        return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMainBinding bind(@NonNull View view) {
        // Wraps an already-inflated fragment_main tree.
        return (FragmentMainBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_main);
    }
}
