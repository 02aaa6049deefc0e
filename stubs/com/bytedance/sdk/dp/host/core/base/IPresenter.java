// Stand-in for the content SDK's internals: the presenter contract.
package com.bytedance.sdk.dp.host.core.base;

public interface IPresenter<T> {
    void setView(T view);

    void detach();
}
