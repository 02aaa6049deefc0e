/*
 * Typed holder for the dialog_wechat_login_in layout, which has twelve views. Eleven of them are
 * text views (buttons, hints, agreement text, two link views and a title). The other two are the
 * CheckBox field and a LinearLayout row. The constructor stores what a subclass passes in. The
 * static inflate and bind methods obtain that subclass from the data binding library, using the
 * default component and the dialog_wechat_login_in layout id.
 */
package com.gartazo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.gartazo.android.R;

public abstract class DialogWechatLoginInBinding extends ViewDataBinding {
    @NonNull public final TextView agreeButton;
    @NonNull public final TextView agreedHint;
    @NonNull public final TextView agreementText;
    @NonNull public final TextView cancelButton;
    @NonNull public final TextView closeButton;
    @NonNull public final TextView confirmButton;
    @NonNull public final TextView disagreedHint;
    @NonNull public final TextView privacyLink;
    @NonNull public final TextView serviceLink;
    /**
     * The only CheckBox here, and shareCheckRow below is the only LinearLayout; every other field
     * is a TextView.
     */
    @NonNull public final CheckBox shareCheckBox;
    @NonNull public final LinearLayout shareCheckRow;
    @NonNull public final TextView titleText;

    /**
     * Parameters follow the alphabetical field order, from agreeButton to titleText. Ten of the
     * twelve are TextView, so passing two of those in the wrong order would compile and run but
     * put a view in the wrong field.
     */
    protected DialogWechatLoginInBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView agreeButton, TextView agreedHint, TextView agreementText, TextView cancelButton, TextView closeButton, TextView confirmButton, TextView disagreedHint, TextView privacyLink, TextView serviceLink, CheckBox shareCheckBox, LinearLayout shareCheckRow, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreeButton = agreeButton;
        this.agreedHint = agreedHint;
        this.agreementText = agreementText;
        this.cancelButton = cancelButton;
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
        this.disagreedHint = disagreedHint;
        this.privacyLink = privacyLink;
        this.serviceLink = serviceLink;
        this.shareCheckBox = shareCheckBox;
        this.shareCheckRow = shareCheckRow;
        this.titleText = titleText;
    }

    @NonNull
    public static DialogWechatLoginInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogWechatLoginInBinding>inflateInternal(inflater, R.layout.dialog_wechat_login_in, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogWechatLoginInBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<DialogWechatLoginInBinding>inflateInternal(inflater, R.layout.dialog_wechat_login_in, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogWechatLoginInBinding bind(@NonNull View view) {
        return (DialogWechatLoginInBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_wechat_login_in);
    }
}
