/*
 * Drives one full-screen page of a vertical short-video feed: it binds a DrawItem to its views,
 * plays the item's video, reports playback to host listeners and places up to three kinds of ads.
 * bindItem looks up every view and resets per-item playback state. bindData then fills texts,
 * images and click handlers, sets the player URL and starts the primary, secondary and item ad
 * loads, so it depends on bindItem having run first. playerListener hides the cover on the first
 * frame, retries some errors once and, on each progress tick, checks three percentage milestones
 * that show the ads. The lifecycle hooks onShow, onHide, onResume, onReset and onRecycle start,
 * pause, report and release that state, while eventListener keeps like and follow state in step
 * with events from the event bus.
 */
package com.bytedance.sdk.dp.proguard.ac;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bytedance.sdk.dp.DPRole;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPLuckListener;
import com.bytedance.sdk.dp.common.live.LiveInfoManager;
import com.bytedance.sdk.dp.config.DrawItem;
import com.bytedance.sdk.dp.config.PlayInfo;
import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.core.LuckInfo;
import com.bytedance.sdk.dp.core.ad.AdCallbacks;
import com.bytedance.sdk.dp.core.ad.AdLoader;
import com.bytedance.sdk.dp.core.ad.AdManager;
import com.bytedance.sdk.dp.core.ad.AdObservable;
import com.bytedance.sdk.dp.core.ad.AdRequest;
import com.bytedance.sdk.dp.core.category.CategoryUtils;
import com.bytedance.sdk.dp.internal.event.EventListener;
import com.bytedance.sdk.dp.internal.base.BaseModel;
import com.bytedance.sdk.dp.core.event.EventBuilder;
import com.bytedance.sdk.dp.internal.event.EventCenter;
import com.bytedance.sdk.dp.core.follow.FollowCallback;
import com.bytedance.sdk.dp.core.follow.FollowManager;
import com.bytedance.sdk.dp.core.model.Author;
import com.bytedance.sdk.dp.core.report.ReportUtils;
import com.bytedance.sdk.dp.internal.settings.SdkSettings;
import com.bytedance.sdk.dp.core.util.AnimatorEndAdapter;
import com.bytedance.sdk.dp.core.util.BlockHelper;
import com.bytedance.sdk.dp.core.util.TextFormatter;
import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.helper.DrawUtils;
import com.bytedance.sdk.dp.helper.ToastHelper;
import com.bytedance.sdk.dp.host.act.DPAuthor2Activity;
import com.bytedance.sdk.dp.host.act.DPBrowserActivity;
import com.bytedance.sdk.dp.host.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.host.act.DPSearchActivity;
import com.bytedance.sdk.dp.host.core.view.DPCircleImage;
import com.bytedance.sdk.dp.host.core.view.DPDrawCoverView;
import com.bytedance.sdk.dp.host.core.view.DPDrawFollowSuccLayout;
import com.bytedance.sdk.dp.host.core.view.DPDrawFollowTip1;
import com.bytedance.sdk.dp.host.core.view.DPDrawLineBar;
import com.bytedance.sdk.dp.host.core.view.DPDrawRingtoneView;
import com.bytedance.sdk.dp.host.core.view.DPDrawSeekLayout;
import com.bytedance.sdk.dp.host.core.view.DPErrorView;
import com.bytedance.sdk.dp.host.core.view.DPExpandableTextView;
import com.bytedance.sdk.dp.host.core.view.DPMarqueeView;
import com.bytedance.sdk.dp.host.core.view.DPMusicLayout;
import com.bytedance.sdk.dp.host.core.view.MaxHeightScrollView;
import com.bytedance.sdk.dp.host.core.view.OnSafeClickListener;
import com.bytedance.sdk.dp.host.core.view.like.DPLikeAnimLayout;
import com.bytedance.sdk.dp.host.core.view.like.DPLikeButton;
import com.bytedance.sdk.dp.host.core.view.like.OnLikeListener;
import com.bytedance.sdk.dp.host.core.view.loading.DPDmtLoadingLayout;
import com.bytedance.sdk.dp.host.core.view.refresh.DPRefreshLayout;
import com.bytedance.sdk.dp.host.vod.DPPlayerView;
import com.bytedance.sdk.dp.host.vod.PlayerListener;
import com.bytedance.sdk.dp.internal.callback.RequestCallback;
import com.bytedance.sdk.dp.internal.net.ApiManager;
import com.bytedance.sdk.dp.setting.model.SettingPayloadData;
import com.bytedance.sdk.dp.proguard.author.ParamsBuilder;
import com.bytedance.sdk.dp.proguard.data.FollowEvent;
import com.bytedance.sdk.dp.proguard.data.FollowTipEvent;
import com.bytedance.sdk.dp.proguard.data.LikeEvent;
import com.bytedance.sdk.dp.proguard.data.SelectionModel;
import com.bytedance.sdk.dp.proguard.image.ImageLoader;
import com.bytedance.sdk.dp.proguard.image.ImageRequest;
import com.bytedance.sdk.dp.utils.CountFormatter;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.LG;
import com.bytedance.sdk.dp.utils.NetworkUtils;
import com.bytedance.sdk.dp.utils.ScreenUtils;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Holder for a single feed item. Most decisions compare this holder's position with
 * actionListener.getCurrentPosition() to tell whether it is the page on screen, and check
 * drawParams.mRole, where only DPRole.NONE gets ads, follow controls and the text overlay.
 */
class DrawHolder extends BaseHolder<DrawItem> {
    /**
     * Primary ad held after loadPrimaryAd succeeds. tryShowAd sets it back to null once shown, and
     * while it is non-null loadPrimaryAd issues no new request.
     */
    private AdCallbacks firstAdVideo;

    /**
     * Scene string passed to the video URL request, like and unlike reports, the follow request
     * and the author, search and live pages.
     */
    private String scene;

    private DrawItem drawItem;

    /**
     * Feed category. It is compared with 1 and 11 to pick the grid or draw luck listener, with 2
     * in openAuthor, with 19 and 20 for the collection layout, and with 0 to skip the publish
     * time.
     */
    private int category = 0;
    /**
     * Adapter position of the bound item. It is compared with actionListener.getCurrentPosition()
     * before any ad is shown and before a seek is forwarded to the host.
     */
    private int position = 0;
    private int subCategory;
    private int enterSource;

    // 视图
    private ImageView moreIcon;
    private DPExpandableTextView descText;
    private MaxHeightScrollView descScrollView;
    private TextView copyLinkText;
    private TextView authorNameText;
    private DPCircleImage authorAvatar;
    private DPMarqueeView marqueeView;
    private DPDrawFollowTip1 followTip;
    private ImageView followIcon;
    private DPDrawFollowSuccLayout followSuccLayout;
    private LinearLayout authorLayout;
    private LinearLayout contentLayout;
    private View bottomView;
    private AnimatorSet animatorSet;
    private DPLikeButton likeButton;
    private TextView likeCountText;
    private TextView commentCountText;
    private ImageView shareIcon;
    private ImageView extraIcon;
    private DPMusicLayout musicLayout;
    private DPLikeAnimLayout likeAnimLayout;
    private FrameLayout adContainer;
    private DPDmtLoadingLayout loadingLayout;
    private TextView tagText;
    private TextView sourceText;
    private TextView timeText;

    private DPDrawSeekLayout seekLayout;
    private DPDrawCoverView coverView;

    private DPDrawRingtoneView ringtoneView;
    private DPErrorView errorView;

    private View collectionEntry;
    private TextView collectionText;
    private Animation fadeOutAnimation;
    private Animation fadeInAnimation;
    private View collectionEntryTip;
    private TextView collectionTipText;

    // 视图
    private DPDrawLineBar lineBar;

    // 播放器
    private DPPlayerView playerView;

    private int pendingSeek = 0;
    /**
     * Becomes true in onPrepared or onFirstFrame and is cleared in bindItem. Seeks are ignored
     * while it is false, and the delayed loading bar and spinner posted by onVideoStarted appear
     * only if it is still false after 300 ms.
     */
    private volatile boolean canSeek = false;
    private volatile boolean paused = false;
    /**
     * Set by onVideoStarted, cleared in bindItem. If the first frame arrives while it is still
     * false, onFirstFrame stops the player instead of revealing the video.
     */
    private boolean coverHidden = false;
    /**
     * Marks a pause caused by player info -42, so that info -41 resumes only a pause the player
     * itself requested and never one made for another reason.
     */
    private boolean pausedByInfo = false;

    /**
     * Host-side callbacks for taps, video lifecycle and the current page position. Most uses check
     * it for null; onLongPress and the item-ad show callbacks call it directly.
     */
    private DrawAdapter.DrawActionListener actionListener;
    // 点击事件上报
    private DrawReporter reporter = new DrawReporter();
    /**
     * Secondary ad held between loadSecondaryAd and checkSecondaryAd, which sets it back to null
     * after showing it.
     */
    private AdCallbacks secondaryAd;
    /**
     * Item ad whose view is attached into adContainer by attachAdView. onRecycle releases it.
     */
    private AdCallbacks itemAd;
    private DPWidgetDrawParams drawParams;
    /**
     * Furthest playback position seen, in the player's units. onCompletion sets it to
     * Integer.MAX_VALUE, and the check for that value in onProgress and reportVideoOver keeps
     * later ticks from lowering it, so the next over-report gives a percent of min(huge, 100) =
     * 100.
     */
    private long lastPosition = 0L;
    /**
     * Watched duration recorded at the previous over-report, or -1 when there has been none since
     * the last bind or reset. reportVideoOver subtracts it so that each report counts only the new
     * segment.
     */
    private long startTime = -1L;
    /**
     * Seek bar progress when a drag begins. reportSeek receives it together with the progress at
     * release.
     */
    private long seekStartProgress;
    private boolean followTipShown = false;
    /**
     * firstAdShowing and secondaryAdShowing are true from the ad's onAdShow to its onAdClose. The
     * matching *Shown flags stay true until onReset, so each ad is shown at most once per binding.
     */
    private boolean firstAdShowing = false;
    private boolean secondaryAdShowing = false;
    private boolean firstAdShown = false;
    /**
     * Set while a primary ad request is in flight and cleared in both load callbacks. It stops
     * loadPrimaryAd, which tryShowAd calls on every milestone tick, from stacking requests.
     */
    private boolean firstAdLoading = false;
    private boolean secondaryAdShown = false;
    private boolean itemAdShown = false;
    /**
     * True for the length of a seek-bar drag. onProgress skips the milestone checks meanwhile, and
     * the three checks run once from onStopTrackingTouch instead.
     */
    private boolean seekDragging = false;

