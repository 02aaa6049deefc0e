/*
 * Shows and cancels SDK toasts. Every show path goes through showToastInternal, which first offers
 * the message to a host-supplied toast controller. If the controller does not take it, a
 * 3.5-second toast is built through DPToast, centered unless a gravity is given, with a larger
 * text size when the article font style is extra large.
 */
package com.bytedance.sdk.dp.helper;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.DPToastType;
import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.host.toast.DPToast;
import com.bytedance.sdk.dp.host.toast.ToastBuilder;

/**
 * Toast 展示
 */
public class ToastHelper {

    public static void showToast(Context context, String tips, DPToastType type) {
        showToastInternal(context, null, Gravity.CENTER, 0, 0, tips, false, type);
    }

    public static void showSimpleToast(Context context, String tips) {
        showToast(context, tips, DPToastType.NONE);
    }

    @Deprecated
    public static void showViewToast(Context context, View view, String tips) {
        showToastInternal(context, view, Gravity.CENTER, 0, 0, tips, false, DPToastType.NONE);
    }

    /**
     * Only an Activity context can be cancelled; other contexts are ignored and errors are
     * swallowed.
     */
    public static void cancelToast(Context context) {
        try {
            if (context instanceof Activity) {
                DPToast.cancel((Activity) context);
            }
        } catch (Throwable e) {
        }
    }

    public static void showToastInternal(Context context, View view, int gravity, int x, int y, String text, boolean fromHost, DPToastType type) {
        // Messages raised by the host itself skip the controller. For all others, a controller
        // returning true has handled the toast and nothing is shown.
        if (!fromHost && DevInfo.sToastController != null && DevInfo.sToastController.onToast(context, text, type)) {
            return;
        }
        try {
            ToastBuilder toast = DPToast.make(context).setView(view).setDuration(3500)
                    .setGravity(gravity, x, y);
            // The extra-large style sets the text with an explicit dimension; every other style
            // keeps the layout's size.
            if (DevInfo.sArticleDetailListFontStyle == DPSdkConfig.ArticleDetailListTextStyle.FONT_XL) {
                toast.setTextWithSize(R.id.ttdp_toast_tip, text, context.getResources().getDimension(R.dimen.ttdp_toast_text_size_xl));
            } else {
                toast.setText(R.id.ttdp_toast_tip, text);
            }
            // Build or show failures are swallowed, so a toast never throws to the caller.
            toast.show();
        } catch (Throwable e) {
        }
    }
}
