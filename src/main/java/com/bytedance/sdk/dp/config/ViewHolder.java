/*
 * Wraps one Android View in a public field set by the constructor. Null is accepted, and the field
 * can be reassigned later.
 */
package com.bytedance.sdk.dp.config;

import android.view.View;

public class ViewHolder {

    public View itemView;

    public ViewHolder(View itemView) {
        this.itemView = itemView;
    }
}
