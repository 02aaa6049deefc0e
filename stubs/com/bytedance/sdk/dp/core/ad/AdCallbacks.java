// Stand-in for the content SDK's internals: a loaded draw ad as the overlays read it.
package com.bytedance.sdk.dp.core.ad;

public interface AdCallbacks {
    String getTitle();

    String getDesc();

    String getSource();

    String getButtonText();

    String getIconUrl();

    int getAdStyle();
}
