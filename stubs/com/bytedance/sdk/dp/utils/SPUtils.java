// Replacement for the content SDK's internals: its key-value store on SharedPreferences.
package com.bytedance.sdk.dp.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class SPUtils {
    private static final SPUtils INSTANCE = new SPUtils();

    public static SPUtils getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return InnerManager.getContext().getSharedPreferences("ttdp_sp", Context.MODE_PRIVATE);
    }

    public void put(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public void remove(String key) {
        prefs().edit().remove(key).apply();
    }

    public void clear() {
        prefs().edit().clear().apply();
    }

    public String getString(String key, String def) {
        return prefs().getString(key, def);
    }
}
