// Stand-in for the content SDK's internals: one cell of a list, made for its data.
package com.bytedance.sdk.dp.proguard.holder;

public abstract class BaseHolder<T> {
    protected final T data;

    protected BaseHolder(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public abstract int getLayoutId();

    public abstract void bind(ViewHolder holder, int position);
}
