// Stand-in for the luckycat reward SDK: its webview configuration contract.
package com.bytedance.pangrowthsdk.luckycat.api.basic;

public interface IWebviewConfig {
    boolean isNeedPrecreate();

    ITTWebviewV2 isTTwebview();
}
