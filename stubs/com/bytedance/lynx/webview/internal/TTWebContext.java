// Stand-in for the lynx webview's context: the platform WebView runs without the ad blocker.
package com.bytedance.lynx.webview.internal;

final class TTWebContext {
    private static final TTWebContext INSTANCE = new TTWebContext();
    private final Settings settings = new Settings();

    static TTWebContext getInstance() {
        return INSTANCE;
    }

    Settings getSettings() {
        return settings;
    }

    static final class Settings {
        boolean isAdblockDisabled() {
            return true;
        }
    }
}
