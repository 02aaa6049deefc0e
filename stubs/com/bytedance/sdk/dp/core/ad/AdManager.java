// Stand-in for the ad SDK: loads for the draw feed's and the grid's ad slots; the stand-in has no ads to fill them.
package com.bytedance.sdk.dp.core.ad;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.dp.IDPAdListener;

public final class AdManager {
    private static final AdManager INSTANCE = new AdManager();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void loadAd(AdLoader loader, final AdRequest request, final AdLoader.AdLoadListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdLoadFail(20001, "no ad for " + request.getCodeId());
            }
        });
    }

    public void loadAd(int adType, AdRequest request, IDPAdListener adListener) {
        if (request.getListener() != null) {
            loadAd(null, request, request.getListener());
        }
    }

    /** The grid keeps its request to drop it with the grid; the stand-in fills no ad, so nothing is kept. */
    public void bindRequest(AdRequest request, int index) {
    }

    public void removeRequest(int gridHash) {
    }

    public AdCallbacks getAdCallbacks(PresenterCallback callback) {
        return null;
    }
}
