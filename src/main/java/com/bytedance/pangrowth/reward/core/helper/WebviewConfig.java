/*
 * Supplies the red-package SDK's webview settings: a precreate flag fixed at construction, and a
 * TT-webview check that asks CoreSdkProxy on every call instead of caching the answer.
 */
package com.bytedance.pangrowth.reward.core.helper;

import com.bytedance.pangrowthsdk.luckycat.api.basic.ITTWebviewV2;
import com.bytedance.pangrowthsdk.luckycat.api.basic.IWebviewConfig;

import org.jetbrains.annotations.NotNull;

public final class WebviewConfig implements IWebviewConfig {
    private final boolean needPrecreate;

    public WebviewConfig(boolean needPrecreate) {

        this.needPrecreate = needPrecreate;
    }

    @Override
    public boolean isNeedPrecreate() {
        return this.needPrecreate;
    }

    @NotNull
    @Override
    public ITTWebviewV2 isTTwebview() {
        // Each call returns a new wrapper object; no result is stored.
        return new ITTWebviewV2() {
            @Override
            public final boolean isTTwebview() {
                return CoreSdkProxy.INSTANCE.isTTWebview();
            }
        };
    }
}
