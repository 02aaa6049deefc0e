package com.bytedance.sdk.dp.proguard.ac;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPRole;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPLuckListener;
import com.bytedance.sdk.dp.core.LuckInfo;
import com.bytedance.sdk.dp.host.core.view.DPDrawCoverView;
import com.bytedance.sdk.dp.host.core.view.DPDrawFollowTip1;
import com.bytedance.sdk.dp.host.core.view.DPErrorView;
import com.bytedance.sdk.dp.host.vod.DPPlayerView;
import com.bytedance.sdk.dp.utils.LG;
import com.bytedance.sdk.dp.internal.callback.RequestCallback;
import com.bytedance.sdk.dp.config.DrawItem;
import com.bytedance.sdk.dp.config.SettingPayload;
import com.bytedance.sdk.dp.internal.net.ApiManager;
import com.bytedance.sdk.dp.internal.response.PlayInfoResponse;
import com.bytedance.sdk.dp.internal.util.CategoryUtils;
import java.util.HashMap;
import java.util.Map;

class DrawHolder extends BaseHolder<DrawItem> {
    private DrawAdapter.DrawActionListener actionListener;
    private DrawAnimHelper reporter = new DrawAnimHelper();
    private long lastPosition = 0L;
    private long startTime = -1L;
    private LinearLayout contentLayout;
    private DPDrawCoverView coverView;
    private boolean followTipShown = false;
    private DPDrawFollowTip1 followTip;
    private DPWidgetDrawParams drawParams;
    private int position;
    private DrawItem drawItem;
    private DPErrorView errorView;
    private DPPlayerView playerView;
    private TextView textView;
    private int category = 0;
    private int enterSource = 0;
    private int status = 0;
    private boolean playReported = false;
    private boolean overReported = false;
    private boolean urlRequested = false;
    private String scene;
    private int position2;

    /**
     * Showing the tip hides the content, and the tip's button is hidden when the recommend page is
     * hidden.
     */
    private void showFollowTip() {
        if (followTip != null) {
            followTip.setVisibility(View.VISIBLE);
            followTip.setTexts("近期关注更新都看完了", "去推荐页");
            followTip.setButtonVisible(!isRecommendHidden());
        }
        if (contentLayout != null) {
            contentLayout.setVisibility(View.GONE);
        }
    }

    private void reportVideoPlay() {
        // Without an action listener the video counts as online.
        String videoType = actionListener != null ? actionListener.getVideoType(drawItem) : "online_video";
        // A local type is sent only for cache_video, otherwise the literal text "null".
        String localType = "cache_video".equals(videoType) && actionListener != null ? actionListener.getLocalType() : "null";
        long duration = actionListener != null ? actionListener.getCacheSize() : 0L;
        // If the reporter is missing or declines the play, no map is built and no listener is
        // told.
        if (reporter == null || !reporter.reportPlay(drawItem, category, enterSource, position, position2, videoType, localType, duration, drawParams != null ? drawParams.mRole : DPRole.NONE)) {
            return;
        }
        Map map = new HashMap<String, Object>();
        map.put("group_id", drawItem.getGroupId());
        map.put("category_name", CategoryUtils.getCategoryName(category, position2));
        map.put("extra", drawItem.getExtra());
        map.put("title", drawItem.getTitle());
        map.put("content_type", drawItem.getContentType());
        map.put("video_duration", drawItem.getVideoDuration());
        map.put("video_size", drawItem.getVideoSize());
        map.put("category", drawItem.getCategory());
        if (drawItem.getAuthor() != null) {
            map.put("author_name", drawItem.getAuthor().getName());
        }
        map.put("is_stick", drawItem.isStick());
        map.put("cover_list", drawItem.getCoverList());
        if (drawItem.getVideo() != null) {
            map.put("video_width", drawItem.getVideo().getWidth());
            map.put("video_height", drawItem.getVideo().getHeight());
        }

        if (drawParams != null && drawParams.mListener != null) {
            drawParams.mListener.onDPVideoPlay(map);
            LG.d("DrawHolder", "onDPVideoPlay map = " + map.toString());
        }
        if (actionListener != null && actionListener.getVideoListener() != null) {
            actionListener.getVideoListener().onVideoPlay(drawItem);
        }
        // Categories 1 and 11 go to the grid luck listener and all others to the draw listener.
        // The luck view can be switched off through the params.
        IDPLuckListener luckListener = (category == 1 || category == 11) ? LuckInfo.sGridListener : LuckInfo.sDrawListener;
        if (luckListener != null && (drawParams == null || !drawParams.mDisableLuckView)) {
            luckListener.onDPVideoPlay(map);
        }
    }

