// Replacement for the content SDK's internals: after repeated crashes the stored SDK state is cleared.
package com.bytedance.sdk.dp.utils;

public final class CrashRecovery {
    public static void recover() {
        SPUtils.getInstance().clear();
    }
}
