// Replacement for the content SDK's internals: the presenter contract.
package com.bytedance.sdk.dp.host.core.base;

public interface BaseView<T> {
    void setView(T view);

    void detach();
}
