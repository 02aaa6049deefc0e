// Stand-in for the content SDK's internals: tells when the soft keyboard over a view's window opens or hides.
package com.bytedance.sdk.dp.internal.input;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public final class KeyboardHelper {
    private final View view;
    private Listener listener;
    private int keyboardHeight;

    public KeyboardHelper(View view) {
        this.view = view;
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                check();
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private void check() {
        Rect visible = new Rect();
        View root = view.getRootView();
        root.getWindowVisibleDisplayFrame(visible);
        int height = Math.max(0, root.getHeight() - visible.bottom);
        if (height == keyboardHeight || listener == null) {
            return;
        }
        keyboardHeight = height;
        if (height == 0) {
            listener.onKeyboardHide();
        } else {
            listener.onKeyboardHeight(height);
        }
    }

    public interface Listener {
        void onKeyboardHide();

        void onKeyboardHeight(int height);
    }
}
