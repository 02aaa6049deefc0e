package com.bytedance.sdk.dp.proguard.ac;
import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bytedance.sdk.dp.DPRole;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPLuckListener;
import com.bytedance.sdk.dp.config.DrawItem;
import com.bytedance.sdk.dp.internal.model.AuthorInfo;
import com.bytedance.sdk.dp.core.LuckInfo;
import com.bytedance.sdk.dp.host.act.DPAuthor2Activity;
import com.bytedance.sdk.dp.host.core.view.DPDrawCoverView;
import com.bytedance.sdk.dp.host.core.view.DPDrawFollowTip1;
import com.bytedance.sdk.dp.host.core.view.DPDrawLineBar;
import com.bytedance.sdk.dp.host.core.view.DPDrawRingtoneView;
import com.bytedance.sdk.dp.host.core.view.DPDrawSeekLayout;
import com.bytedance.sdk.dp.host.core.view.DPErrorView;
import com.bytedance.sdk.dp.host.core.view.like.DPLikeAnimLayout;
import com.bytedance.sdk.dp.host.core.view.loading.DPDmtLoadingLayout;
import com.bytedance.sdk.dp.host.vod.DPPlayerView;
import com.bytedance.sdk.dp.proguard.author.ParamsBuilder;
import com.bytedance.sdk.dp.utils.LG;
import listener.DrawActionListener;
import java.util.HashMap;
import java.util.Map;

/**
 * Binds one DrawItem to the draw-feed player and overlays, and relays pause, resume and like
 * events to the host listeners, luck listeners and reporters.
 */
class DrawHolder extends BaseHolder<DrawItem> {
    private static final String TAG = "DrawHolder";

    private LinearLayout contentLayout;
    private DPDrawRingtoneView ringtoneView;
    private DPDrawFollowTip1 followTip;
    private ImageView ownerIcon;
    private DPDrawSeekLayout seekLayout;
    private DPDrawLineBar lineBar;
    private DPErrorView errorView;
    private DrawItem drawItem;
    private String scene;
    private String authorId;
    private Map<String, Object> extraParams;
    private DPWidgetDrawParams drawParams;
    private DrawActionListener actionListener;
    private DrawAnimHelper reporter = new DrawAnimHelper();
    private DPPlayerView playerView;
    private DPLikeAnimLayout likeAnimLayout;
    private DPDmtLoadingLayout loadingView;
    private DPDrawCoverView coverView;
    private int category = 0;
    private int position2;
    private volatile boolean canSeek = false;
    private boolean coverHidden = false;
    private boolean firstAdShown = false;
    private boolean commentShown = false;
    private boolean hasShown = false;
    private long lastClickTime;

