// Stand-in for the content SDK's internals: text formatting in the root locale.
package com.bytedance.sdk.dp.core.util;

import java.util.Locale;

public final class TextFormatter {
    public static String format(String pattern, Object... args) {
        return String.format(Locale.ROOT, pattern, args);
    }
}
