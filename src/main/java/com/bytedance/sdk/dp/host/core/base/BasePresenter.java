/*
 * Keeps one attached view for a presenter: setView stores it and detach sets it to null, so
 * subclasses reading view after detach get null.
 */
package com.bytedance.sdk.dp.host.core.base;

public abstract class BasePresenter<T extends IView> implements IPresenter<T> {
    protected T view;

    @Override
    public void detach() {
        view = null;
    }

    @Override
    public void setView(T view) {
        this.view = view;
    }
}
