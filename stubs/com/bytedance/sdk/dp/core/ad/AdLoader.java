// Stand-in for the content SDK's internals: the handle of one ad slot of the draw feed, and the answer of a load.
package com.bytedance.sdk.dp.core.ad;

import java.util.List;

public final class AdLoader {
    public interface AdLoadListener {
        void onAdLoaded(List<AdCallbacks> ads);

        void onAdLoadFail(int code, String msg);
    }
}
