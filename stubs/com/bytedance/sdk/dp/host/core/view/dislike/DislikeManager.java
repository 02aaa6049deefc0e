// Stand-in for the content SDK's internals: shows the dislike panel under a view and reports a dislike to its caller.
package com.bytedance.sdk.dp.host.core.view.dislike;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public final class DislikeManager implements IDislikeManager {
    private static final DislikeManager INSTANCE = new DislikeManager();
    private PopupWindow popup;
    private boolean disliked;

    public static DislikeManager getInstance() {
        return INSTANCE;
    }

    public void show(Activity activity, View anchor, final DPDislikeRelativeLayout.DislikeCallback callback) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        disliked = false;
        IDislikeManager.Callbacks callbacks = new IDislikeManager.Callbacks();
        callbacks.listener = new IDislikeManager.Listener() {
            @Override
            public void onClick() {
                callback.call();
            }
        };
        final DislikeDialogView dislikeView = new DislikeDialogView(null, this, callbacks);
        DPDislikeRelativeLayout frame = new DPDislikeRelativeLayout(activity);
        frame.addView(dislikeView.createView());
        popup = new PopupWindow(frame, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dislikeView.release();
            }
        });
        popup.showAsDropDown(anchor);
    }

    @Override
    public void setDisliked(boolean disliked) {
        this.disliked = disliked;
    }

    @Override
    public void refresh() {
        if (disliked && popup != null) {
            popup.dismiss();
            popup = null;
        }
    }
}
