// Stand-in for the content SDK's internals: the bottom margin (dp) of a draw page's texts, the host's offset.
package com.bytedance.sdk.dp.proguard.ac;

final class DrawMetrics {
    static int calcBottomMargin(int mediaType, int bottomOffset) {
        return bottomOffset;
    }
}
