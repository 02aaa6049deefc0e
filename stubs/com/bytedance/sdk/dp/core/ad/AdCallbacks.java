// Stand-in for the content SDK's internals: a loaded draw ad as the overlays and the draw page use it.
package com.bytedance.sdk.dp.core.ad;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.dp.config.DrawItem;

public interface AdCallbacks {
    String getTitle();

    String getDesc();

    String getSource();

    String getButtonText();

    String getIconUrl();

    int getAdStyle();

    DrawItem getDrawItem();

    View getView();

    void show(Activity activity);

    void show(Activity activity, AdShowListener listener);

    void setAdListener(AdInteractionListener listener);

    void setCallback(SimpleCallback callback);

    void release();

    interface AdInteractionListener {
        void onAdShow(AdCallbacks ad);

        void onAdClick(View view, AdCallbacks ad);

        void onAdTouch(AdCallbacks ad, float x, float y);

        void onAdCreativeClick(View view, AdCallbacks ad);

        void onAdError(AdCallbacks ad, String msg, int code);

        void onAdClose();
    }

    interface AdShowListener {
        void onStart();

        void onSkip();

        void onClose();

        void onError(int code, String msg);
    }

    interface SimpleCallback {
        void onVideoComplete(AdCallbacks ad);

        void onSkippedVideo(AdCallbacks ad);

        void onAdClose(AdCallbacks ad);

        void onAdShow(AdCallbacks ad);

        void onAdVideoBarClick(AdCallbacks ad);
    }
}
