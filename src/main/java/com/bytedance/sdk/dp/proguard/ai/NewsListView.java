/*
 * View contract for a news list: it receives each load result with a success flag and the loaded
 * items.
 */
package com.bytedance.sdk.dp.proguard.ai;

import android.content.Context;

import com.bytedance.sdk.dp.host.core.base.IView;

import java.util.List;

public interface NewsListView extends IView {
    void onDataLoaded(boolean success, List data);

    @Override
    Context getContext();
}
