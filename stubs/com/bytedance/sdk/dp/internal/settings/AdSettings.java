// Stand-in for the content SDK's internals: draw ad settings; without a settings answer the defaults hold (own player, no end layout or countdown, no ad empty view).
package com.bytedance.sdk.dp.internal.settings;

public final class AdSettings {
    private static final AdSettings INSTANCE = new AdSettings();
    private final boolean overLayoutEnabled = false;
    private final boolean emptyViewEnabled = false;
    private final boolean adSdkPlayerEnabled = true;
    private final int defaultPlayerType = 1;
    private final int playerDelay = 0;
    private final int adSdkMode = 0;
    private final int countdownDuration = 0;

    public static AdSettings getInstance() {
        return INSTANCE;
    }

    public boolean isOverLayoutEnabled() {
        return overLayoutEnabled;
    }

    public boolean isEmptyViewEnabled() {
        return emptyViewEnabled;
    }

    public boolean isAdSdkPlayerEnabled() {
        return adSdkPlayerEnabled;
    }

    public int getDefaultPlayerType() {
        return defaultPlayerType;
    }

    public int getPlayerDelay() {
        return playerDelay;
    }

    public int getAdSdkMode() {
        return adSdkMode;
    }

    public int getCountdownDuration() {
        return countdownDuration;
    }
}
