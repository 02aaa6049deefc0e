// Stand-in for the ad SDK (openadsdk): a native ad and its extra info.
package com.bytedance.sdk.openadsdk;

import java.util.Map;

public interface TTNativeAd {
    Map<String, Object> getMediaExtraInfo();
}
