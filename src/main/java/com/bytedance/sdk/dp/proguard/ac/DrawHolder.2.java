package com.bytedance.sdk.dp.proguard.ac;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.dp.DPRole;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPLuckListener;
import com.bytedance.sdk.dp.core.LuckInfo;
import com.bytedance.sdk.dp.host.core.view.DPDrawCoverView;
import com.bytedance.sdk.dp.host.core.view.DPDrawFollowTip1;
import com.bytedance.sdk.dp.host.core.view.DPDrawLineBar;
import com.bytedance.sdk.dp.host.core.view.DPDrawRingtoneView;
import com.bytedance.sdk.dp.host.core.view.DPDrawSeekLayout;
import com.bytedance.sdk.dp.host.core.view.DPErrorView;
import com.bytedance.sdk.dp.host.core.view.DPMusicLayout;
import com.bytedance.sdk.dp.host.core.view.loading.DPDmtLoadingLayout;
import com.bytedance.sdk.dp.host.vod.DPPlayerView;
import com.bytedance.sdk.dp.host.vod.PlayerListener;
import com.bytedance.sdk.dp.internal.ad.AdRequest;
import com.bytedance.sdk.dp.internal.ad.DrawAd;
import com.bytedance.sdk.dp.internal.common.CategoryUtils;
import com.bytedance.sdk.dp.config.DrawItem;
import com.bytedance.sdk.dp.utils.LG;
import java.util.HashMap;
import java.util.Map;

class DrawHolder extends BaseHolder<DrawItem> {
    private int category = 0;
    private int enterSource = 0;
    private int position;
    private int position2;
    private DPWidgetDrawParams drawParams;
    private DrawItem drawItem;

    private DPPlayerView playerView;
    private DPDrawCoverView coverView;
    private DPDmtLoadingLayout loadingLayout;
    private TextView likeCountText;
    private TextView commentCountText;
    private ImageView moreIcon;
    private TextView descView;
    private DPErrorView errorView;
    private DPMusicLayout musicLayout;
    private DPDrawSeekLayout seekLayout;
    private DPDrawFollowTip1 followTip;
    private DPDrawLineBar lineBar;
    private DPDrawRingtoneView ringtoneView;

    private int retryCount = 0;
    private volatile boolean canSeek = false;
    private volatile boolean pauseOnProgress = false;
    private boolean coverHidden = false;
    private boolean initialized = false;

    private DrawAnimHelper reporter = new DrawAnimHelper();

    private long lastClickTime;

    private long lastPosition = 0;
    private boolean followTipShown = false;

    private DrawAdapter.DrawActionListener actionListener;
    private DrawAd loadRequest;
    private DrawAd likeTracker;
    private AdRequest firstAdLoader;
    private AdRequest authorHandler;
    private AdRequest exposureTracker;
    private Map<String, Object> extraParams;

    private String sceneType;
    private String scene;

    private boolean autoPlay = false;
    private boolean firstAdShown = false;
    private boolean overReported = false;
    private boolean commentShown = false;
    private boolean dataLoaded = false;

    DrawHolder(int category, int enterSource, DrawAdapter.DrawActionListener actionListener,
               DPWidgetDrawParams drawParams, int position2, String sceneType, String scene,
               AdRequest loadRequest,
               AdRequest authorHandler,
               Map<String, Object> extraParams, AdRequest firstAdLoader,
               AdRequest exposureTracker) {
        this.category = category;
        this.enterSource = enterSource;
        this.sceneType = sceneType;
        this.scene = scene;
        this.position2 = position2;
        this.actionListener = actionListener;
        this.drawParams = drawParams;
        this.authorHandler = authorHandler;
        this.extraParams = extraParams;
        this.firstAdLoader = firstAdLoader;
        this.exposureTracker = exposureTracker;
        // An empty scene type falls back to the scene from the draw params, or to "" when there
        // are no params.
        if (TextUtils.isEmpty(sceneType)) {
            this.sceneType = this.drawParams == null ? "" : this.drawParams.mScene;
        }
        // The helper receives the resolved scene type, so it gets the fallback value when none was
        // passed in.
        reporter.setParams(this.sceneType, this.scene, this.extraParams);
    }