    /**
     * Used on the ringtone text and icon. For ad-type items it reports an ad click and opens the
     * item's link URL in the in-app browser when there is one. For other items it does nothing.
     */
    private View.OnClickListener profileClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isAdType()) {
                reporter.reportAdClick(drawItem);
            }
            if (isAdType() && drawItem.getLinkInfo() != null) {
                DPBrowserActivity.open(drawItem.getLinkInfo().getUrl());
            }
        }
    };

    /**
     * Share count and share icon both forward to actionListener.onActionClick with the bound item.
     */
    private View.OnClickListener actionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (actionListener != null) {
                actionListener.onActionClick(v, drawItem);
            }
        }
    };

    /**
     * Shared by the comment count and comment icon: it forwards to the host's comment handler,
     * reports the click, then gives the host listener a map with the group id and the resolved
     * category name.
     */
    private View.OnClickListener commentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 评论
            if (actionListener != null) {
                actionListener.onCommentClick(v, drawItem);
            }
            reporter.reportCommentClick(drawItem, category, subCategory);

            if (drawParams != null && drawParams.mListener != null && drawItem != null) {
                Map<String, Object> map = new HashMap<>();
                map.put("group_id", drawItem.getGroupId());
                map.put("category_name", CategoryUtils.getCategoryName(category, subCategory));
                drawParams.mListener.onDPClickComment(map);
                LG.d("DrawHolder", "onDPClickComment map = " + map.toString());
            }
        }
    };

    private View.OnClickListener likeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (likeButton != null) {
                likeButton.performClick();
            }
        }
    };

    /**
     * Registered in bindData and unregistered in onRecycle. It applies like and follow events from
     * other screens to this page when they concern the same group id or author.
     */
    private EventListener eventListener = new EventListener() {
        @Override
        public void onEvent(BaseModel baseEvent) {
            if (baseEvent instanceof LikeEvent) {
                LikeEvent likeEvent = (LikeEvent) baseEvent;
                // Only an event for the bound group id is applied. The item's liked flag and count
                // are copied from the event, and the button is touched only when its state
                // differs, so an event that matches the current state leaves the button alone.
                if (likeEvent.getGroupId() == drawItem.getGroupId()) {
                    drawItem.setLiked(likeEvent.isLiked());
                    drawItem.setLikeCount(likeEvent.getLikeCount());
                    if (likeButton.isLiked() != likeEvent.isLiked()) {
                        likeButton.setLiked(likeEvent.isLiked());
                    }
                    likeCountText.setText(CountFormatter.format(drawItem.getLikeCount(), 2));
                }
            } else if (baseEvent instanceof FollowEvent) {
                FollowEvent followEvent = (FollowEvent) baseEvent;
                // A follow event without a user id is dropped. Otherwise the id is compared with
                // the author's numeric id as a string, so "42" matches author id 42.
                if (TextUtils.isEmpty(followEvent.getUserId())) {
                    return;
                }
                if (drawItem.getAuthor() != null && followEvent.getUserId()
                        .equals(String.valueOf(drawItem.getAuthor().getId()))) {
                    DrawUtils.applyFollowEvent(drawItem, followEvent);
                    updateFollowIcon();
                    // When the item has no collection and its author is not followed, the success banner
                    // is hidden and its height becomes top padding on the content layout.
                    if (!drawItem.hasCollection() && !DrawUtils.isFollowing(drawItem.getAuthor())) {
                        followSuccLayout.setVisibility(View.GONE);
                        if (contentLayout != null) {
                            contentLayout.setPadding(0, DPDrawFollowSuccLayout.HEIGHT, 0, 0);
                        }
                    }
                }
            }
        }
    };

    private TextView shareCountText;

    private int retryCount = 0;
    private volatile boolean pauseOnProgress = false;




    private Map<String, Object> extraParams;

    private String sceneType;

    private boolean overReported = false;

    /**
     * Stores the paging and host configuration. An empty sceneType falls back to
     * drawParams.mScene, or to "" when there are no params, and the reporter is given the resolved
     * value, which is why setParams comes after the fallback.
     */
    DrawHolder(int category, int enterSource, DrawAdapter.DrawActionListener actionListener,
               DPWidgetDrawParams drawParams, int subCategory, String sceneType, String scene,
               AdLoader loadRequest,
               AdLoader itemAdLoader,
               Map<String, Object> extraParams, AdLoader firstAdLoader,
               AdLoader secondaryAdLoader) {
        this.category = category;
        this.enterSource = enterSource;
        this.sceneType = sceneType;
        this.scene = scene;
        this.subCategory = subCategory;
        this.actionListener = actionListener;
        this.drawParams = drawParams;
        this.itemAdLoader = itemAdLoader;
        this.extraParams = extraParams;
        this.firstAdLoader = firstAdLoader;
        this.secondaryAdLoader = secondaryAdLoader;
        if (TextUtils.isEmpty(sceneType)) {
            this.sceneType = this.drawParams == null ? "" : this.drawParams.mScene;
        }
        reporter.setParams(this.sceneType, this.scene, this.extraParams);
    }

    /**
     * Player callbacks for the bound item. They drive the cover fade, the play, over, pause and
     * completion reports, the error retry and the ad milestones.
     */
    private PlayerListener playerListener = new PlayerListener() {
        @Override
        public void onPrepared() {
            canSeek = true;
        }

        // Hides the spinner and tells the host the video started. With the cover still up, meaning
        // onVideoStarted has not run since bind, the player is stopped. Otherwise the first frame
        // reveals the video: music starts, a play is reported, the loading bar stops and the cover
        // fades out over 300 ms and is then set to GONE.
        @Override
        public void onFirstFrame() {
            if (loadingLayout != null) {
                loadingLayout.setVisibility(View.INVISIBLE);
            }
            if (actionListener != null) {
                actionListener.onVideoStart();
            }
            if (!coverHidden) {
                playerView.stop();
            } else {
                if (actionListener != null) {
                    actionListener.onVideoShow(drawItem);
                }

                if (musicLayout != null) {
                    musicLayout.start();
                }

                reportVideoPlay();

                pausedByInfo = false;
                canSeek = true;
                lineBar.stopLoading();
                coverView.clearAnimation();
                Animation anim = getFadeAnimation();
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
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
            // Completion pins lastPosition so that the next over-report gives 100 percent. The map
            // below carries the same item fields as the play and pause maps and goes to the host
            // listener, the video listener and the luck listener.
            lastPosition = Integer.MAX_VALUE;
            Map map = new HashMap<String, Object>();
            if (drawItem != null) {
                map.put("group_id", drawItem.getGroupId());
                map.put("extra", drawItem.getExtra());
                if (reporter != null) {
                    map.put("category_name", CategoryUtils.getCategoryName(category, subCategory));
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
            if (actionListener != null && actionListener.getVideoListener() != null) {
                actionListener.getVideoListener().onVideoComplete(drawItem);
            }

            // Categories 1 and 11 go to the grid luck listener, all others to the draw listener.
            // drawParams.mDisableLuckView suppresses the call, and with no drawParams at all the
            // call is made.
            IDPLuckListener listener;
            if (category == 1 || category == 11) {
                listener = LuckInfo.sGridListener;
            } else {
                listener = LuckInfo.sDrawListener;
            }
            if (listener != null) {
                if (drawParams == null || !drawParams.mDisableLuckView) {
                    listener.onDPVideoCompletion(map);
                }
            }

            if (actionListener != null) {
                actionListener.onVideoEnd(false);
            }
        }

        // Codes -9999, -9997, -9959 and -499981, and -9990 when the item has no video info, count
        // as reloadable. While retryCount is 0 one retry is made and the count becomes 1, so a
        // second reloadable error shows the error view and reports the over like any other error.
        @Override
        public void onError(int code, String msg, Throwable th) {
            boolean requireReload = false;
            if (code == -9999
                    || code == -9997
                    || code == -9959
                    || code == -499981
                    || (code == -9990 && drawItem.getVideo() == null)) {
                requireReload = true;
            }
            boolean retrable = retryCount < 1;
            if (requireReload && retrable) {

                retryCount++;
                // For -499981 the retry waits 500 ms: the error view is hidden and retryRunnable
                // is posted on it, which calls errorView.performRetry. Other reloadable codes
                // request a fresh play URL through loadPlayerUrl straight away.
                if (code == -499981) {
                    LG.d("DrawHolder", "retry delay 500 by " + code);
                    if (errorView != null) {
                        errorView.show(false);
                        errorView.postDelayed(retryRunnable, 500);
                    }
                } else {
                    loadPlayerUrl();
                }
            } else {
                errorView.show(true);
                reportVideoOver();
            }
        }

        @Override
        public void onInfo(int what, int extra) {
            // Info -42 pauses with the full pause report and marks pausedByInfo. Info -41 calls
            // resumeVideo only when that mark is set.
            if (what == -42) {
                pauseVideo();
                pausedByInfo = true;
            } else if (what == -41) {
                if (pausedByInfo) {
                    resumeVideo();
                }
            }
        }

        // Each tick raises lastPosition unless completion pinned it, moves the seek bar and pauses
        // playback when pauseOnProgress or followTipShown asks for it. Outside a drag it then
        // checks the item-ad, primary-ad and secondary-ad milestones in that order.
        @Override
        public void onProgress(long progress) {
            if (lastPosition < progress && lastPosition != Integer.MAX_VALUE) {
                lastPosition = progress;
            }
            if (seekLayout != null) {
                seekLayout.setProgress((int) progress);
            }
            if (pauseOnProgress && playerView != null && playerView.isPlaying()) {
                playerView.pause();
            }
            if (followTipShown && playerView != null && playerView.isPlaying()) {
                playerView.pause();
            }
            if (!seekDragging) {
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
     * Posted on errorView for the delayed -499981 retry. onRecycle removes it from errorView.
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
     * The secondary ad is skipped while it is on screen, after it has been shown once, and for any role
     * other than NONE.
     */
    private void checkSecondaryAd() {
        if (secondaryAdShowing || secondaryAdShown) {
            return;
        }
        if (this.drawParams.mRole != DPRole.NONE) {
            return;
        }
        // loadSecondaryAd returns at once when an ad is already held. The show below needs
        // secondaryAd to be set and requires this page to be current, a non-ad item, and an ad
        // bound to this same group id that is not itself an ad.
        loadSecondaryAd();
        if (this.secondaryAd != null) {
            if (actionListener != null
                    && actionListener.getCurrentPosition() == position
                    && !drawItem.isAd()
                    && this.secondaryAd.getDrawItem() != null
                    && this.secondaryAd.getDrawItem().getGroupId() == drawItem.getGroupId()
                    && !this.secondaryAd.getDrawItem().isAd()) {
                this.secondaryAd.show(actionListener.getActivity());
                // The ad is dropped and secondaryAdShown is set, so the ad is shown at most once
                // per holder.
                this.secondaryAd = null;
                secondaryAdShown = true;
            }
        }
    }

    private ImageView playIcon;
    private Animation mScaleAnimation;
    private Animation mFadeOutAnimation;
    private int mMediaType = 0;
    private boolean mPausedByUser = false;
    private boolean mOverReported = false;
    private String mCategory;
    private AdLoader itemAdLoader;
    private AdLoader extraAdHandler;

    /**
     * Requests the item ad for drawItem.getAdItem() through itemAdLoader. Nothing happens without
     * an item, outside the NONE role, without an ad code id, or when an ad is already held.
     */
    private void loadItemAd() {
        if (drawItem == null) {
            return;
        }
        if (drawParams.mRole != DPRole.NONE) {
            // 仅在无角色时展示广告
            return;
        }
        DrawItem adItem = drawItem.getAdItem();
        // Once an ad is held, no further load is issued for this holder.
        if (adItem == null || TextUtils.isEmpty(adItem.getAdCodeId()) || itemAd != null) {
            return;
        }
        AdRequest request = AdRequest.obtain();
        request.setCodeId(adItem.getAdCodeId());
        request.setDrawItem(drawItem);
        AdManager.getInstance().loadAd(itemAdLoader, request, new AdLoader.AdLoadListener() {
            @Override
            public void onAdLoaded(List<AdCallbacks> adList) {
                if (adList != null && !adList.isEmpty()) {
                    // Only the first ad of the result is used; the rest are ignored.
                    itemAd = adList.get(0);
                    if (itemAd != null) {
                        itemAd.setAdListener(new AdCallbacks.AdInteractionListener() {
                            @Override
                            public void onAdShow(AdCallbacks ad) {
                                if (authorNameText != null) {
                                    authorNameText.setVisibility(View.INVISIBLE);
                                }
                                if (descText != null) {
                                    descText.setVisibility(View.INVISIBLE);
                                }
                            }

                            @Override
                            public void onAdClick(View view, AdCallbacks ad) {
                            }

                            @Override
                            public void onAdTouch(AdCallbacks ad, float x, float y) {

                            }

                            @Override
                            public void onAdCreativeClick(View view, AdCallbacks ad) {

                            }

                            @Override
                            public void onAdError(AdCallbacks ad, String str, int code) {

                            }

                            @Override
                            public void onAdClose() {
                            }
                        });
                        // The ad is shown only when getActivity returns an Activity. Its show
                        // callbacks report the playing state to actionListener: true on start,
                        // false on skip, close or error.
                        if (actionListener.getActivity() instanceof Activity) {
                            itemAd.show(actionListener.getActivity(), new AdCallbacks.AdShowListener() {
                                @Override
                                public void onStart() {
                                    actionListener.setPlaying(true);
                                }

                                @Override
                                public void onSkip() {
                                    actionListener.setPlaying(false);
                                }

                                @Override
                                public void onClose() {
                                    actionListener.setPlaying(false);
                                }

                                // A failed show clears the ad container and restores the author
                                // name and description.
                                @Override
                                public void onError(int code, String str) {
                                    actionListener.setPlaying(false);
                                    if (adContainer != null) {
                                        adContainer.removeAllViews();
                                    }
                                    if (authorNameText != null) {
                                        authorNameText.setVisibility(View.VISIBLE);
                                    }
                                    if (descText != null) {
                                        descText.setVisibility(View.VISIBLE);
                                    }
                                }
                            });
                        }
                    }
                    // With an ad limit of zero the view is attached as soon as the ad loads.
                    // Otherwise attaching waits for milestone three in onProgress, or for onShow
                    // when the like-tip count is zero.
                    if (SdkSettings.getInstance().getAdLimit() == 0) {
                        attachAdView();
                    }
                }
            }

            @Override
            public void onAdLoadFail(int code, String str) {
            }
        });
    }

    /**
     * Puts the held item ad's view into adContainer. It requires role NONE, a held ad, an empty
     * container and an attached item, so a repeated call after a successful attach finds the
     * container non-empty and does nothing.
     */
    private void attachAdView() {
        if (drawParams.mRole != DPRole.NONE) {
            // 仅在无角色时展示广告
            return;
        }
        if (itemAd == null || adContainer == null) {
            return;
        }
        if (adContainer.getChildCount() != 0 || drawItem.isDetached()) {
            return;
        }
        // The ad view is attached only when the ad's item has the current item's id and
        // neither is detached, so a holder showing another item never gets that item's ad.
        if (itemAd.getDrawItem() != null && itemAd.getDrawItem().getGroupId() == drawItem.getGroupId() && !itemAd.getDrawItem().isDetached()) {
            View adView = itemAd.getView();
            // A view with a parent is skipped, because Android allows a View only one parent and
            // addView would throw for an attached view.
            if (adView == null || adView.getParent() != null) {
                return;
            }
            adContainer.removeAllViews();
            adContainer.addView(adView);
        }
    }

    /**
     * Ad-type items are those whose type is 171. The flag shows the ringtone views, turns on the
     * ad click reports and hides the comment controls.
     */
    private boolean isAdType() {
        return drawItem.getType() == 171;
    }


    /**
     * Lifts the text block, seek bar and line bar above the configured bottom offset. The margin
     * is clamped to between 0 and half the screen height, so on a 2000 px tall screen any value
     * over 1000 px becomes 1000. When the duration is over 15 and there is a cover, only the text
     * block rises a further 24 dp, which leaves room for the seek bar that bindData shows for such
     * items.
     */
    private void updateBottomMargins() {
        int bottomMargin = ScreenUtils.dp2px(DrawMetrics.calcBottomMargin(mMediaType, drawParams.mBottomOffset));

        // 底部偏移不小于 0，且不超过屏幕高度的一半
        if (bottomMargin < 0) bottomMargin = 0;
        int maxBottom = ScreenUtils.getScreenHeight(InnerManager.getContext()) / 2;
        bottomMargin = Math.min(bottomMargin, maxBottom);

        // 时长超过 15 且有封面时，底部文字区额外上移
        int extraOffset = 0;
        if (drawItem.getVideoDuration() > 15 && drawItem.getCover() != null) {
            extraOffset = ScreenUtils.dp2px(24.0f);
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) contentLayout.getLayoutParams();
        lp.bottomMargin = bottomMargin + extraOffset;
        contentLayout.setLayoutParams(lp);
        lp = (ViewGroup.MarginLayoutParams) seekLayout.getLayoutParams();
        lp.bottomMargin = bottomMargin;
        seekLayout.setLayoutParams(lp);

        lp = (ViewGroup.MarginLayoutParams) lineBar.getLayoutParams();
        lp.bottomMargin = bottomMargin;
        lineBar.setLayoutParams(lp);
    }

    /**
     * Flips the like state from whatever the item or DrawHelper currently holds, not from which
     * button callback fired. For example, a liked item with 10 likes becomes unliked with 9, an
     * unlike report is sent and the count text is updated. Nothing happens while DrawHelper locks
     * this group id.
     */
    private void toggleLike() {
        if (DrawHelper.isLikeLocked(drawItem.getGroupId())) {
            return;
        }
        boolean isLiked = drawItem.isLiked() || DrawHelper.isLiked(drawItem.getGroupId());
        if (isLiked) {
            drawItem.setLiked(false);
            drawItem.setLikeCount(drawItem.getLikeCount() - 1);
            likeCountText.setText(CountFormatter.format(drawItem.getLikeCount(), 2));
            DrawHelper.reportUnlike(drawItem, scene);
        } else {
            drawItem.setLiked(true);
            drawItem.setLikeCount(drawItem.getLikeCount() + 1);
            likeCountText.setText(CountFormatter.format(drawItem.getLikeCount(), 2));
            DrawHelper.reportLike(drawItem, scene);
        }
        // The reporter receives the new state, which is the inverse of isLiked as read before the
        // flip.
        reporter.reportLikeClick(!isLiked, drawItem, mMediaType, position, subCategory);
    }

    /**
     * Lazily built and shared: scales from 1.5x down to 1x about the view centre in 150 ms with
     * acceleration, and keeps the end state. It plays on the pause icon.
     */
    private Animation getScaleAnimation() {
        if (mScaleAnimation == null) {
            mScaleAnimation = new ScaleAnimation(1.5f, 1f, 1.5f, 1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
            mScaleAnimation.setFillAfter(true);
            mScaleAnimation.setDuration(150);
            mScaleAnimation.setInterpolator(new AccelerateInterpolator());
        }
        return mScaleAnimation;
    }

    /**
     * Lazily built 300 ms fade from opaque to transparent that keeps the end state. onFirstFrame
     * uses it to hide the cover.
     */
    private Animation getFadeAnimation() {
        if (mFadeOutAnimation == null) {
            mFadeOutAnimation = new AlphaAnimation(1f, 0f);
            mFadeOutAnimation.setFillAfter(true);
            mFadeOutAnimation.setDuration(300);
        }
        return mFadeOutAnimation;
    }

    private boolean mIsPlaying = false;

    /**
     * Sound start: reports a start, runs onVideoStarted with the delayed spinner enabled, and for
     * ad-type items also reports an ad start.
     */
    private void startVideo() {
        reporter.reportStart();
        onVideoStarted(true);
        if (isAdType()) {
            reporter.reportAdStart(drawItem);
        }
    }

    /**
     * Marks that playback was requested, which enables tap toggling and setPlaying. The sound path
     * also reports starts, while the silent path only updates the view state.
     */
    private void playVideo(boolean sound) {
        mPlayRequested = true;
        if (sound) {
            startVideo();
        } else {
            onVideoStarted(false);
        }
    }

    /**
     * Reports the over before releasing, while the player can still return its position and
     * durations, then clears the play icon and cover animations.
     */
    private void releasePlayer() {
        reportVideoOver();
        mIsPlaying = false;
        playerView.release();
        playIcon.clearAnimation();
        coverView.clearAnimation();
    }


    // ===================== 前后台切换 =====================

    private volatile boolean mIsPauseByHome = false;

    /**
     * Records a background pause so that resumeFromHome knows to act. The player is paused and the
     * animations cleared only when it is actually playing.
     */
    private void pauseByHome() {
        mIsPlaying = false;
        mIsPauseByHome = true;
        LG.i("DrawHolder", "pause3 mIsPlaying = false, mIsPauseByHome = true");
        if (playerView != null && playerView.isPlaying()) {
            playerView.pause();
            playIcon.clearAnimation();
            coverView.clearAnimation();
        }
    }

    /**
     * Acts only after a pauseByHome. A visible play icon marks a pause the user chose by tapping,
     * so nothing resumes then. For role NONE the marquee, when there is music, and the music disk
     * start again.
     */
    private void resumeFromHome() {
        if (mIsPauseByHome && playerView != null) {
            mIsPauseByHome = false;

            if (playIcon.isShown()) {
                return;
            }
            if (!mPausedByUser) {
                onVideoStarted(false);
            }
            if (drawParams.mRole == DPRole.NONE) {
                if (drawItem.hasMusic()) {
                    marqueeView.start();
                }
                musicLayout.start();
            }
        }
    }

    private TextView textView;
    private int status = 0;
    private boolean playReported = false;
    private boolean urlRequested = false;

    /**
     * Shows the follow tip with fixed texts in place of the text block. The tip's button is
     * visible only when the draw channel type is 3.
     */
    private void showFollowTip() {
        if (followTip != null) {
            followTip.setVisibility(View.VISIBLE);
            followTip.setTexts("近期关注更新都看完了", "去推荐页");
            followTip.setButtonVisible(isDrawChannel());
        }
        if (contentLayout != null) {
            contentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the play report, and only when reporter.reportPlay returns true does it build the item
     * map and notify the host listener, the video listener and the luck listener. The video type
     * defaults to "online_video" without actionListener, and the local type is looked up only for
     * "cache_video", otherwise it is the string "null".
     */
    private void reportVideoPlay() {
        String videoType = actionListener != null ? actionListener.getVideoType(drawItem) : "online_video";
        String localType = "cache_video".equals(videoType) && actionListener != null ? actionListener.getLocalType() : "null";
        long cacheSize = actionListener != null ? actionListener.getCacheSize() : 0L;
        if (reporter == null || !reporter.reportPlay(drawItem, category, enterSource, position, subCategory, videoType, localType, cacheSize, drawParams != null ? drawParams.mRole : DPRole.NONE)) {
            return;
        }
        Map map = new HashMap<String, Object>();
        map.put("group_id", drawItem.getGroupId());
        map.put("category_name", CategoryUtils.getCategoryName(category, subCategory));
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
        // Video width and height are included only when video info is present.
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
        IDPLuckListener luckListener = (category == 1 || category == 11) ? LuckInfo.sGridListener : LuckInfo.sDrawListener;
        if (luckListener != null && (drawParams == null || !drawParams.mDisableLuckView)) {
            luckListener.onDPVideoPlay(map);
        }
    }

    /**
     * Closes one watch segment. lastPosition is first raised to the player position unless
     * completion pinned it. The watch time is the watched total minus startTime: with startTime -1
     * and 8000 watched the report is 8000 and startTime becomes 8000, and a later call at 12000
     * reports 4000. A zero duration forces both watch time and percent to 0.
     */
    private void reportVideoOver() {
        if (playerView != null && lastPosition < playerView.getCurrentPosition() && lastPosition != Integer.MAX_VALUE) {
            lastPosition = playerView.getCurrentPosition();
        }
        long duration = playerView != null ? playerView.getDuration() : 0;
        long watchedDuration = playerView != null ? playerView.getWatchedDuration() : 0;
        // only the time watched since the previous report is counted
        long watchDuration = startTime > -1 && watchedDuration > 0 ? (watchedDuration - startTime) : watchedDuration;
        startTime = watchedDuration;
        if (duration == 0) {
            watchDuration = 0;
        }
        // For example, lastPosition 15000 of a 20000 duration gives 75, and a pinned lastPosition
        // is capped to 100.
        int percent = Math.min((int) ((duration == 0 ? 0 : lastPosition / (float) duration) * 100), 100);
        String videoType = actionListener != null ? actionListener.getVideoType(drawItem) : "online_video";
        String localType = "cache_video".equals(videoType) && actionListener != null ? actionListener.getLocalType() : "null";
        long cacheSize = actionListener != null ? actionListener.getCacheSize() : 0L;
        // As with the play report, host and luck callbacks fire only when the reporter accepts the
        // over report.
        if (reporter == null || !reporter.reportOver(drawItem, category, enterSource, position, watchDuration, percent, subCategory, videoType, localType, cacheSize, drawParams != null ? drawParams.mRole : DPRole.NONE)) {
            return;
        }
        Map map = new HashMap<String, Object>();
        map.put("group_id", drawItem.getGroupId());
        map.put("percent", percent);
        map.put("duration", watchDuration);
        map.put("category_name", CategoryUtils.getCategoryName(category, subCategory));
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

    /**
     * Fetches fresh play info for the item's video key. Without an item or key the error view is
     * shown and an over is reported straight away.
     */
    private void loadPlayerUrl() {
        if (drawItem == null || drawItem.getVideoKey() == null) {
            errorView.show(true);
            reportVideoOver();
            return;
        }
        ApiManager.getInstance().requestVideo(scene, drawItem.getVideoKey(), new RequestCallback<SettingPayloadData>() {
            @Override
            public void onSuccess(SettingPayloadData response) {
                try {
                    PlayInfo payload = response.getData();
                    // The payload is taken when it has a video id and a play list, and either the
                    // item has no video id yet or the ids match. The player is then reset to the
                    // new URL, the error view hidden and the view state restarted, and the host is
                    // told. Every other outcome, including an exception, falls through to the
                    // error view and an over report.
                    if (drawItem != null && payload != null && payload.getVideoId() != null && payload.getPlayList() != null) {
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
                            return;
                        }
                    }
                } catch (Throwable e) {
                }
                errorView.show(true);
                reportVideoOver();
            }

            @Override
            public void onFailure(int code, String msg, @Nullable SettingPayloadData response) {
                errorView.show(true);
                reportVideoOver();
            }
        });
    }

    private static final String TAG = "DrawHolder";

    private String authorId;

    /**
     * Marks the seek layout paused, reports a pause and sends an item map with the current
     * position as "duration" to the host, video and luck listeners. It ends with reportVideoOver,
     * so each pause also closes the current watch segment.
     */
    private void pauseVideo() {
        seekLayout.setPaused(true);
        String categoryName = "";
        if (reporter != null) {
            reporter.reportPause(drawItem, category, subCategory);
            categoryName = CategoryUtils.getCategoryName(category, subCategory);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("group_id", drawItem.getGroupId());
        params.put("category_name", categoryName);
        params.put("duration", playerView != null ? playerView.getCurrentPosition() : 0L);
        params.put("extra", drawItem.getExtra());
        params.put("title", drawItem.getTitle());
        params.put("content_type", drawItem.getContentType());
        params.put("video_duration", drawItem.getVideoDuration());
        params.put("video_size", drawItem.getVideoSize());
        params.put("category", drawItem.getCategory());
        if (drawItem.getAuthor() != null) {
            params.put("author_name", drawItem.getAuthor().getName());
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
        if (category == 1 || category == 11) {
            dpLuckListener = LuckInfo.sGridListener;
        } else {
            dpLuckListener = LuckInfo.sDrawListener;
        }
        if (dpLuckListener != null && (drawParams == null || !drawParams.mDisableLuckView)) {
            dpLuckListener.onDPVideoPause(params);
        }
        reportVideoOver();
    }

    private boolean isFollowHidden() {
        return drawParams.mIsHideFollow;
    }

    /**
     * Clears the paused mark on the seek layout. The play icon is hidden only for role USER, and a
     * continue is reported to the same three listeners as a pause, with an item map that has no
     * duration.
     */
    private void resumeVideo() {
        seekLayout.setPaused(false);
        if (drawParams.mRole == DPRole.USER) {
            playIcon.clearAnimation();
            playIcon.setVisibility(View.GONE);
        }

        String categoryName = "";
        if (reporter != null) {
            reporter.reportContinue(drawItem, category, subCategory);
            categoryName = CategoryUtils.getCategoryName(category, subCategory);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("group_id", drawItem.getGroupId());
        params.put("category_name", categoryName);
        params.put("extra", drawItem.getExtra());
        params.put("title", drawItem.getTitle());
        params.put("content_type", drawItem.getContentType());
        params.put("video_duration", drawItem.getVideoDuration());
        params.put("video_size", drawItem.getVideoSize());
        params.put("category", drawItem.getCategory());
        if (drawItem.getAuthor() != null) {
            params.put("author_name", drawItem.getAuthor().getName());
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

    /**
     * The draw channel type 3 is the only one for which the follow tip shows its button.
     */
    private boolean isDrawChannel() {
        return drawParams.mDrawChannelType == 3;
    }

    /**
     * Opens the author page with tab type 1 and the given source as its scene. It does nothing
     * with no view or when the author page is disabled in settings. In category 2 the activity
     * hosting the view is finished instead.
     */
    private void openAuthor(String source, View view, DrawItem drawItem) {
        if (view == null) {
            return;
        }
        if (!SdkSettings.getInstance().isAuthorPageEnabled()) {
            return;
        }
        if (category == 2 && view.getContext() instanceof Activity) {
            ((Activity) view.getContext()).finish();
            return;
        }
        Author author = drawItem.getAuthor();
        ParamsBuilder params = ParamsBuilder.create();
        params.setTabType(1);
        params.setDrawParams(drawParams);
        params.setScene(source);
        DPAuthor2Activity.start(drawItem, author, scene, authorId, params, extraParams);
    }

    // Played percentage (integer) is compared with the configured threshold
    private void checkMilestoneOne(boolean force) {
        if (!firstAdShown && playerView != null
                && SdkSettings.getInstance().getMilestoneOnePercent() > 0) {
            long duration = playerView != null ? playerView.getDuration() : 0L;
            long progress = seekLayout.getProgress();
            // For example, progress 6000 with duration 20000 gives 6000 * 100 / 20000 = 30, so a
            // threshold of 30 fires. A zero duration yields 0, which never reaches a positive
            // threshold.
            long percent = duration != 0L ? progress * 100L / duration
                    : 0L;
            if (percent >= SdkSettings.getInstance().getMilestoneOnePercent()) {
                // tryShowAd itself checks the role, the shown and showing flags, the current page
                // and that the ad belongs to this item, so this can run on every tick until the ad
                // is shown.
                tryShowAd();
            }
        }
    }

    private void checkMilestoneTwo(boolean force) {
        if (!secondaryAdShown && playerView != null
                && SdkSettings.getInstance().getMilestoneTwoPercent() > 0) {
            long duration = playerView != null ? playerView.getDuration() : 0L;
            long progress = seekLayout.getProgress();
            long percent = duration != 0L ? progress * 100L / duration
                    : 0L;
            if (percent >= SdkSettings.getInstance().getMilestoneTwoPercent()) {
                // The same percent rule, but for the secondary ad. checkSecondaryAd sets
                // secondaryAdShown only once it actually shows, so the check repeats on later
                // ticks until then.
                checkSecondaryAd();
            }
        }
    }

    private void checkMilestoneThree(boolean force) {
        if (!itemAdShown && playerView != null
                && SdkSettings.getInstance().getMilestoneThreePercent() > 0) {
            long duration = playerView != null ? playerView.getDuration() : 0L;
            long progress = seekLayout.getProgress();
            long percent = duration != 0L ? progress * 100L / duration
                    : 0L;
            if (percent >= SdkSettings.getInstance().getMilestoneThreePercent()) {
                // itemAdShown is set before attachAdView, so this milestone fires once per binding
                // even when attaching finds nothing to attach.
                itemAdShown = true;
                attachAdView();
            }
        }
    }

    private void updateLoadingVisibility(boolean show) {
        if (show) {
            contentLayout.setVisibility(View.GONE);
            playIcon.setVisibility(View.GONE);
        } else if (drawParams.mRole == DPRole.NONE) {
            contentLayout.setVisibility(View.VISIBLE);
        }
    }

    private void reportLike(boolean isUp) {
        if (drawParams != null && drawParams.mListener != null && drawItem != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("group_id", drawItem.getGroupId());
            if (reporter != null) {
                params.put("category_name", CategoryUtils.getCategoryName(category, subCategory));
            }
            drawParams.mListener.onDPClickLike(isUp, params);
            LG.d(TAG, "onDPClickLike isLike = " + isUp + ", map = " + params.toString());
        }
    }

    /**
     * Puts the page into the playing state: the cover is marked hidden, so the next first frame
     * fades it, and the play icon and error view are cleared. After 300 ms, if the player still
     * cannot seek, the line bar starts its loading animation, and on a sound start the spinner
     * appears and a ShowLoadingEvent is sent.
     */
    private void onVideoStarted(boolean sound) {
        coverHidden = true;
        playIcon.clearAnimation();
        playIcon.setVisibility(View.GONE);
        errorView.show(false);
        playerView.notifyRenderStart();
        lineBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!canSeek) {
                    lineBar.startAnim();
                }
            }
        }, 300L);

        if (sound && loadingLayout != null) {
            loadingLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!canSeek) {
                        new com.bytedance.sdk.dp.proguard.event.ShowLoadingEvent()
                                .send();
                        loadingLayout.setVisibility(View.VISIBLE);
                    }
                }
            }, 300L);
        }
    }

    /**
     * Any role other than NONE hides the text block and the follow tip and turns off the like
     * animation. Role USER also hides the seek bar. It runs after the other visibility changes in
     * bindData, onShow and onReset so that these views stay hidden.
     */
    private void applyRoleVisibility() {
        if (drawParams.mRole != DPRole.NONE) {
            contentLayout.setVisibility(View.GONE);
            followTip.setVisibility(View.GONE);
            likeAnimLayout.setCanShowLikeAnim(false);
            if (drawParams.mRole == DPRole.USER) {
                seekLayout.setVisibility(View.GONE);
            }
        }
    }


    private AdLoader secondaryAdLoader;  // 副广告


    private AdLoader firstAdLoader;  // 首条广告


    private volatile boolean userPaused = false;







    private AnimatorSet followSequence;








    /**
     * Animates the follow icon for 400 ms: it shrinks to 0.2x, turns through 90 degrees and back,
     * and switches to the followed image once the progress passes 0.75. A separate 150 ms animator
     * with a 400 ms delay ends at about 550 ms and calls updateFollowIcon, which then hides the
     * icon because the author is now followed.
     */
    private void playFollowPulse() {
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(followIcon, "scaleX",
                1f, 0.7f, 0.4f, 0.2f, 1f);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(followIcon, "scaleY",
                1f, 0.7f, 0.4f, 0.2f, 1f);
        ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(followIcon, "rotation",
                0f, 30f, 60f, 90f, 0f);
        ValueAnimator imageSwitchAnim = ValueAnimator.ofFloat(0, 1);
        imageSwitchAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (float) valueAnimator.getAnimatedValue();
                followIcon.setImageResource(value > 0.75f ? R.drawable.ttdp_follow_yes : R.drawable.ttdp_follow_no);
            }
        });

        AnimatorSet set = new AnimatorSet().setDuration(400);
        set.playTogether(scaleXAnim, scaleYAnim, rotateAnim, imageSwitchAnim);
        set.start();

        ValueAnimator followAnim = ValueAnimator.ofFloat(0, 0).setDuration(150);
        followAnim.setStartDelay(400);
        followAnim.addListener(new AnimatorEndAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                updateFollowIcon();
            }
        });
        followAnim.start();
    }

    /**
     * Shows the follow success banner. The content padding is removed and the text block slides
     * from its old Y plus the banner height back to its Y in 400 ms, then after a 3000 ms hold the
     * banner is hidden and the top padding restored. A running sequence is cancelled first so that
     * repeated follows do not overlap.
     */
    private void animateFollowSuccess() {
        followSuccLayout.setVisibility(View.VISIBLE);
        contentLayout.setPadding(0, 0, 0, 0);
        if (followSequence != null) {
            followSequence.cancel();
            followSequence.removeAllListeners();
        }
        float translationY = contentLayout.getY() + DPDrawFollowSuccLayout.HEIGHT;
        float startY = contentLayout.getY();
        ObjectAnimator end = ObjectAnimator.ofFloat(contentLayout, "y", translationY, startY).setDuration(400);
        ValueAnimator animator = ValueAnimator.ofInt(0, 1).setDuration(3000);
        animator.addListener(new AnimatorEndAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animation.removeAllListeners();
                if (followSuccLayout != null) {
                    followSuccLayout.setVisibility(View.GONE);
                }
                if (contentLayout != null) {
                    contentLayout.setPadding(0, DPDrawFollowSuccLayout.HEIGHT, 0, 0);
                }
            }
        });
        followSequence = new AnimatorSet();
        followSequence.playSequentially(end, animator);
        followSequence.start();
    }

    /**
     * For role NONE only. The icon is INVISIBLE, keeping its space, when the author is followed or
     * follow is hidden in the params, and its image tracks the followed state.
     */
    private void updateFollowIcon() {
        if (drawParams.mRole != DPRole.NONE) {
            return;
        }
        if (followIcon != null) {
            boolean following = DrawUtils.isFollowing(drawItem.getAuthor());
            followIcon.setVisibility(following || isFollowHidden() ? View.INVISIBLE : View.VISIBLE);
            followIcon.setImageResource(following ? R.drawable.ttdp_follow_yes : R.drawable.ttdp_follow_no);
        }
    }

    /**
     * Requests the primary ad for this item at most once at a time. Nothing happens without an
     * item, outside the NONE role, without an ad code, while a request is in flight or while a
     * loaded ad is still unshown.
     */
    private void loadPrimaryAd() {
        if (drawItem == null) {
            return;
        }
        if (drawParams.mRole != DPRole.NONE) {
            return;
        }

        DrawItem firstAd = drawItem.getPrimaryAd();
        if (firstAd == null || TextUtils.isEmpty(firstAd.getAdCodeId())) {
            return;
        }

        if (firstAdVideo != null || firstAdLoading) {
            return;
        }
        // Set before the request and cleared in both callbacks, so a failed load allows a new
        // attempt on the next tryShowAd.
        firstAdLoading = true;

        AdRequest request = AdRequest.obtain();
        request.setCodeId(firstAd.getAdCodeId());
        request.setDrawItem(drawItem);
        AdManager.getInstance().loadAd(firstAdLoader, request, new AdLoader.AdLoadListener() {

            @Override
            public void onAdLoaded(List<AdCallbacks> list) {
                firstAdLoading = false;
                if (list == null || list.isEmpty()) {
                    return;
                }

                // Only the first ad of the result is kept.
                firstAdVideo = list.get(0);
                if (firstAdVideo != null) {
                    firstAdVideo.setCallback(new AdCallbacks.SimpleCallback() {
                        @Override
                        public void onVideoComplete(AdCallbacks ad) {
                            LG.d("DrawHolder", "onVideoComplete");
                        }

                        @Override
                        public void onSkippedVideo(AdCallbacks ad) {
                            LG.d("DrawHolder", "onSkippedVideo");
                        }

                        @Override
                        public void onAdClose(AdCallbacks ad) {
                            LG.d("DrawHolder", "onAdClose");
                            // Closing the ad restarts the player when it is stopped and userPaused
                            // is not set, after onAdShow paused it.
                            firstAdShowing = false;
                            if (!userPaused) {
                                if (playerView != null && !playerView.isPlaying()) {
                                    playerView.start();
                                }
                            }
                        }

                        @Override
                        public void onAdShow(AdCallbacks ad) {
                            LG.d("DrawHolder", "onAdShow");
                            firstAdShowing = true;
                            if (playerView != null && playerView.isPlaying()) {
                                playerView.pause();
                            }
                        }

                        @Override
                        public void onAdVideoBarClick(AdCallbacks ad) {
                            LG.d("DrawHolder", "onAdVideoBarClick");
                        }
                    });
                }
                // A first-ad flag of zero shows the ad right after loading, without waiting for
                // milestone one or onShow.
                if (SdkSettings.getInstance().getFirstAdFlag() == 0 && firstAdVideo != null) {
                    tryShowAd();
                }
            }

            @Override
            public void onAdLoadFail(int code, String message) {
                firstAdLoading = false;
            }
        });
    }

    /**
     * Shows the held primary ad once per binding. It needs role NONE, no ad showing or already
     * shown, a held ad, this page being current, a non-ad item, and an ad bound to this same group
     * id that is not itself an ad. When no ad is held it starts a load first.
     */
    private void tryShowAd() {
        if (drawParams.mRole != DPRole.NONE) {
            return;
        }
        if (firstAdShowing || firstAdShown) {
            return;
        }

        loadPrimaryAd();
        if (firstAdVideo == null)
            return;

        DrawAdapter.DrawActionListener listener = actionListener;
        if (listener == null || listener.getCurrentPosition() != position) {
            return;
        }
        if (drawItem.isAd()) {
            return;
        }

        // the loaded ad must belong to the current item
        if (firstAdVideo.getDrawItem() == null
                || firstAdVideo.getDrawItem().getGroupId() != drawItem.getGroupId()
                || firstAdVideo.getDrawItem().isAd()) {
            return;
        }
        firstAdVideo.show(listener.getActivity());
        // Clearing the ad and setting firstAdShown stops any further show until onReset clears the
        // flag.
        firstAdVideo = null;
        firstAdShown = true;
    }

    /**
     * Requests the secondary ad through secondaryAdLoader for role NONE when the item names an ad
     * code id. A new request is skipped only while secondaryAd holds an ad.
     */
    private void loadSecondaryAd() {
        if (drawItem == null) {
            return;
        }
        if (drawParams.mRole != DPRole.NONE) {
            return;
        }

        DrawItem secondAd = drawItem.getSecondaryAd();
        if (secondAd == null || TextUtils.isEmpty(secondAd.getAdCodeId())) {
            return;
        }

        if (secondaryAd != null) {
            return;
        }

        AdRequest request = AdRequest.obtain();
        request.setCodeId(secondAd.getAdCodeId());
        request.setDrawItem(drawItem);
        AdManager.getInstance().loadAd(secondaryAdLoader, request, new AdLoader.AdLoadListener() {

            @Override
            public void onAdLoaded(List<AdCallbacks> list) {
                if (list == null || list.isEmpty()) {
                    return;
                }

                // Only the first ad of the result is kept. Its callbacks pause the player while it
                // shows and restart it on close unless userPaused is set.
                secondaryAd = list.get(0);
                if (secondaryAd != null) {
                    secondaryAd.setCallback(new AdCallbacks.SimpleCallback() {
                        @Override
                        public void onVideoComplete(AdCallbacks ad) {
                            LG.d("DrawHolder", "onVideoComplete");
                        }

                        @Override
                        public void onSkippedVideo(AdCallbacks ad) {
                            LG.d("DrawHolder", "onSkippedVideo");
                        }

                        @Override
                        public void onAdClose(AdCallbacks ad) {
                            LG.d("DrawHolder", "onAdClose");
                            secondaryAdShowing = false;
                            if (!userPaused) {
                                if (playerView != null && !playerView.isPlaying()) {
                                    playerView.start();
                                }
                            }
                        }

                        @Override
                        public void onAdShow(AdCallbacks ad) {
                            LG.d("DrawHolder", "onAdShow");
                            // secondaryAdShowing is true between onAdShow and onAdClose.
                            secondaryAdShowing = true;
                            if (playerView != null && playerView.isPlaying()) {
                                playerView.pause();
                            }
                        }

                        @Override
                        public void onAdVideoBarClick(AdCallbacks ad) {
                            LG.d("DrawHolder", "onAdVideoBarClick");
                        }
                    });
                }

                // A second-ad flag of zero checks for an immediate show, which still requires this
                // page to be current and the milestone conditions in checkSecondaryAd.
                if (SdkSettings.getInstance().getSecondAdFlag() == 0 && secondaryAd != null) {
                    checkSecondaryAd();
                }
            }

            @Override
            public void onAdLoadFail(int code, String message) {

            }
        });
    }


    private ImageView musicIcon;
    private TextView expandText;

    private int loadCount = 0;
    private volatile boolean isPaused = false;


    private String referrer;

    @Override
    protected void onRecycle() {
        // Unregister from the event bus first so the recycled holder no longer receives ad events
        // while its views are torn down.
        EventCenter.getInstance().unregister(eventListener);
        if (errorView != null) {
            // Drops any pending retryRunnable so it cannot run against a view that now belongs to
            // another item.
            errorView.removeCallbacks(retryRunnable);
        }
        if (playerView != null) {
            playerView.setVideoListener(null);
            playerView.release();
        }
        if (itemAd != null) {
            itemAd.release();
            // Nulled so a later recycle finds nothing and does not release the ad twice.
            itemAd = null;
        }
        if (likeButton != null) {
            likeButton.cancel();
        }
        if (adContainer != null) {
            adContainer.removeAllViews();
        }
        if (musicIcon != null) {
            musicIcon.clearAnimation();
            musicIcon.setVisibility(View.GONE);
        }
        // The cover and avatar images are released and the cover hidden, so a recycled view does
        // not show the previous item's pictures.
        if (coverView != null) {
            coverView.clearAnimation();
            coverView.setVisibility(View.GONE);
            coverView.setImageDrawable(null);
        }
        if (authorAvatar != null) {
            authorAvatar.setImageDrawable(null);
        }
        // The music disk stops and drops its image, and the marquee, line bar, like animation and
        // spinner are stopped or reset in the same way.
        if (musicLayout != null) {
            musicLayout.stop();
            if (musicLayout.getIconView() != null) {
                musicLayout.getIconView().setImageDrawable(null);
            }
        }
        if (marqueeView != null) {
            marqueeView.stop();
        }
        if (lineBar != null) {
            lineBar.release();
        }
        if (likeAnimLayout != null) {
            likeAnimLayout.reset();
        }
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.INVISIBLE);
        }
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet.removeAllListeners();
        }
    }

    /**
     * Ignores counts for other group ids. The text comes from drawItem.getCommentCount(), using
     * the placeholder string at zero or below, and the count argument is passed only to the
     * superclass.
     */
    @Override
    public void bindCommentCount(long groupId, int count) {
        super.bindCommentCount(groupId, count);
        if (drawItem.getGroupId() != groupId) {
            return;
        }
        if (drawItem.getCommentCount() > 0) {
            commentCountText.setText(CountFormatter.format(drawItem.getCommentCount(),
                    2));
        } else {
            commentCountText.setText(R.string.ttdp_str_comment_tag1);
        }
    }

    /**
     * Showing the tip hides the text block and sets the fixed tip texts, with the button hidden on
     * the last item. Hiding it brings the text block back.
     */
    @Override
    public void showNoMoreTip(boolean show) {
        super.showNoMoreTip(show);
        if (show) {
            if (followTip != null) {
                followTip.setVisibility(View.VISIBLE);
                followTip.setTexts("没有更多关注内容了", "去推荐页");
                followTip.setButtonVisible(!isLastItem());
            }
            if (contentLayout != null) {
                contentLayout.setVisibility(View.GONE);
            }
        } else {
            if (followTip != null) {
                followTip.setVisibility(View.GONE);
            }
            if (contentLayout != null) {
                contentLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Called when the page comes on screen. It starts playback with sound, and for role NONE it
     * makes the author name and description visible again after an item ad hid them.
     */
    @Override
    public void onShow() {
        super.onShow();

        playVideo(true);

        if (drawParams.mRole == DPRole.NONE) {
            if (authorNameText != null) {
                authorNameText.setVisibility(View.VISIBLE);
            }
            if (descText != null) {
                descText.setVisibility(View.VISIBLE);
            }
        }

        // Each of these steps runs only when its SdkSettings count is exactly zero.
        if (SdkSettings.getInstance().getAdCount() == 0) {
            tryShowAd();
        }
        if (SdkSettings.getInstance().getFollowTipCount() == 0) {
            updateFollowIcon();
        }
        if (SdkSettings.getInstance().getLikeTipCount() == 0) {
            attachAdView();
        }
        // When the adapter's current position is exactly one past this holder and greater than
        // zero, and the item has no ad loaded, the item is marked ad-visible and the follow tip is
        // shown. For role NONE only.
        if (drawParams.mRole == DPRole.NONE && drawItem != null && !drawItem.isAdLoaded() && actionListener != null
                && actionListener.getCurrentPosition() > 0 && actionListener.getCurrentPosition() == position + 1) {
            drawItem.setAdVisible(true);
            showFollowTip();
        }

        applyRoleVisibility();
    }

    /**
     * Leaving the screen pauses like a background pause, so onResume can resume it.
     */
    @Override
    public void onHide() {
        super.onHide();
        pauseByHome();
    }

    /**
     * Reports and releases playback, then clears the per-binding ad milestones, the seek drag, the
     * pause-by-info mark and the watch start, so a rebound item can show its ads again. Unless
     * this is the last item, the text block gets its top padding back for the success banner.
     */
    @Override
    public void onReset() {
        super.onReset();

        releasePlayer();
        pausedByInfo = false;
        startTime = -1L;
        firstAdShown = false;
        secondaryAdShown = false;
        itemAdShown = false;
        seekDragging = false;

        if (adContainer != null) {
            adContainer.removeAllViews();
        }

        if (followTip != null) {
            followTip.setVisibility(View.GONE);
        }

        if (contentLayout != null) {
            contentLayout.setVisibility(View.VISIBLE);
            if (!isLastItem()) {
                contentLayout.setPadding(0, DPDrawFollowSuccLayout.HEIGHT, 0, 0);
            }
        }

        if (followSuccLayout != null) {
            followSuccLayout.setVisibility(View.GONE);
        }

        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet.removeAllListeners();
        }

        // An expanded description is folded back: it is set to CONTRACT, the expand label restored
        // and the label moved from below the scroll view to its bottom edge, the same layout as
        // the collapse branch of the expand click handler in bindData.
        if (descText != null && descText.canExpand() && !DPExpandableTextView.Status.CONTRACT
                .equals(descText.getStatus())) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) expandText
                    .getLayoutParams();
            descText.setStatus(DPExpandableTextView.Status.CONTRACT);
            expandText.setText(getContext().getResources().getString(R.string.ttdp_expand_text));
            params.removeRule(RelativeLayout.BELOW);
            params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.ttdp_draw_item_desc_scroll_view);
            expandText.setLayoutParams(params);
        }

        applyRoleVisibility();
    }

    /**
     * Returning to the foreground resumes only when pauseByHome marked the pause.
     */
    @Override
    public void onResume() {
        super.onResume();
        resumeFromHome();
    }

    /**
     * Opens search for the item's trending words as "short_video", then sends a
     * "trending_words_click" event with the same group, category, enter-from, scene and component
     * fields.
     */
    @Override
    public void onWordsClick() {
        super.onWordsClick();
        DPSearchActivity.start(getContext(), scene, ReportUtils.getEnterFrom(drawItem,
                        category, subCategory), drawItem.getGroupId(), drawItem.getWordsContent(), "short_video",
                referrer, CategoryUtils.getCategoryName(category, subCategory),
                ReportUtils.getSceneType(category), ReportUtils.getComponentType(category),
                extraParams);

        EventBuilder builder = EventBuilder.create(scene, "trending_words_click", referrer,
                extraParams);
        builder.put("group_id", drawItem.getGroupId());
        builder.put("category_server", drawItem.getCategoryServer());
        builder.put("category_name", CategoryUtils.getCategoryName(category, subCategory));
        builder.put("enter_from", ReportUtils.getEnterFrom(drawItem, category, subCategory));
        builder.put("words_content", drawItem.getWordsContent());
        builder.put("group_type", "short_video");
        builder.put("scene_type", ReportUtils.getSceneType(category));
        builder.put("component_type", ReportUtils.getComponentType(category));
        builder.send();
    }

    private TextView publishTimeText;
    private ImageView commentIcon;


    private View copyLinkView;

    private int watchTimes = 0;



    private String eventFrom;


    /**
     * Logs a "live_icon_click" event with the group, category and enter-from, then opens the live
     * play page.
     */
    @Override
    public void onLiveIconClick() {
        super.onLiveIconClick();

        EventBuilder eventLog = EventBuilder.create(scene, "live_icon_click", eventFrom, extraParams);
        eventLog.put("group_id", drawItem.getGroupId());
        eventLog.put("category_server", drawItem.getCategoryServer());
        eventLog.put("category_name", CategoryUtils.getCategoryName(category, subCategory));
        eventLog.put("enter_from", ReportUtils.getEnterFrom(drawItem, category, subCategory));
        eventLog.send();

        String liveId = LiveInfoManager.getInstance().getLiveId();
        String url = LiveInfoManager.getInstance().getLiveUrl();
        // Outside debug builds the live page always opens; in debug both values are required
        if (!TextUtils.isEmpty(liveId) && !TextUtils.isEmpty(url) || !DevInfo.sIsDebug) {
            DPDrawPlayActivity.start(drawParams, extraParams);
        } else {
            ToastHelper.showSimpleToast(getItemView().getContext(), getItemView().getResources().getString(R.string.ttdp_open_live_from_micro_video_failed_hint));
        }
    }

    /**
     * Resets per-item playback state and looks up every view into its field. bindData and the
     * player callbacks use these fields without lookups of their own. The follow tip is found
     * through findView rather than root.
     */
    @Override
    protected void bindItem(DrawItem data, int position, @NonNull View root) {
        watchTimes = 0;
        this.position = position;
        lastPosition = 0;
        drawItem = data;
        canSeek = false;
        coverHidden = false;

        errorView = root.findViewById(R.id.ttdp_draw_item_error);
        playerView = root.findViewById(R.id.ttdp_draw_item_player);
        contentLayout = root.findViewById(R.id.ttdp_draw_item_control_layout);
        lineBar = root.findViewById(R.id.ttdp_draw_item_line_bar);
        playIcon = root.findViewById(R.id.ttdp_draw_item_play);
        coverView = root.findViewById(R.id.ttdp_draw_item_cover);
        authorAvatar = root.findViewById(R.id.ttdp_draw_item_avatar);
        followIcon = root.findViewById(R.id.ttdp_draw_item_follow);
        authorNameText = root.findViewById(R.id.ttdp_draw_item_name);
        publishTimeText = root.findViewById(R.id.ttdp_draw_item_publish_time);
        commentIcon = root.findViewById(R.id.ttdp_draw_item_comment_icon);
        commentCountText = root.findViewById(R.id.ttdp_draw_item_comment);
        shareIcon = root.findViewById(R.id.ttdp_draw_item_share_icon);
        shareCountText = root.findViewById(R.id.ttdp_draw_item_share);
        likeButton = root.findViewById(R.id.ttdp_draw_item_like_button);
        likeCountText = root.findViewById(R.id.ttdp_draw_item_like);
        descScrollView = root.findViewById(R.id.ttdp_draw_item_desc_scroll_view);
        descText = root.findViewById(R.id.ttdp_draw_item_desc);
        expandText = root.findViewById(R.id.ttdp_draw_item_expand_text);
        copyLinkEntrance = root.findViewById(R.id.ttdp_draw_copy_link);
        seekLayout = root.findViewById(R.id.ttdp_draw_item_seek_layout);
        musicLayout = root.findViewById(R.id.ttdp_draw_item_music_layout);
        marqueeView = root.findViewById(R.id.ttdp_draw_item_music_name);
        authorLayout = root.findViewById(R.id.ttdp_draw_item_music_name_layout);
        ringtoneText = root.findViewById(R.id.ttdp_draw_item_ringtone);
        ringtoneIcon = root.findViewById(R.id.ttdp_draw_item_ringtone_icon);
        ringtoneView = root.findViewById(R.id.ttdp_draw_item_ringtone_title);
        likeAnimLayout = root.findViewById(R.id.ttdp_draw_item_like_anim_layout);
        adContainer = root.findViewById(R.id.ttdp_draw_item_ad_interstitial);
        followSuccLayout = root.findViewById(R.id.ttdp_draw_item_follow_succ);
        followTip = (DPDrawFollowTip1) findView(R.id.ttdp_draw_item_follow_tip1);
        loadingLayout = root.findViewById(R.id.ttdp_loading_view);
        collectionEntry = root.findViewById(R.id.ttdp_draw_mix_layout);
        collectionText = root.findViewById(R.id.ttdp_draw_mix_title);
        collectionEntryTip = root.findViewById(R.id.ttdp_draw_mix_inner_layout);
        collectionTipText = root.findViewById(R.id.ttdp_draw_mix_inner_title);

        // The tip's follow button fires the like animation layout's tap listener, which bindData
        // sets to toggle playback. Closing the tip brings back the text block and sends a
        // FollowTipEvent.
        followTip.setListener(new DPDrawFollowTip1.FollowTipListener() {
            @Override
            public void onFollowClick(View view) {
                if (likeAnimLayout != null && likeAnimLayout.getListener() != null) {
                    likeAnimLayout.getListener().onTap();
                }
            }

            @Override
            public void onFollowClose(View view) {
                followTip.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
                new FollowTipEvent().send();
            }
        });

        DPWidgetDrawParams params = drawParams;
        if (params != null) {
            seekLayout.setSeekBarStyle(params.mProgressBarStyle);
        }
        // The drag start sends a selected SelectionModel event, stops milestone checks and records
        // the start progress. The release sends the unselected event, runs the three milestone
        // checks once, and seeks only when the player can seek.
        seekLayout.setSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                SelectionModel selectEvent = new SelectionModel();
                selectEvent.setSelected(true);
                selectEvent.send();

                // seekDragging stays true for the whole drag and is cleared in onStopTrackingTouch,
                // together with the seek layout's seekable state.
                seekDragging = true;
                seekLayout.setSeekable(true);
                seekStartProgress = seekBar.getProgress();
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                SelectionModel selectEvent = new SelectionModel();
                selectEvent.setSelected(false);
                selectEvent.send();

                seekDragging = false;
                seekLayout.setSeekable(false);

                checkMilestoneOne(true);
                checkMilestoneTwo(true);
                checkMilestoneThree(true);

                if (canSeek) {
                    onVideoStarted(false);
                    playerView.seekTo(seekBar.getProgress());
                    // The host's onDPSeekTo is called only when this holder is the current page,
                    // with its position and the new progress.
                    if (actionListener != null && actionListener.getCurrentPosition() == position) {
                        if (drawParams != null && drawParams.mListener != null) {
                            drawParams.mListener.onDPSeekTo(DrawHolder.this.position, seekBar.getProgress());
                        }
                    }
                }

                // Seeking past the buffered part needs a network connection
                int bufferedPercentage = playerView.getBufferedPercentage();
                // For example, 40 percent buffered on a max of 20000 gives 8000, so releasing at
                // 12000 without an active network shows the seek network toast. The seek still
                // goes ahead.
                float buffered = bufferedPercentage / 100.0f * seekBar.getMax();
                if (seekBar.getProgress() > buffered) {
                    if (!NetworkUtils.isActive(InnerManager.getContext())) {
                        ToastHelper.showSimpleToast(InnerManager.getContext(), seekBar.getResources().getString(R.string.ttdp_str_seek_net_tip));
                    }
                }

                // The seek is reported on every release, including when canSeek was false and no
                // seek happened.
                reporter.reportSeek(drawItem, category, seekStartProgress, seekBar.getProgress());
            }
        });
    }

    /**
     * Seeks from outside the seek bar, once the player can seek, and puts the view into the
     * playing state first. Before that the call is ignored.
     */
    public void seekPlayer(long position) {
        if (canSeek) {
            onVideoStarted(false);
            playerView.seekTo(position);
        }
    }

    private static final String LOG_TAG = "DrawHolder";
    private static final String VID_TAG = "draw_video";

    private AdObservable mReqObservable;
    private AdObservable mAdVideo2Observable;
    private AdObservable mAdVideo1Observable;
    private View copyLinkEntrance;
    private TextView ringtoneText;
    private ImageView ringtoneIcon;

    private int from = 0;
    private int mPlayCount = 0;
    private volatile boolean mPlayRequested = false;
    private volatile boolean mRenderStarted = false;
    private boolean mPlayIvCommentTag = false;
    private boolean mShowReported = false;


    private long mPlayTime = 0L;
    private long mRecordStartTime = -1L;
    private boolean mForcePause = false;
    private boolean mStopPlay = false;
    private boolean mAdShowReported = false;
    private boolean mAdPlayReported = false;
    private boolean mAdPauseReported = false;
    private boolean mAdOverReported = false;

    /**
     * Like count text forwards its click to the like button, so the like path through
     * interceptLike and toggleLike is the same as a direct tap.
     */
    private View.OnClickListener mClickLike = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (likeButton != null) {
                likeButton.performClick();
            }
        }
    };


    /**
     * Fills the page for one item. It registers eventListener, which onRecycle unregisters. The
     * view fields it uses are set in bindItem.
     */
    @Override
    protected void bindData(boolean isLast, final DrawItem item, final int position, @NonNull final View itemView) {
        EventCenter.getInstance().register(eventListener);
        // The last item in the list resets its player before rebinding.
        if (isLast) {
            playerView.reset();
        }
        mPlayCount = 0;
        this.position = position;
        mPlayTime = 0L;
        mRecordStartTime = -1;

        reporter.getInstance();
        reporter.reset(authorId, scene, extraParams);

        drawItem = item;
        // 播放控制相关属性
        mPlayRequested = false;
        mPlayIvCommentTag = false;
        mAdVideo1Observable = null;
        mAdVideo2Observable = null;
        mReqObservable = null;
        mAdShowReported = false;
        mAdPlayReported = false;
        mAdPauseReported = false;
        mAdOverReported = false;

        // 显示界面
        if (drawItem.getCover() != null) {
            coverView.setVideoSize(drawItem.getCover().getWidth(), drawItem.getCover().getHeight());
        }
        errorView.show(false);
        contentLayout.setVisibility(View.VISIBLE);
        playIcon.clearAnimation();
        coverView.clearAnimation();
        playIcon.setVisibility(View.GONE);
        coverView.setVisibility(View.VISIBLE);
        lineBar.reset();
        loadingLayout.setVisibility(View.INVISIBLE);
        musicLayout.reset();
        marqueeView.reset();
        boolean isMusicEnable = SdkSettings.getInstance().isMusicEnabled();
        musicLayout.setVisibility(isMusicEnable ? View.VISIBLE : View.GONE);
        // Author info is shown only when the item has music and music is enabled.
        authorLayout.setVisibility(item.hasMusic() &&
                isMusicEnable ? View.VISIBLE : View.GONE);
        // The ringtone text, icon and title are ad-only. The title text and the title click, which
        // reports and opens the author title URL, apply only when there is an author title.
        ringtoneText.setVisibility(isAdType() ? View.VISIBLE : View.GONE);
        ringtoneText.setOnClickListener(profileClickListener);
        ringtoneIcon.setVisibility(isAdType() ? View.VISIBLE : View.GONE);
        ringtoneIcon.setOnClickListener(profileClickListener);
        ringtoneView.setAdType(isAdType());
        ringtoneView.setTextSize(SdkSettings.getInstance().getRingtoneTextSize());
        if (isAdType() && drawItem.getAuthorTitle() != null) {
            ringtoneView.setTitle(item.getAuthorTitle().getContent());
        }

        ringtoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAdType()) {
                    reporter.reportRingtone(drawItem);
                }
                if (isAdType() && drawItem.getAuthorTitle() != null) {
                    DPBrowserActivity.open(drawItem.getAuthorTitle().getUrl());
                }
            }
        });
        // Runs after drawItem is set, because the margins depend on the item's duration and cover.
        updateBottomMargins();
        // The ad container is sized to two thirds of the screen width, so a 1080 px wide screen
        // gives 720 px, and its height follows the content.
        if (adContainer != null) {
            // 设置根容器的宽度为屏幕宽度的 2/3
            ViewGroup.LayoutParams params = adContainer.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            params.width = ScreenUtils.getScreenWidth(adContainer.getContext()) * 2 / 3;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            adContainer.setLayoutParams(params);
        }

        contentLayout.setVisibility(View.VISIBLE);
        // The seek bar is shown and seekable only when the video duration exceeds 15. Its max is
        // the duration * 1000, so a duration of 20 gives a max of 20000. The current position is a long narrowed
        // to int.
        seekLayout.setVisibility(item.getVideoDuration() > 15 ? View.VISIBLE : View.GONE);
        seekLayout.setSeekEnabled(item.getVideoDuration() > 15);
        seekLayout.setSeekable(false);
        seekLayout.setMax(item.getVideoDuration() * 1000);
        seekLayout.setProgress((int) playerView.getCurrentPosition());
        if (item.getAuthor() != null) {
            authorNameText.setText(
                    TextFormatter.format("@%s", item.getAuthor().getName()));
        }
        authorNameText.setTextSize(SdkSettings.getInstance().getAuthorTextSize());
        // Create time is multiplied by 1000 before formatting, since SimpleDateFormat expects
        // milliseconds. Category 0 leaves the publish time text untouched.
        if (category != 0 && drawItem.getCreateTime() != 0L) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            publishTimeText.setText(
                    "\u00B7" + sdf.format(Long.valueOf(drawItem.getCreateTime() * 1000L)));
        }

        // This view shows the comment count. A count of zero or below falls back to the placeholder
        // string, and the share count below follows the same rule.
        if (item.getCommentCount() > 0) {
            commentCountText.setText(CountFormatter.format(item.getCommentCount(), 2));
        } else {
            commentCountText.setText(R.string.ttdp_str_comment_tag1);
        }
        if (item.getShareCount() > 0) {
            shareCountText.setText(CountFormatter.format(item.getShareCount(), 2));
        } else {
            shareCountText.setText(R.string.ttdp_str_share_tag1);
        }
        // Counts use CountFormatter with argument 2. Unlike comments and shares, the like count
        // has no placeholder for zero.
        likeCountText.setText(CountFormatter.format(item.getLikeCount(), 2));

        boolean isDescEmpty = TextUtils.isEmpty(item.getSummary());
        // The expand label is shown only when the description reports that it can expand.
        descText.setOnLineCountListener(new DPExpandableTextView.OnLineCountListener() {
            @Override
            public void onLineCount(int lineCount, boolean show) {
                if (show) {
                    expandText.setVisibility(View.VISIBLE);
                } else {
                    expandText.setVisibility(View.GONE);
                }
            }
        });

        descScrollView.setMaxHeight(ScreenUtils.dp2px(315F));
        // When the description is taller than its scroll view, each ancestor is asked not to
        // intercept the touch and any DPRefreshLayout on the way is told to stop intercepting, so
        // the text scrolls instead of the feed. Returning false lets the scroll view handle the
        // event as usual.
        descScrollView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int childHeight = descText.getHeight();
                int scrollHeight = descScrollView.getHeight();
                if (v.getId() == R.id.ttdp_draw_item_desc_scroll_view && scrollHeight < childHeight) {
                    ViewParent p = v.getParent(); // 解决 DPRefreshLayout 拦截事件
                    while (p != null) {
                        if (p instanceof DPRefreshLayout) {
                            ((DPRefreshLayout) p).setNeedStopIntercept(true);
                        }
                        p.requestDisallowInterceptTouchEvent(true);
                        p = p.getParent();
                    }
                }
                return false;
            }
        });
        // The description is hidden below when the summary is empty, whatever raw content is set
        // here.
        descText.setRawContent(String.valueOf(item.getSummary()));

        // Toggles between expanded and contracted. When contracted the label sits on the scroll
        // view's bottom edge; when expanded it moves below the view and reads the contract text.
        expandText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) expandText.getLayoutParams();
                if (descText.getStatus() == DPExpandableTextView.Status.EXPAND) {
                    expandText.setText(getItemView()
                            .getResources().getString(R.string.ttdp_expand_text));
                    layoutParams.removeRule(RelativeLayout.BELOW);
                    layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.ttdp_draw_item_desc_scroll_view);
                    descText.setStatus(DPExpandableTextView.Status.CONTRACT);
                } else {
                    expandText.setText(getItemView()
                            .getResources().getString(R.string.ttdp_contract_text));
                    layoutParams.addRule(RelativeLayout.BELOW, R.id.ttdp_draw_item_desc_scroll_view);
                    layoutParams.removeRule(RelativeLayout.ALIGN_BOTTOM);
                    descText.setStatus(DPExpandableTextView.Status.EXPAND);
                }
                expandText.setLayoutParams(layoutParams);
            }
        });

        descText.setTextSize(SdkSettings.getInstance().getDescTextSize());
        if (!isDescEmpty) {
            descText.setVisibility(View.VISIBLE);
        } else {
            descText.setVisibility(View.GONE);
            expandText.setVisibility(View.GONE);
        }
        marqueeView.setTextSize(SdkSettings.getInstance().getMarqueeTextSize());
        // When the item has music, getMusic() is non-null. The name gets a leading "@" unless
        // it already starts with one.
        if (item.hasMusic()) {
            if (item.getMusic().getName() == null
                    || !item.getMusic().getName().startsWith("@")) {
                marqueeView.setText(
                        TextFormatter.format("@%s", item.getMusic().getName()));
            } else {
                marqueeView.setText(item.getMusic().getName());
            }
            marqueeView.start();
        }
        // Author name click: an ad-type item reports an author-open, the author page opens with
        // source "click_user_name", the host gets the group id and category, and an author click
        // is reported.
        authorNameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAdType()) {
                    reporter.openAuthorReport(drawItem);
                }
                openAuthor("click_user_name", v, item);
                if (drawParams != null && drawParams.mListener != null && drawItem != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("group_id", drawItem.getGroupId());
                    map.put("category_name", CategoryUtils.getCategoryName(category, subCategory));
                    drawParams.mListener.onDPClickAuthorName(map);
                    LG.d(LOG_TAG, "onDPClickAuthorName map = " + map.toString());
                }
                reporter.reportAuthorClick(drawItem, category, subCategory);
            }
        });

        // Copies the share URL to the clipboard and shows a copy success toast. An empty URL does
        // nothing.
        copyLinkEntrance.setOnClickListener(new OnSafeClickListener() {
            @Override
            protected void onSafeClick() {
                super.onSafeClick();
                String link = drawItem.getShareUrl();
                if (TextUtils.isEmpty(link)) {
                    return;
                }
                CountFormatter.copyToClipboard(InnerManager.getContext(), link);
                Context context = InnerManager.getContext();
                ToastHelper.showSimpleToast(context,
                        context.getResources().getString(R.string.ttdp_str_copy_success));
            }
        });
        // Avatar click works like the name click, with ad and avatar reports and source
        // "click_user_avatar".
        authorAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAdType()) {
                    reporter.reportAdAvatarClick(drawItem);
                }
                openAuthor("click_user_avatar", v, item);
                if (drawParams != null && drawParams.mListener != null && drawItem != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("group_id", drawItem.getGroupId());
                    map.put(
                            "category_name", CategoryUtils.getCategoryName(category, subCategory));
                    drawParams.mListener.onDPClickAvatar(map);
                    LG.d(LOG_TAG, "onDPClickAvatar: map = " + map.toString());
                }
                reporter.reportAvatarClick(drawItem, category, subCategory);
            }
        });

        updateFollowIcon();

        // Follow proceeds only when checkLogin returns false, there is an author, the author is
        // not blocked and not followed yet. The author is marked followed and added to
        // FollowManager before the request returns. A result of 0 plays the pulse and, without a
        // collection, the success banner; 11 shows the blocked-author toast, and anything else the
        // failure toast.
        followIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FollowManager.getInstance().checkLogin(getItemView().getContext(), true)) { // 点击后未登录
                    return;
                } else if (drawItem.getAuthor() == null) {
                    return;
                } else if (BlockHelper.isBlocked(drawItem.getAuthor())) { // 点击后不能关注
                    return;
                } else if (FollowManager.getInstance().isFollowing(drawItem.getAuthor().getId())) { // 点击时已关注
                    return;
                }
                drawItem.getAuthor().setFollowed(true);
                FollowManager.getInstance().follow(drawItem.getAuthor());
                FollowManager.getInstance().requestFollow(drawItem.getGroupId(), drawItem.getAuthor().getId(),
                        92, scene, new FollowCallback() {
                            @Override
                            public void onResult(int state) {
                                if (state == 0) {
                                    playFollowPulse();
                                    if (!drawItem.hasCollection()) {
                                        // The success animation runs only when drawItem.hasCollection()
                                        // is false, which is a flag separate from the author's own
                                        // followed state.
                                        animateFollowSuccess();
                                    }
                                } else if (state == 11) {
                                    Context context = getItemView().getContext();
                                    ToastHelper.showSimpleToast(context,
                                            context.getResources().getString(R.string.ttdp_follow_when_author_blocked));
                                } else {
                                    Context context = getItemView().getContext();
                                    ToastHelper.showSimpleToast(context,
                                            context.getResources().getString(R.string.ttdp_follow_failed_tips));
                                }
                            }
                        });
            }
        });

        followTip.setVisibility(View.GONE);
        // drawItem.hasCollection() selects the collection layout, so getCollection() must be non-null on
        // this branch. Categories 19 and 20 use the detail layout handled by actionListener. All other
        // categories open DPDrawPlayActivity, which needs drawParams to be non-null.
        if (drawItem.hasCollection()) {
            // With a collection there is no banner padding and the seek drag height is 24, against
            // 60 without one. The collection title gets a fixed prefix before it.
            contentLayout.setPadding(0, 0, 0, 0);
            followSuccLayout.setVisibility(View.GONE);
            if (category != 19 && category != 20) {
                collectionEntryTip.setVisibility(View.GONE);
                collectionEntry.setVisibility(View.VISIBLE);
                collectionText.setText("合集 · " + drawItem.getCollection().getTitle());
                collectionEntry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DPDrawPlayActivity.start(drawItem, category, drawParams.mAdCodeId,
                                drawParams.mNativeAdCodeId, drawParams.mScene, drawParams.mListener,
                                drawParams.mAdListener, drawParams.mDisableLuckView);
                    }
                });
            } else {
                collectionEntryTip.setVisibility(View.VISIBLE);
                collectionEntry.setVisibility(View.GONE);
                collectionTipText.setText("合集 · " + drawItem.getCollection().getTitle());
                collectionEntryTip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (actionListener != null) {
                            actionListener.onCollectionClick(v, drawItem);
                        }
                    }
                });
            }

            seekLayout.setDragHeight(24);
        } else {
            // Without a collection the top padding keeps room for the follow success banner.
            // Tapping the banner hides it, restores the padding, reports the tip and opens the
            // author page with scene "click_bottom_bar".
            contentLayout.setPadding(0, DPDrawFollowSuccLayout.HEIGHT, 0, 0);
            collectionEntry.setVisibility(View.GONE);
            collectionEntryTip.setVisibility(View.GONE);
            followSuccLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    followSuccLayout.setVisibility(View.GONE);
                    contentLayout.setPadding(0, DPDrawFollowSuccLayout.HEIGHT, 0, 0);
                    reporter.reportFollowTip(category, drawItem, subCategory);
                    Author author = drawItem.getAuthor();
                    ParamsBuilder param = ParamsBuilder.create();
                    param.setTabType(1);
                    param.setDrawParams(drawParams);
                    param.setScene("click_bottom_bar");
                    DPAuthor2Activity.start(drawItem, author, scene, authorId, param, extraParams);
                }
            });

            seekLayout.setDragHeight(60);
        }

        commentCountText.setOnClickListener(commentClickListener);
        commentIcon.setOnClickListener(commentClickListener);
        shareCountText.setOnClickListener(actionClickListener);
        shareIcon.setOnClickListener(actionClickListener);

        // interceptLike passes the opposite of the current liked state, taken from the item or
        // DrawHelper, to DrawHelper.setLiked and returns its result. onLike and onUnlike both go
        // through toggleLike and then tell the host listener.
        likeButton.initLike();
        likeButton.setOnLikeListener(new OnLikeListener() {

            @Override
            public void onUnlike(DPLikeButton like) {
                toggleLike();
                reportLike(false);
            }

            @Override
            public void onLike(DPLikeButton like) {
                toggleLike();
                reportLike(true);
            }

            @Override
            public boolean interceptLike(DPLikeButton like) {
                boolean liked = drawItem.isLiked() || DrawHelper.isLiked(drawItem.getGroupId());
                return DrawHelper.setLiked(getItemView().getContext(), !liked);
            }
        });
        likeCountText.setOnClickListener(mClickLike);
        // The button starts liked when either the item or the DrawHelper record says so.
        if (drawItem.isLiked() || DrawHelper.isLiked(drawItem.getGroupId())) {
            likeButton.setLiked(true);
        } else {
            likeButton.setLiked(false);
        }
        // Each control follows its setting, and comments are also off for ad-type items.
        boolean isLikeEnable = SdkSettings.getInstance().isLikeEnabled();
        boolean isShareEnable = SdkSettings.getInstance().isShareEnabled();
        boolean isCommentEnable = SdkSettings.getInstance().isCommentEnabled() && !isAdType();

        // With likes enabled, the comment icon gets a 14 dp top margin, and it drops to 0 when the
        // like button is gone. The ringtone icon is only adjusted for ad items, the only case where
        // bindData makes it visible.
        if (isLikeEnable) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)
                    commentIcon.getLayoutParams();
            layoutParams.topMargin = ScreenUtils.dp2px(14.0F);
            commentIcon.setLayoutParams(layoutParams);
            if (isAdType()) {
                ViewGroup.MarginLayoutParams iconParams = (ViewGroup.MarginLayoutParams)
                        ringtoneIcon.getLayoutParams();
                iconParams.topMargin = ScreenUtils.dp2px(14.0F);
                ringtoneIcon.setLayoutParams(iconParams);
            }
            likeCountText.setVisibility(View.VISIBLE);
            likeButton.setVisibility(View.VISIBLE);
            likeAnimLayout.setCanShowLikeAnim(true);
        } else {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)
                    commentIcon.getLayoutParams();
            layoutParams.topMargin = 0;
            commentIcon.setLayoutParams(layoutParams);
            if (isAdType()) {
                ViewGroup.MarginLayoutParams iconParams = (ViewGroup.MarginLayoutParams)
                        ringtoneIcon.getLayoutParams();
                iconParams.topMargin = 0;
                ringtoneIcon.setLayoutParams(iconParams);
            }
            likeCountText.setVisibility(View.GONE);
            likeButton.setVisibility(View.GONE);
            likeAnimLayout.setCanShowLikeAnim(false);
        }

        if (isCommentEnable) {
            commentCountText.setVisibility(View.VISIBLE);
            commentIcon.setVisibility(View.VISIBLE);
        } else {
            commentCountText.setVisibility(View.GONE);
            commentIcon.setVisibility(View.GONE);
        }

        if (isShareEnable) {
            shareCountText.setVisibility(View.VISIBLE);
            shareIcon.setVisibility(View.VISIBLE);
        } else {
            shareCountText.setVisibility(View.GONE);
            shareIcon.setVisibility(View.GONE);
        }
        // Cover decoding uses RGB_565 at 2 bytes per pixel. When the cover size is known it is
        // decoded at half size with a centre crop, so 1080 x 1920 becomes 540 x 960.
        ImageRequest imageRequest = ImageLoader.with(itemView.getContext())
                .load(item.getCoverUrl());
        imageRequest.setTag(VID_TAG);
        imageRequest.setConfig(Bitmap.Config.RGB_565);
        PlayInfo cover = drawItem.getCover();
        if (cover != null && cover.getWidth() > 0 && cover.getHeight() > 0) {
            imageRequest.size(cover.getWidth() / 2, cover.getHeight() / 2);
            imageRequest.centerCrop();
        }
        imageRequest.into(coverView);

        // The avatar is a 24.5 dp circle with a default head placeholder. A missing author gives a
        // null URL, which leaves the loading to ImageLoader.
        String authorUrl = item.getAuthor() != null ? item.getAuthor().getUrl() : null;
        ImageRequest avatarRequest = ImageLoader.with(itemView.getContext())
                .load(authorUrl);
        avatarRequest.setTag(VID_TAG);
        avatarRequest.setConfig(Bitmap.Config.RGB_565);
        avatarRequest.size(ScreenUtils.dp2px(24.5F), ScreenUtils.dp2px(24.5F));
        avatarRequest.placeholder(R.drawable.ttdp_head);
        avatarRequest.circleCrop();
        avatarRequest.into(authorAvatar);
        // The music disk shows the music cover when the item has music, otherwise the author avatar
        // URL with its own placeholder.
        String iconUrl = item.hasMusic() ? item.getMusic().getCoverUrl() : authorUrl;
        ImageRequest musicIconRequest = ImageLoader.with(itemView.getContext())
                .load(iconUrl);
        musicIconRequest.setTag(VID_TAG);
        musicIconRequest.placeholder(R.drawable.ttdp_music_avatar_default);
        musicIconRequest.size(ScreenUtils.dp2px(13.5F), ScreenUtils.dp2px(13.5F));
        musicIconRequest.setConfig(Bitmap.Config.RGB_565);
        musicIconRequest.circleCrop();
        musicIconRequest.into(musicLayout.getIconView());

        // Tap toggles the player. Resuming hides the play icon and restarts the marquee and disk
        // for any role that reaches this point. Pausing shows the play icon with the scale
        // animation.
        likeAnimLayout.start();
        // Tap toggles playback, but only for roles other than USER and only once mPlayRequested
        // is set. bindData clears that flag, so taps do nothing until it is set again. The marquee
        // and music disk are paused only for DPRole.NONE, while resuming happens for any role that
        // reaches this point.
        likeAnimLayout.setListener(new DPLikeAnimLayout.OnLikeAnimListener() {
            @Override
            public void onTap() {
                if (drawParams.mRole == DPRole.USER) {
                    return;
                }
                if (!mPlayRequested) {
                    return;
                }
                playerView.toggle();
                playIcon.clearAnimation();
                if (playerView.isPlaying()) {
                    playIcon.setVisibility(View.GONE);
                    if (drawItem.hasMusic()) {
                        marqueeView.start();
                    }
                    musicLayout.start();
                } else {
                    playIcon.setVisibility(View.VISIBLE);
                    playIcon.startAnimation(getScaleAnimation());
                    if (drawParams.mRole == DPRole.NONE) {
                        if (drawItem.hasMusic()) {
                            marqueeView.pause();
                        }
                        musicLayout.pause();
                    }
                }
            }

            // Double tap likes only for role NONE with likes enabled, and only when the item is
            // not liked yet, so it never unlikes. performClick runs the normal like path.
            @Override
            public void onDoubleTap() {
                if (drawParams.mRole != DPRole.NONE) {
                    return;
                }
                if (SdkSettings.getInstance().isLikeEnabled()) {
                    if (!drawItem.isLiked() && !DrawHelper.isLiked(drawItem.getGroupId()) && likeButton != null) {
                        likeButton.performClick();
                    }
                }
            }

            @Override
            public void onLongPress() {
                // Long press forwards to actionListener.onDoubleTap for role NONE, so actionListener must be
                // non-null here.
                if (drawParams.mRole != DPRole.NONE) {
                    return;
                }
                actionListener.onDoubleTap(itemView, drawItem);
            }
        });

        // Retry needs an active network, otherwise a no-network toast is shown. With a network it
        // reloads the player, sets the video URL or the cover when there is no video info, and
        // starts with sound.
        errorView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = InnerManager.getContext();
                if (!NetworkUtils.isActive(context)) {
                    ToastHelper.showSimpleToast(context, context.getString(
                            R.string.ttdp_str_no_network_tip));
                    return;
                }
                playerView.reload();
                if (item.getVideo() != null) {
                    playerView.setUrl(item.getVideo());
                } else {
                    playerView.setUrl(item.getCover());
                }
                playVideo(true);
            }
        });
        // The listener is attached before the URL is set, so the callbacks for this URL reach
        // playerListener.
        playerView.setVideoListener(playerListener);
        // The URL is set before the ads load and loadItemAd runs. applyRoleVisibility comes
        // after every visibility change made above.
        if (item.getVideo() != null) {
            playerView.setUrl(item.getVideo());
        } else {
            playerView.setUrl(item.getCover());
        }
        // Primary and secondary loads also run again from the milestone checks. Each load skips
        // when its ad is already held, and the primary also while its request is in flight.
        loadPrimaryAd();
        loadSecondaryAd();
        loadItemAd();
        applyRoleVisibility();
    }

    /**
     * Does nothing until mPlayRequested is set, or when the player is already in the requested
     * state. toggle is therefore only called when it flips to the wanted state.
     */
    public void setPlaying(boolean play) {
        if (!mPlayRequested) {
            return;
        }
        if (playerView.isPlaying() == play) {
            return;
        }
        playerView.toggle();
        playIcon.clearAnimation();
        // The icon reflects the state after the toggle, with the scale animation played only on
        // pause.
        if (playerView.isPlaying()) {
            playIcon.setVisibility(View.GONE);
        } else {
            playIcon.setVisibility(View.VISIBLE);
            playIcon.startAnimation(getScaleAnimation());
        }
    }

    protected DrawItem getItem() {
        return drawItem;
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.ttdp_item_draw_video;
    }

    /**
     * True when mForcePause or mStopPlay is set. Otherwise, when this holder is the current page
     * and the item has a draw ad or a bottom ad, playback should stop until the item's ad has
     * played. In every other case it returns false.
     */
    public boolean shouldStopPlay() {
        if (!mForcePause && !mStopPlay) {
            if (drawItem.getDrawAd() != null) {
                DrawAdapter.DrawActionListener listener = actionListener;
                if (listener != null && listener.getCurrentPosition() == position) {
                    return !drawItem.isAdPlayed();
                }
            }
            if (drawItem.getBottomAd() != null) {
                DrawAdapter.DrawActionListener listener = actionListener;
                if (listener != null && listener.getCurrentPosition() == position) {
                    return !drawItem.isAdPlayed();
                }
            }
            return false;
        }
        return true;
    }
}
