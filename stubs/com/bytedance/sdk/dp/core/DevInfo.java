// Replacement for the content SDK's internals: developer settings given at start-up.
package com.bytedance.sdk.dp.core;

import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.IDPToastController;

public final class DevInfo {
    public static DPSdkConfig.ArticleDetailListTextStyle sArticleDetailListFontStyle =
            DPSdkConfig.ArticleDetailListTextStyle.FONT_NORMAL;
    public static boolean sIsDebug;
    public static IDPToastController sToastController;
}
