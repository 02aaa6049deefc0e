// Stand-in for the content SDK's internals: the shared HTTP client.
package com.bytedance.sdk.dp.core.net;

import okhttp3.OkHttpClient;

public final class NetworkManager {
    private static final NetworkManager INSTANCE = new NetworkManager();
    private final OkHttpClient httpClient = new OkHttpClient();

    public static NetworkManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient getHttpClient() {
        return httpClient;
    }
}
