/*
 * Pairs two DrawItem references, a current one and a related one, in a BaseModel. Each is set and
 * read independently and stays null until its setter runs.
 */
package com.bytedance.sdk.dp.proguard.data;

import com.bytedance.sdk.dp.internal.base.BaseModel;
import com.bytedance.sdk.dp.config.DrawItem;

public class NewsItemHolder extends BaseModel {

    private DrawItem currentItem;
    private DrawItem relatedItem;

    public void setRelatedItem(DrawItem relatedItem) {
        this.relatedItem = relatedItem;
    }

    public DrawItem getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(DrawItem currentItem) {
        this.currentItem = currentItem;
    }

    public DrawItem getRelatedItem() {
        return relatedItem;
    }
}
