package com.gartazo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.gartazo.android.R;

public abstract class ActivityLeanCharBinding extends ViewDataBinding {
    protected ActivityLeanCharBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityLeanCharBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityLeanCharBinding>inflateInternal(inflater, R.layout.activity_lean_char, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLeanCharBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityLeanCharBinding>inflateInternal(inflater, R.layout.activity_lean_char, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLeanCharBinding bind(@NonNull View view) {
        return (ActivityLeanCharBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_lean_char);
    }
}
