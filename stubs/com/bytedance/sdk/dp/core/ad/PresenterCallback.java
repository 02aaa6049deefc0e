// Stand-in for the content SDK's internals: the list whose ad request an ad cell takes its ads from.
package com.bytedance.sdk.dp.core.ad;

public interface PresenterCallback {
    AdRequest getAdRequest();
}
