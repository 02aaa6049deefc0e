// Stand-in for the content SDK's internals: the bottom margin (dp) of a draw page's texts, the host's offset.
package com.bytedance.sdk.dp.proguard.ac;

public final class DrawMetrics {
    public static int calcBottomMargin(int mediaType, int bottomOffset) {
        return bottomOffset;
    }
}
