// Stand-in for the content SDK's start-up config: the article list text style.
package com.bytedance.sdk.dp;

public final class DPSdkConfig {
    public enum ArticleDetailListTextStyle {
        FONT_NORMAL, FONT_XL
    }
}
