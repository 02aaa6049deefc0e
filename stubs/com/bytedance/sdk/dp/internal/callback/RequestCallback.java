// Stand-in for the content SDK's internals: the answer of a content server request.
package com.bytedance.sdk.dp.internal.callback;

public interface RequestCallback<T> {
    void onSuccess(T response);

    void onFailure(int code, String msg, T response);
}
