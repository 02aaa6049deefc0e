// Stand-in for the ad SDK: preloads a list's placement ads while the list is in sight; the stand-in has no ads.
package com.bytedance.sdk.dp.module.scene;

import android.content.Context;

import com.bytedance.sdk.dp.core.ad.AdManager;
import com.bytedance.sdk.dp.core.ad.AdRequest;

import java.util.Map;

public final class SceneLoader {
    private final String category;
    private final String placement;
    private boolean visible;

    public SceneLoader(Context context, String category, String placement, Map<String, Object> extra) {
        this.category = category;
        this.placement = placement;
    }

    public void onShow(String scene) {
        visible = true;
        preload();
    }

    public void onScrollEnd(String scene) {
        if (visible) {
            preload();
        }
    }

    public void onInvisible() {
        visible = false;
    }

    private void preload() {
        AdManager.getInstance().loadAd(1, AdRequest.obtain().setCodeId(placement).setCategory(category), null);
    }
}
