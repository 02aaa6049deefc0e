// Stand-in for the content SDK's internals: the draw pager adapter's contracts with its host (page actions, player state, video events).
package com.bytedance.sdk.dp.proguard.ac;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.dp.config.DrawItem;
import com.bytedance.sdk.dp.config.SettingPayload;

final class DrawAdapter {
    interface DrawActionListener {
        Activity getActivity();

        int getCurrentPosition();

        String getVideoType(DrawItem item);

        String getLocalType();

        long getCacheSize();

        VideoListener getVideoListener();

        void setPlaying(boolean playing);

        void onVideoStart();

        void onVideoShow(DrawItem item);

        void onVideoEnd(boolean userAction);

        void onPlayInfoUpdated(SettingPayload payload);

        void onActionClick(View view, DrawItem item);

        void onCommentClick(View view, DrawItem item);

        void onCollectionClick(View view, DrawItem item);

        void onDoubleTap(View view, DrawItem item);
    }

    interface VideoListener {
        void onVideoPlay(DrawItem item);

        void onVideoPause(DrawItem item);

        void onVideoContinue(DrawItem item);

        void onVideoOver(DrawItem item);

        void onVideoComplete(DrawItem item);
    }
}
