// Stand-in for the luckycat reward SDK: asks whether the TT webview kernel is in use.
package com.bytedance.pangrowthsdk.luckycat.api.basic;

public interface ITTWebviewV2 {
    boolean isTTwebview();
}
