// Stand-in for the content SDK's internals: the answer of a settings request.
package com.bytedance.sdk.dp.setting.net;

public interface RequestCallback<T> {
    void onSuccess(T response);

    void onError(int code, String message, T response);
}
