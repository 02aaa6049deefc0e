// Stand-in for the content SDK's internals: the content server's comment page of an item.
package com.bytedance.sdk.dp.internal.url;

import com.bytedance.sdk.dp.core.net.ContentUrls;

import okhttp3.HttpUrl;

public final class DefaultUrlBuilder {
    public static String build(String src, long groupId) {
        return HttpUrl.get(ContentUrls.get("/comment")).newBuilder()
                .addQueryParameter("group_id", String.valueOf(groupId))
                .addQueryParameter("src", src)
                .build().toString();
    }
}
