// Stand-in for the content SDK's internals: what an ad load asks for.
package com.bytedance.sdk.dp.core.ad;

import com.bytedance.sdk.dp.config.DrawItem;

public final class AdRequest {
    private String codeId;
    private DrawItem drawItem;
    private AdLoader.AdLoadListener listener;
    private int gridHash;
    private String category;
    private int width;
    private int height;
    private boolean luckEnabled;
    private int luckState;

    public static AdRequest obtain() {
        return new AdRequest();
    }

    public AdRequest setCodeId(String codeId) {
        this.codeId = codeId;
        return this;
    }

    public AdRequest setDrawItem(DrawItem drawItem) {
        this.drawItem = drawItem;
        return this;
    }

    public AdRequest setListener(AdLoader.AdLoadListener listener) {
        this.listener = listener;
        return this;
    }

    public AdRequest setGridHash(int gridHash) {
        this.gridHash = gridHash;
        return this;
    }

    public AdRequest setCategory(String category) {
        this.category = category;
        return this;
    }

    public AdRequest setWidth(int width) {
        this.width = width;
        return this;
    }

    public AdRequest setHeight(int height) {
        this.height = height;
        return this;
    }

    public AdRequest setLuckEnabled(boolean luckEnabled, int luckState) {
        this.luckEnabled = luckEnabled;
        this.luckState = luckState;
        return this;
    }

    public String getCodeId() {
        return codeId;
    }

    public AdLoader.AdLoadListener getListener() {
        return listener;
    }
}
