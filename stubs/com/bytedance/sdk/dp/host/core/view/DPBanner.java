// Stand-in for the content SDK's internals: the banner view's item contract.
package com.bytedance.sdk.dp.host.core.view;

public final class DPBanner {
    public interface BannerItem<T> {
        T getFeed();
    }
}
