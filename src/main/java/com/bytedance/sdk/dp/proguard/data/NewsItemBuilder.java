/*
 * Wraps one DrawItem in a BaseModel; instances come only from the static factory and are filled
 * through a chained setter.
 */
package com.bytedance.sdk.dp.proguard.data;

import com.bytedance.sdk.dp.internal.base.BaseModel;
import com.bytedance.sdk.dp.config.DrawItem;

public final class NewsItemBuilder extends BaseModel {

    private DrawItem item;

    private NewsItemBuilder() {
    }

    public static NewsItemBuilder create() {
        return new NewsItemBuilder();
    }

    /**
     * Returns this, so create().setItem(x) yields the filled wrapper in one expression; null is
     * stored as given.
     */
    public NewsItemBuilder setItem(DrawItem item) {
        this.item = item;
        return this;
    }

    public DrawItem getItem() {
        return item;
    }
}