    private void pauseVideo() {
        seekLayout.setPaused(true);
        String category1 = "";
        if (reporter != null) {
            reporter.reportPause(drawItem, category, position2);
            // category_name stays an empty string when there is no reporter.
            category1 = com.bytedance.sdk.dp.internal.report.CategoryHelper.getCategoryName(category, position2);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("group_id", drawItem.getGroupId());
        params.put("category_name", category1);
        // This is the playback position at the moment of pausing, 0 when there is no player. The
        // resume map carries no duration key.
        params.put("duration", playerView != null ? playerView.getCurrentPosition() : 0L);
        params.put("extra", drawItem.getExtra());
        params.put("title", drawItem.getTitle());
        params.put("content_type", drawItem.getContentType());
        params.put("video_duration", drawItem.getVideoDuration());
        params.put("video_size", drawItem.getVideoSize());
        params.put("category", drawItem.getCategory());
        if (drawItem.getAuthor() != null) {
            params.put("author_name", drawItem.getAuthor().getTitle());
        }
        params.put("is_stick", drawItem.isStick());
        params.put("cover_list", drawItem.getCoverList());

        if (drawParams != null && drawParams.mListener != null && drawItem != null) {
            drawParams.mListener.onDPVideoPause(params);
            LG.d(TAG, "onDPVideoPause map = " + params.toString());
        }
        if (actionListener != null && actionListener.getVideoListener() != null) {
            actionListener.getVideoListener().onVideoPause(drawItem);
        }
        IDPLuckListener dpLuckListener;
        // Categories 1 and 11 go to the grid luck listener and every other category goes to the
        // draw listener. resumeVideo uses the same split, so both events reach the same listener.
        if (category == 1 || category == 11) {
            dpLuckListener = LuckInfo.sGridListener;
        } else {
            dpLuckListener = LuckInfo.sDrawListener;
        }
        // A missing drawParams still lets the luck listener through. Only an explicit
        // mDisableLuckView suppresses it.
        if (dpLuckListener != null && (drawParams == null || !drawParams.mDisableLuckView)) {
            dpLuckListener.onDPVideoPause(params);
        }
        // The video-over report runs last, after every listener has seen the pause.
        reportVideoOver();
    }

    private boolean isFollowHidden() {
        return drawParams.mIsHideFollow;
    }

    private void resumeVideo() {
        seekLayout.setPaused(false);
        // A USER-role viewer loses the owner icon on every resume, not only on first start.
        if (drawParams.mRole == DPRole.USER) {
            ownerIcon.clearAnimation();
            ownerIcon.setVisibility(View.GONE);
        }

        String category1 = "";
        if (reporter != null) {
            reporter.reportContinue(drawItem, category, position2);
            category1 = com.bytedance.sdk.dp.internal.report.CategoryHelper.getCategoryName(category, position2);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("group_id", drawItem.getGroupId());
        params.put("category_name", category1);
        params.put("extra", drawItem.getExtra());
        params.put("title", drawItem.getTitle());
        params.put("content_type", drawItem.getContentType());
        params.put("video_duration", drawItem.getVideoDuration());
        params.put("video_size", drawItem.getVideoSize());
        params.put("category", drawItem.getCategory());
        if (drawItem.getAuthor() != null) {
            params.put("author_name", drawItem.getAuthor().getTitle());
        }
        params.put("is_stick", drawItem.isStick());
        params.put("cover_list", drawItem.getCoverList());

        if (drawParams != null && drawParams.mListener != null && drawItem != null) {
            drawParams.mListener.onDPVideoContinue(params);
            LG.d(TAG, "onDPVideoContinue map = " + params.toString());
        }
        if (actionListener != null && actionListener.getVideoListener() != null) {
            actionListener.getVideoListener().onVideoContinue(drawItem);
        }
        IDPLuckListener idpLuckListener = null;
        if (category == 1 || category == 11) {
            idpLuckListener = LuckInfo.sGridListener;
        } else {
            idpLuckListener = LuckInfo.sDrawListener;
        }
        if (idpLuckListener != null && (drawParams == null || !drawParams.mDisableLuckView)) {
            idpLuckListener.onDPVideoContinue(params);
        }
    }

    private boolean isDrawChannel() {
        return drawParams.mDrawChannelType == 3;
    }

    private void openAuthor(String source, View view, DrawItem drawItem) {
        if (view == null) {
            return;
        }
        if (!com.bytedance.sdk.dp.internal.settings.SdkSettings.getInstance().isAuthorPageEnabled()) {
            return;
        }
        // In category 2 the hosting activity is finished rather than opening another author page
        // on top.
        if (category == 2 && view.getContext() instanceof Activity) {
            ((Activity) view.getContext()).finish();
            return;
        }
        AuthorInfo author = drawItem.getAuthor();
        String source1 = scene;
        String sceneGroup = authorId;
        // The source argument goes into the builder, while scene and authorId are passed to the
        // activity separately.
        ParamsBuilder params = ParamsBuilder.create();
        params.setTabType(1);
        params.setDrawParams(drawParams);
        params.setSource(source);
        DPAuthor2Activity.start(drawItem, author, source1, sceneGroup, params, extraParams);
    }

    // Played percentage (integer) is compared with the configured threshold
    private void checkMilestoneOne(boolean force) {
        if (!firstAdShown && playerView != null
                && com.bytedance.sdk.dp.internal.settings.SdkSettings.getInstance().getMilestoneOnePercent() > 0) {
            long duration = playerView != null ? playerView.getDuration() : 0L;
            long progress = seekLayout.getProgress();
            // The percentage is whole-number and truncated: 4590 ms played of 10000 ms gives 45,
            // not 46. A zero duration gives 0, and the threshold is always above 0 here, so an
            // unknown duration never fires.
            long l = duration != 0L ? progress * 100L / duration
                    : 0L;
            if (l >= com.bytedance.sdk.dp.internal.settings.SdkSettings.getInstance().getMilestoneOnePercent()) {
                tryShowAd();
            }
        }
    }

    private void checkMilestoneTwo(boolean force) {
        if (!commentShown && playerView != null
                && com.bytedance.sdk.dp.internal.settings.SdkSettings.getInstance().getMilestoneTwoPercent() > 0) {
            long duration = playerView != null ? playerView.getDuration() : 0L;
            long progress = seekLayout.getProgress();
            // Uses the same whole-number percentage as milestone one, for example 3000 of 6000 ms
            // gives 50.
            long l = duration != 0L ? progress * 100L / duration
                    : 0L;
            if (l >= com.bytedance.sdk.dp.internal.settings.SdkSettings.getInstance().getMilestoneTwoPercent()) {
                onMilestoneTwoReached();
            }
        }
    }

    private void checkMilestoneThree(boolean force) {
        if (!hasShown && playerView != null
                && com.bytedance.sdk.dp.internal.settings.SdkSettings.getInstance().getMilestoneThreePercent() > 0) {
            long duration = playerView != null ? playerView.getDuration() : 0L;
            long progress = seekLayout.getProgress();
            long l = duration != 0L ? progress * 100L / duration
                    : 0L;
            if (l >= com.bytedance.sdk.dp.internal.settings.SdkSettings.getInstance().getMilestoneThreePercent()) {
                // The flag is set before the ad view is attached, so this milestone fires at most
                // once even if progress checks keep arriving.
                hasShown = true;
                attachAdView();
            }
        }
    }

    private void updateLoadingVisibility(boolean show) {
        if (show) {
            contentLayout.setVisibility(View.GONE);
            ownerIcon.setVisibility(View.GONE);
        } else if (drawParams.mRole == DPRole.NONE) {
            contentLayout.setVisibility(View.VISIBLE);
        }
    }

    private void reportLike(boolean isUp) {
        if (drawParams != null && drawParams.mListener != null && drawItem != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("group_id", drawItem.getGroupId());
            if (reporter != null) {
                // category_name is left out of the map when there is no reporter.
                params.put("category_name", com.bytedance.sdk.dp.internal.report.CategoryHelper.getCategoryName(category, position2));
            }
            drawParams.mListener.onDPClickLike(isUp, params);
            LG.d(TAG, "onDPClickLike isLike = " + isUp + ", map = " + params.toString());
        }
    }

    private void onVideoStarted(boolean sound) {
        coverHidden = true;
        ownerIcon.clearAnimation();
        ownerIcon.setVisibility(View.GONE);
        errorView.show(false);
        playerView.notifyRenderStart();
        lineBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                // canSeek is read when the runnable runs, not when it is posted. A seek that
                // starts within the 300 ms delay therefore suppresses the line-bar animation.
                if (!canSeek) {
                    lineBar.startAnim();
                }
            }
        }, 300L);

        if (sound && loadingView != null) {
            loadingView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Loading is only shown when the start had sound and a loading view exists,
                    // and it is skipped if seeking began during the delay.
                    if (!canSeek) {
                        new com.bytedance.sdk.dp.proguard.event.ShowLoadingEvent()
                                .send();
                        loadingView.setVisibility(View.VISIBLE);
                    }
                }
            }, 300L);
        }
    }

    private void applyRoleVisibility() {
        // Every role other than NONE hides the content, hides the follow tip and disables the like
        // animation. Only USER also hides the seek bar.
        if (drawParams.mRole != DPRole.NONE) {
            contentLayout.setVisibility(View.GONE);
            followTip.setVisibility(View.GONE);
            likeAnimLayout.setCanShowLikeAnim(false);
            if (drawParams.mRole == DPRole.USER) {
                seekLayout.setVisibility(View.GONE);
            }
        }
    }

}
