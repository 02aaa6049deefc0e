// Stand-in for the content SDK's internals: short counts ("1.2w" style) and copying text to the clipboard.
package com.bytedance.sdk.dp.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class CountFormatter {
    public static String format(long count, int scale) {
        if (count < 10000) {
            return String.valueOf(Math.max(count, 0));
        }
        return new BigDecimal(count).divide(new BigDecimal(10000), scale, RoundingMode.DOWN)
                .stripTrailingZeros().toPlainString() + "w";
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText(null, text));
        }
    }
}
