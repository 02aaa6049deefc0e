// Stand-in for the content SDK's internals: the content server's address, from the system property dp.content.url.
package com.bytedance.sdk.dp.core.net;

public final class ContentUrls {
    public static String get(String path) {
        return System.getProperty("dp.content.url", "http://127.0.0.1:8091") + path;
    }
}
