/*
 * Exposes the close and login text views of the dialog_wechat_login layout. The protected
 * constructor stores views that a subclass passes in. Both inflate overloads and bind ask the data
 * binding library, with its default component, for that subclass and return it as this type.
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

public abstract class DialogWechatLoginBinding extends ViewDataBinding {
    @NonNull public final TextView btnClose;
    @NonNull public final TextView btnLogin;

    /**
     * A subclass passes the close view first and the login view second, in field order.
     */
    protected DialogWechatLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnClose, TextView btnLogin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnLogin = btnLogin;
    }

    @NonNull
    public static DialogWechatLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogWechatLoginBinding>inflateInternal(inflater, R.layout.dialog_wechat_login, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogWechatLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<DialogWechatLoginBinding>inflateInternal(inflater, R.layout.dialog_wechat_login, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogWechatLoginBinding bind(@NonNull View view) {
        return (DialogWechatLoginBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_wechat_login);
    }
}
