// Stand-in for the content SDK's internals: the answer to a draw ad request.
package com.bytedance.sdk.dp.impl.ad;

import java.util.List;

public interface CardViewHolder {
    interface LoadCallback {
        void onLoaded(List<AdCallbacks> list);

        void onError(int code, String msg);
    }
}
