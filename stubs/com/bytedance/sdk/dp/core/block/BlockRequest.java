// Stand-in for the content SDK's internals: blocks or unblocks an author with the content server.
package com.bytedance.sdk.dp.core.block;

import com.bytedance.sdk.dp.core.result.BlockResult;
import com.bytedance.sdk.dp.core.util.BlockHelper;
import com.bytedance.sdk.dp.internal.callback.ApiCallback;
import com.bytedance.sdk.dp.internal.callback.RequestCallback;
import com.bytedance.sdk.dp.internal.net.FeedApi;

import org.json.JSONObject;

public final class BlockRequest {
    public static void request(String authorId, final boolean block, final RequestCallback<BlockResult> callback) {
        final long id = Long.parseLong(authorId);
        FeedApi.getInstance().block(id, block, new ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                BlockHelper.setBlocked(id, data.optBoolean("is_block"));
                callback.onSuccess(new BlockResult());
            }

            @Override
            public void onError(int code, String message, JSONObject data) {
                callback.onFailure(code, message, null);
            }
        });
    }
}
