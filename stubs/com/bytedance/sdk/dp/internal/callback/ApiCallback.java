// Stand-in for the content SDK's internals: the answer of a content server request.
package com.bytedance.sdk.dp.internal.callback;

public interface ApiCallback<T> {
    void onSuccess(T data);

    void onError(int code, String message, T data);
}
