// Stand-in for the content SDK's internals: the draw pager's contract with its host as its ad pages use it.
package com.bytedance.sdk.dp.proguard.draw;

import com.bytedance.sdk.dp.config.DrawItem;

public interface DrawAdapter {
    interface DrawActionListener extends com.bytedance.sdk.dp.proguard.ac.DrawAdapter.DrawActionListener {
        void setDrawItem(DrawItem item);

        void playNext(boolean auto);

        void onAdVideoStart();

        void onAdPlaying(DrawItem item);

        AdCallback getCallback();

        AdShowListener getAdShowListener();
    }

    interface AdCallback {
        void onAdStart();

        void onAdContinue();

        void onAdProgress();

        void onAdComplete();

        void onAdError();
    }

    interface AdShowListener {
        void onAdShowStart();

        void onAdShowPause();

        void onAdShowContinue();

        void onAdShowEnd();

        void onAdShowError();
    }
}
