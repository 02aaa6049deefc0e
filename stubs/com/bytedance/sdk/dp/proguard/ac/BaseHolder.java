// Stand-in for the content SDK's internals: base of the draw feed's page holders (layout, bind hooks, page visibility hooks).
package com.bytedance.sdk.dp.proguard.ac;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

abstract class BaseHolder<T> {
    protected View itemView;
    private boolean lastItem;

    protected abstract Object getLayoutId();

    View createView(ViewGroup parent) {
        Object layout = getLayoutId();
        itemView = layout instanceof View ? (View) layout
                : LayoutInflater.from(parent.getContext()).inflate((Integer) layout, parent, false);
        return itemView;
    }

    void bind(boolean isLast, T data, int position) {
        lastItem = isLast;
        bindItem(data, position, itemView);
        bindData(isLast, data, position, itemView);
    }

    protected void bindItem(T data, int position, @NonNull View root) {
    }

    protected void bindData(boolean isLast, T data, int position, @NonNull View itemView) {
    }

    protected void onRecycle() {
    }

    public void bindCommentCount(long groupId, int count) {
    }

    public void showNoMoreTip(boolean show) {
    }

    public void onShow() {
    }

    public void onHide() {
    }

    public void onReset() {
    }

    public void onResume() {
    }

    public void onWordsClick() {
    }

    public void onLiveIconClick() {
    }

    protected boolean isLastItem() {
        return lastItem;
    }

    public View getItemView() {
        return itemView;
    }

    public View findView(int id) {
        return itemView.findViewById(id);
    }

    public Context getContext() {
        return itemView.getContext();
    }
}
