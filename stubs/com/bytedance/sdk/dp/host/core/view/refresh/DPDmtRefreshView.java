// Stand-in for the content SDK's internals: the spinner a refresh layout shows while it refreshes.
package com.bytedance.sdk.dp.host.core.view.refresh;

import android.content.Context;

import com.bytedance.sdk.dp.host.core.view.loading.DPDmtLoadingLayout;

public class DPDmtRefreshView extends DPDmtLoadingLayout {
    public DPDmtRefreshView(Context context) {
        super(context, null);
    }
}