    private void reportVideoOver() {
        // lastPosition only grows, and once it equals Integer.MAX_VALUE it is no longer updated.
        if (lastPosition < playerView.getCurrentPosition() && lastPosition != Integer.MAX_VALUE) {
            lastPosition = playerView.getCurrentPosition();
        }
        long duration = playerView != null ? playerView.getDuration() : 0;
        long watchedDuration = playerView != null ? playerView.getWatchedDuration() : 0;
        // only the time watched since the previous report is counted
        long watchDuration = startTime > -1 && watchedDuration > 0 ? (watchedDuration - startTime) : watchedDuration;
        // The baseline moves to the current watched total, so the next report counts only time
        // since this one. For example, totals of 5000 then 8000 give 5000 and then 3000.
        startTime = watchedDuration;
        // With no known duration, the watch time is reported as zero.
        if (duration == 0) {
            watchDuration = 0;
        }
        // This is the share of the farthest position reached, capped at 100. For example, 30000 of
        // 60000 gives 50. A zero duration gives 0 instead of dividing.
        int percent = Math.min(Float.valueOf((duration == 0 ? 0 : lastPosition / (float) duration) * 100).intValue(), 100);
        String videoType = actionListener != null ? actionListener.getVideoType(drawItem) : "online_video";
        String localType = "cache_video".equals(videoType) && actionListener != null ? actionListener.getLocalType() : "null";
        long duration1 = actionListener != null ? actionListener.getCacheSize() : 0L;
        // As with play, a declined over report suppresses every callback below.
        if (reporter == null || !reporter.reportOver(drawItem, category, enterSource, position, watchDuration, percent, position2, videoType, localType, duration1, drawParams != null ? drawParams.mRole : DPRole.NONE)) {
            return;
        }
        Map map = new HashMap<String, Object>();
        map.put("group_id", drawItem.getGroupId());
        map.put("percent", percent);
        map.put("duration", watchDuration);
        map.put("category_name", CategoryUtils.getCategoryName(category, position2));
        map.put("extra", drawItem.getExtra());
        map.put("title", drawItem.getTitle());
        map.put("content_type", drawItem.getContentType());
        map.put("video_duration", drawItem.getVideoDuration());
        map.put("video_size", drawItem.getVideoSize());
        map.put("category", drawItem.getCategory());
        if (drawItem.getAuthor() != null) {
            map.put("author_name", drawItem.getAuthor().getName());
        }
        map.put("is_stick", drawItem.isStick());
        map.put("cover_list", drawItem.getCoverList());


        if (drawParams != null && drawParams.mListener != null) {
            drawParams.mListener.onDPVideoOver(map);
            LG.d("DrawHolder", "onDPVideoOver map = " + map.toString());
        }
        if (actionListener != null && actionListener.getVideoListener() != null) {
            actionListener.getVideoListener().onVideoOver(drawItem);
        }
        IDPLuckListener luckListener = (category == 1 || category == 11) ? LuckInfo.sGridListener : LuckInfo.sDrawListener;
        if (luckListener != null && (drawParams == null || !drawParams.mDisableLuckView)) {
            luckListener.onDPVideoOver(map);
        }
    }

    private void loadPlayerUrl() {
        // Without an item or video key no request is made, and the error view and over report
        // follow at once.
        if (drawItem == null || drawItem.getVideoKey() == null) {
            errorView.show(true);
            reportVideoOver();
            return;
        }
        // Both success and failure end with either a playable URL or the error view plus an over
        // report.
        ApiManager.getInstance().requestVideo(scene, drawItem.getVideoKey(), new RequestCallback<PlayInfoResponse>() {
            @Override
            public void onSuccess(PlayInfoResponse response) {
                try {
                    SettingPayload payload = response.getData();
                    if (drawItem != null && payload != null && payload.getVideoId() != null && payload.getPlayList() != null) {
                        // The payload is accepted only if the item has no video, has no video id,
                        // or has the same id. A response for a different video is therefore
                        // dropped to the error path.
                        if (drawItem.getVideo() == null
                                || TextUtils.isEmpty(drawItem.getVideo().getVideoId())
                                || payload.getVideoId().equals(drawItem.getVideo().getVideoId())) {
                            drawItem.setVideo(payload);
                            playerView.reset();
                            playerView.setUrl(drawItem.getVideo());
                            errorView.show(false);
                            onVideoStarted(false);
                            if (actionListener != null) {
                                actionListener.onPlayInfoUpdated(payload);
                            }
                            // Returning here skips the error path. Any failed check or thrown
                            // exception falls through to show the error and report the video as
                            // over.
                            return;
                        }
                    }
                } catch (Throwable e) {
                }
                errorView.show(true);
                reportVideoOver();
            }

            @Override
            public void onFailure(int code, String msg, @Nullable PlayInfoResponse response) {
                errorView.show(true);
                reportVideoOver();
            }
        });
    }

}
