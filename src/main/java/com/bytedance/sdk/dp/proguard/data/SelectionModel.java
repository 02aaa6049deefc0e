/*
 * Carries a single selected flag, false until setSelected is called. The setter returns this, so
 * calls can be chained.
 */
package com.bytedance.sdk.dp.proguard.data;

import com.bytedance.sdk.dp.internal.base.BaseModel;

public class SelectionModel extends BaseModel {

    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public SelectionModel setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }
}
