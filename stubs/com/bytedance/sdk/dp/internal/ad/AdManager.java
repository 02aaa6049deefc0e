// Stand-in for the content SDK's internals: loads ads from the ad SDK; its stand-in fills none. Keeps the host's ad listeners by slot id.
package com.bytedance.sdk.dp.internal.ad;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.utils.LG;

import java.util.HashMap;
import java.util.Map;

public final class AdManager {
    private static final AdManager INSTANCE = new AdManager();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Map<Integer, IDPAdListener> listenerMap = new HashMap<>();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public AdCallbacks obtainAd(AdKey key) {
        return null;
    }

    public void loadAd(AdKey key, int count) {
        LG.d("AdManager", "no ad filled for " + key.getCodeId());
    }

    public void loadAd(DrawContext context, final AdRequestBuilder request, final CardViewHolder.LoadCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailed(20001, "no ad after " + request.getItemId());
            }
        });
    }
}
