// Stand-in for the content SDK's internals: a server answer carrying its data.
package com.bytedance.sdk.dp.setting.net;

public class ApiResponse<T> {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
