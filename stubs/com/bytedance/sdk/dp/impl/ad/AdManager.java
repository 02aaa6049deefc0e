// Stand-in for the ad SDK as the draw ad page asks it: the host's ad listeners by slot position; a request is answered "no ad".
package com.bytedance.sdk.dp.impl.ad;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.dp.IDPAdListener;

import java.util.HashMap;
import java.util.Map;

public final class AdManager {
    private static final AdManager INSTANCE = new AdManager();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Map<Integer, IDPAdListener> listenerMap = new HashMap<>();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void loadAds(AdInfo info, final AdRequest request, final CardViewHolder.LoadCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(20001, "no ad for " + request.getCodeId());
            }
        });
    }
}
