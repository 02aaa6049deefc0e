// Stand-in for the content SDK's internals: base of the draw pager's ad pages (layout, bind hooks, page lifecycle hooks).
package com.bytedance.sdk.dp.proguard.draw;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.internal.ad.AdCallbacks;

public abstract class BaseHolder<T> {
    protected abstract Object getLayoutId();

    protected abstract void onBind(T data, int position, @NonNull View view);

    protected void onRebind(boolean isBinded, T data, int position, @NonNull View view) {
    }

    protected void onRecycle() {
    }

    public void onActivityEvent(Activity activity, com.bytedance.sdk.dp.impl.ad.AdCallbacks.ActivityEvent event) {
    }

    public void onLifecycle(Activity activity, AdCallbacks.LifecycleListener listener) {
    }

    public void onUserVisibleChanged(boolean isVisible) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStart() {
    }

    public void onStop() {
    }
}
