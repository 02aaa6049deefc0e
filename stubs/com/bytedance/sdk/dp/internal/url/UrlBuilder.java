// Stand-in for the content SDK's internals: adds the user to a page address of the content server.
package com.bytedance.sdk.dp.internal.url;

import com.bytedance.sdk.dp.utils.DeviceInfo;

import okhttp3.HttpUrl;

public final class UrlBuilder {
    public static String build(String url) {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null || parsed.queryParameter("user") != null) {
            return url;
        }
        return parsed.newBuilder().addQueryParameter("user", String.valueOf(DeviceInfo.getAndroidId())).build().toString();
    }
}
