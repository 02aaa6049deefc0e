// Stand-in for the ad SDK: loads for the draw feed's and the grid's ad slots; the stand-in has no ads to fill them.
package com.bytedance.sdk.dp.core.ad;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.dp.IDPAdListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AdManager {
    private static final AdManager INSTANCE = new AdManager();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<Integer, AdRequest> boundRequests = new HashMap<>();
    private final Map<AdRequest, List<AdCallbacks>> loadedAds = new HashMap<>();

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

    public void loadAd(int adType, final AdRequest request, IDPAdListener adListener) {
        loadAd(null, request, new AdLoader.AdLoadListener() {
            @Override
            public void onAdLoaded(List<AdCallbacks> ads) {
                loadedAds.put(request, new ArrayList<>(ads));
                if (request.getListener() != null) {
                    request.getListener().onAdLoaded(ads);
                }
            }

            @Override
            public void onAdLoadFail(int code, String msg) {
                if (request.getListener() != null) {
                    request.getListener().onAdLoadFail(code, msg);
                }
            }
        });
    }

    public void bindRequest(AdRequest request, int index) {
        boundRequests.put(request.getGridHash(), request);
    }

    public void removeRequest(int gridHash) {
        AdRequest request = boundRequests.remove(gridHash);
        if (request != null) {
            loadedAds.remove(request);
        }
    }

    public AdCallbacks getAdCallbacks(PresenterCallback callback) {
        List<AdCallbacks> ads = loadedAds.get(callback.getAdRequest());
        return ads == null || ads.isEmpty() ? null : ads.remove(0);
    }
}
