// Stand-in for the content SDK's internals: quiet closing of streams.
package com.bytedance.sdk.dp.utils;

import java.io.Closeable;

public final class IOUtil {
    public static void closeIOQuietly(Closeable... closeables) {
        for (Closeable c : closeables) {
            if (c == null) {
                continue;
            }
            try {
                c.close();
            } catch (Throwable ignored) {
            }
        }
    }
}
