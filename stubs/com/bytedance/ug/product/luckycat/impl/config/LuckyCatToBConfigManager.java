// Stand-in for the luckycat reward SDK: the host account state; no account is signed in.
package com.bytedance.ug.product.luckycat.impl.config;

public final class LuckyCatToBConfigManager {
    private static final LuckyCatToBConfigManager INSTANCE = new LuckyCatToBConfigManager();

    public static LuckyCatToBConfigManager getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return false;
    }
}
