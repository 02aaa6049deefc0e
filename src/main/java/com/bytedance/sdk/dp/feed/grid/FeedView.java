/*
 * A feed view contract that supplies a Context and receives each loaded batch with its flags.
 */
package com.bytedance.sdk.dp.feed.grid;

import android.content.Context;

import com.bytedance.sdk.dp.host.core.base.ViewContext;

import java.util.List;

public interface FeedView extends ViewContext {

    @Override
    Context getContext();

    void onDataLoaded(int mode, boolean refresh, boolean hasMore, List data);

}
