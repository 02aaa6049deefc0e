// Stand-in for the pangrowth reward SDK's core proxy: no TT webview kernel, the platform WebView serves.
package com.bytedance.pangrowth.reward.core.helper;

public final class CoreSdkProxy {
    public static final CoreSdkProxy INSTANCE = new CoreSdkProxy();

    public boolean isTTWebview() {
        return false;
    }
}