    private PlayerListener playerListener = new PlayerListener() {
        @Override
        public void onPrepared() {
            canSeek = true;
        }

        @Override
        public void onFirstFrame() {
            if (loadingLayout != null) {
                loadingLayout.setVisibility(View.INVISIBLE);
            }
            if (actionListener != null) {
                actionListener.onVideoStart();
            }
            // A first frame that arrives while the cover is still up stops playback. The cover is
            // faded out and playback is reported only once coverHidden is set.
            if (!coverHidden) {
                playerView.stop();
            } else {
                if (actionListener != null) {
                    actionListener.onVideoShow(drawItem);
                }

                if (musicLayout != null) {
                    musicLayout.startAnim();
                }

                reportVideoPlay();

                // This clears the flag set by info code -42, so a later -41 does not resume
                // playback on its own.
                initialized = false;
                canSeek = true;
                lineBar.stopLoading();
                // Any running animation on the cover is cancelled before the fade starts.
                coverView.clearAnimation();
                Animation anim = getFadeAnimation();
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The cover is set to GONE once the fade ends so it no longer covers the
                        // video.
                        coverView.setVisibility(View.GONE);
                        coverView.clearAnimation();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                coverView.startAnimation(anim);
            }
        }

        @Override
        public void onCompletion() {
            // Integer.MAX_VALUE marks the video as completed. onProgress skips updates while this
            // value is set, so later ticks cannot lower it.
            lastPosition = Integer.MAX_VALUE;
            // When drawItem is null, listeners still receive this map, but it is empty.
            Map map = new HashMap<String, Object>();
            if (drawItem != null) {
                map.put("group_id", drawItem.getGroupId());
                map.put("extra", drawItem.getExtra());
                if (reporter != null) {
                    map.put("category_name", CategoryUtils.getCategoryName(category, position2));
                }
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
            }
            if (drawParams != null && drawParams.mListener != null) {
                drawParams.mListener.onDPVideoCompletion(map);
                LG.d("DrawHolder", "onDPVideoCompletion map = " + map.toString());
            }
            if (actionListener != null && actionListener.getVideoCallback() != null) {
                actionListener.getVideoCallback().onVideoComplete(drawItem);
            }

            IDPLuckListener listener;
            // Categories 1 and 11 report to the grid luck listener, and every other category
            // reports to the draw listener.
            if (category == 1 || category == 11) {
                listener = LuckInfo.sGridListener;
            } else {
                listener = LuckInfo.sDrawListener;
            }
            if (listener != null) {
                // The luck listener is skipped only when the params explicitly disable the luck
                // view.
                if (drawParams == null || !drawParams.mDisableLuckView) {
                    listener.onDPVideoCompletion(map);
                }
            }

            if (actionListener != null) {
                actionListener.onVideoEnd(false);
            }
        }

        @Override
        public void onError(int code, String msg, Throwable th) {
            boolean requireReload = false;
            if (code == -9999
                    || code == -9997
                    || code == -9959
                    || code == -499981
                    || (code == -9990 && drawItem.getVideoModel() == null)) {
                requireReload = true;
            }
            // Only one reload is attempted while retryCount stays below 1. After that, any error
            // shows the error view and reports the video as over.
            boolean retrable = retryCount < 1;
            if (requireReload && retrable) {

                retryCount++;
                // This code retries through the error view after 500 ms instead of reloading at
                // once. Without an error view, the retry count is still used up but no retry runs.
                if (code == -499981) {
                    LG.d("DrawHolder", "retry delay 500 by " + code);
                    if (errorView != null) {
                        errorView.showError(false);
                        errorView.postDelayed(retryRunnable, 500);
                    }
                } else {
                    loadPlayerUrl();
                }
            } else {
                errorView.showError(true);
                reportVideoOver();
            }
        }

        @Override
        public void onInfo(int i, int i1) {
            // Code -42 pauses playback and records that it did, so that -41 resumes only a pause
            // it caused.
            if (i == -42) {
                pauseVideo();
                initialized = true;
            } else if (i == -41) {
                if (initialized) {
                    resumeVideo();
                }
            }
        }

        @Override
        public void onProgress(long progress) {
            // lastPosition only grows, keeping the furthest progress reached.
            if (lastPosition < progress && lastPosition != Integer.MAX_VALUE) {
                lastPosition = progress;
            }
            if (seekLayout != null) {
                // The progress is narrowed to int for the seek bar.
                seekLayout.setProgress(Long.valueOf(progress).intValue());
            }
            // The player is paused again on every tick while either flag is set, so playback
            // cannot continue until both are cleared.
            if (pauseOnProgress && playerView != null && playerView.isPlaying()) {
                playerView.pause();
            }
            if (followTipShown && playerView != null && playerView.isPlaying()) {
                playerView.pause();
            }
            if (!dataLoaded) {
                checkMilestoneThree(false);
                checkMilestoneOne(false);
                checkMilestoneTwo(true);
            }
        }

        @Override
        public void onVideoSizeChanged(int width, int height) {
            if (coverView != null) {
                coverView.setVideoSize(width, height);
            }
        }
    };

    /**
     * This is posted with a delay on the error view, and it runs that view's retry.
     */
    private final Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            if (errorView != null) {
                errorView.performRetry();
            }
        }
    };

    /**
     * The secondary ad is skipped during auto play, after it has been shown once, and for any role
     * other than NONE.
     */
    private void checkSecondaryAd() {
        if (autoPlay || commentShown) {
            return;
        }
        if (this.drawParams.mRole != DPRole.NONE) {
            return;
        }
        loadSecondaryAd();
        if (this.loadRequest != null) {
            // The ad is shown only while this holder is at the current position and the pending
            // item is the same non-ad group as this item.
            if (actionListener != null
                    && actionListener.getCurrentPosition() == position
                    && !drawItem.isAd()
                    && this.loadRequest.getItem() != null
                    && this.loadRequest.getItem().getGroupId() == drawItem.getGroupId()
                    && !this.loadRequest.getItem().isAd()) {
                this.loadRequest.show(actionListener.getAdHost());
                // The request is dropped and commentShown is set, so the ad is shown at most once
                // per holder.
                this.loadRequest = null;
                commentShown = true;
            }
        }
    }
}
