// Stand-in for the content SDK's internals: the answer to a native draw ad request.
package com.bytedance.sdk.dp.internal.ad;

import java.util.List;

public interface CardViewHolder {
    interface LoadCallback {
        void onLoaded(List<AdCallbacks> list);

        void onFailed(int code, String message);
    }
}
