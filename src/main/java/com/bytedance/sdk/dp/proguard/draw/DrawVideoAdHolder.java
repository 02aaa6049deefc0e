/*
 * Shows one ad item in a vertical feed. onRebind requests an ad for the bound item. The ad then
 * either plays its video URL in this holder's own player view or places the ad SDK's view in
 * adFrame, with the small card, big card and end-of-play over layout drawn around it. Player
 * events (videoListener) and the ad's own video callbacks (setAdCallbacks) share flags such as
 * isPaused, isVideoPaused, hasStartedVideo and maxProgress, and send start, pause, continue and
 * complete events to AdTracker, the listener kept for drawContext, the draw listener's show
 * listener and the scene's LuckInfo listener. Host lifecycle calls start, pause, stop or resume
 * playback and the countdown timer. onRebind uses the views that onBind looks up, so onBind must
 * have run first.
 */
package com.bytedance.sdk.dp.proguard.draw;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.core.LuckInfo;
import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.host.core.view.DPCircleImage;
import com.bytedance.sdk.dp.host.core.view.DPDrawAdCommLayout;
import com.bytedance.sdk.dp.host.vod.DPPlayerView;
import com.bytedance.sdk.dp.host.vod.PlayerListener;
import com.bytedance.sdk.dp.proguard.ac.DrawMetrics;
import com.bytedance.sdk.dp.proguard.events.AdVisibilityEvent;
import com.bytedance.sdk.dp.proguard.image.ImageLoader;
import com.bytedance.sdk.dp.proguard.image.ImageRequest;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.LG;
import com.bytedance.sdk.dp.utils.ScreenUtils;
import com.bytedance.sdk.dp.internal.ad.AdCallbacks;
import com.bytedance.sdk.dp.internal.ad.AdManager;
import com.bytedance.sdk.dp.internal.ad.AdRequestBuilder;
import com.bytedance.sdk.dp.internal.ad.AdTracker;
import com.bytedance.sdk.dp.internal.ad.CardViewHolder;
import com.bytedance.sdk.dp.internal.ad.DrawContext;
import com.bytedance.sdk.dp.internal.bus.AdEventHub;
import com.bytedance.sdk.dp.internal.bus.AdProgressListener;
import com.bytedance.sdk.dp.internal.bus.BaseModel;
import com.bytedance.sdk.dp.internal.settings.AdSettings;
import com.bytedance.sdk.dp.config.DrawItem;
import com.bytedance.sdk.dp.internal.log.AdHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DrawVideoAdHolder extends BaseHolder<DrawItem> {

    private Animation fadeAnimation;
    private Animation scaleAnimation;
    private View adView;
    private AdCallbacks adData;
    /**
     * Raised by the ad's onPlayStart and onCountdown callbacks. When onPlayStart sees it reach 2,
     * it resets it to 0 and hides the cards and the comm layout. Cleared on bind, rebind and
     * recycle.
     */
    private int loopCount;
    private View itemView;
    private ImageView playIcon;
    private ImageView coverImage;
    private ImageView overIcon;
    private Button overButton;
    private TextView overTitle;
    private TextView overDesc;
    private DrawItem drawItem;
    private DrawAdapter.DrawActionListener drawListener;
    private DPWidgetDrawParams drawParams;
    private DPPlayerView playerView;
    private FrameLayout adFrame;
    private DPDrawAdCommLayout commLayout;
    private ViewGroup smallCardLayout;
    private ViewGroup bigCardLayout;
    private FrameLayout overLayout;
    private ViewGroup emptyViewParent;
    private View emptyView;
    /**
     * Set by onRecycle and cleared by onBind and onRebind. While it is set, loadAdData's callback
     * drops any result that arrives.
     */
    private boolean isUnbound = false;
    private int position;
    private boolean isStarted;
    private boolean isVideoPaused;
    private boolean isStopped;
    /**
     * Highest progress the player has reported. It is the position given on seek, stop and error,
     * and completion sets it to the full duration.
     */
    private long maxProgress;
    /**
     * Most recent progress tick. notifyPlayPause reports it as the play position.
     */
    private long lastProgress;
    private LinearLayout sourceLayout;
    private RelativeLayout buttonLayout;
    private Button smallCardButton;
    private Button bigCardButton;
    /**
     * Set by the big card's close button, so the 12000 ms window of updateProgress stops showing
     * the big card again. Cleared by an over layout click and on rebind.
     */
    private boolean isBigCardClosed;
    private DrawContext drawContext;
    /**
     * Set when a countdown tick asks the draw listener for the next item. onUserVisibleChanged
     * passes it once to onInvisible and then clears it.
     */
    private boolean needPlayOnResume = false;
    private boolean isVisibilityReported = false;
    /**
     * refreshOverLayout starts it after a play completes, using the mode and duration from
     * settings. stopPlayback pauses it, pauseVideo resets it, resumeIfNeeded resumes it and
     * onRecycle cancels it.
     */
    private final CountdownTimer countdownTimer = new CountdownTimer();
    private final CountdownTimer.CountdownListener countdownListener = new CountdownTimer.CountdownListener() {
        @Override
        public void onFinish() {
            // When the countdown finishes, the over layout's click handler runs, which replays the
            // ad (see bindOverLayout).
            if (overLayout != null) {
                overLayout.performClick();
            }
        }

        @Override
        public void onTick() {
            if (drawListener != null) {
                needPlayOnResume = true;
                drawListener.playNext(true);
            }
        }
    };

    /**
     * bindVideoPlayer attaches this listener to playerView. onRecycle detaches it before releasing
     * the player.
     */
    private PlayerListener videoListener = new PlayerListener() {
        @Override
        public void onPrepared() {
            // The adFrame click handler ignores taps until this is true.
            isVideoReady = true;
        }

        @Override
        public void onFirstFrame() {
            if (drawListener != null) {
                drawListener.onAdVideoStart();
            }
            // hasStartedVideo is set only by playAdVideo and cleared by pauseVideo and
            // stopPlayback. A start that playAdVideo did not request is stopped here, not
            // reported.
            if (!hasStartedVideo) {
                playerView.stop();
            } else {
                if (adData != null && adData.getVideo() != null) {
                    adData.getVideo().resume();
                    if (drawListener != null) {
                        drawListener.onAdPlaying(drawItem);
                    }
                    notifyPlayStart(adData.getDuration());
                }
                isPaused = false;
                isStopped = false;
                isVideoPaused = false;
                isVideoReady = true;
                isStarted = true;
                if (drawListener != null && drawListener.getAdShowListener() != null) {
                    drawListener.getAdShowListener().onAdShowStart();
                }
                // Scenes 1 and 11 report to the grid ad listener and every other scene reports to
                // the draw ad listener. The same choice is repeated in each callback below.
                IDPAdListener adListener = scene == 1 || scene == 11 ? LuckInfo.sGridAdListener : LuckInfo.sDrawAdListener;
                if (adListener != null) {
                    adListener.onDPAdPlayStart(null);
                }
            }
        }

        @Override
        public void onCompletion() {
            isPaused = false;
            // Shows the over layout and starts the countdown, depending on settings. It also sets
            // isVideoPaused for modes 0 and 2, which the -42 branch of onInfo then checks.
            refreshOverLayout();
            if (AdSettings.getInstance().isOverLayoutEnabled()) {
                hideCards();
            }
            if (adData != null) {
                // Sets progress to the full length, so that a later seek, stop or error reports
                // the end position.
                maxProgress = adData.getDuration();
                if (adData.getVideo() != null) {
                    adData.getVideo().pause();
                    notifyPlayComplete(adData.getDuration());
                }
            }
            if (drawListener != null && drawListener.getAdShowListener() != null) {
                drawListener.getAdShowListener().onAdShowEnd();
            }
            IDPAdListener adListener = scene == 1 || scene == 11 ? LuckInfo.sGridAdListener : LuckInfo.sDrawAdListener;
            if (adListener != null) {
                adListener.onDPAdPlayComplete(null);
            }
        }

        @Override
        public void onError(int code, String msg, Throwable throwable) {
            // Shows the cover image in place of the failed video. The requested size is half the
            // screen in each axis, converted from px to dp: a 1080 px wide screen gives 540 px
            // before conversion.
            if (adData != null && !TextUtils.isEmpty(adData.getCoverUrl())) {
                coverImage.setVisibility(View.VISIBLE);
                ImageRequest request = ImageLoader.with(InnerManager.getContext()).load(adData.getCoverUrl());
                request.circleCrop();
                request.size(ScreenUtils.px2dp(ScreenUtils.getScreenWidth(InnerManager.getContext()) / 2F),
                        ScreenUtils.px2dp(ScreenUtils.getScreenHeight(InnerManager.getContext()) / 2F));
                request.into(coverImage);
            }
            if (adData != null && adData.getVideo() != null) {
                // Once playback has started, the error is reported with the furthest position
                // reached. Before that it is reported without a position.
                if (isStarted) {
                    adData.getVideo().onError(maxProgress, code, code);
                } else {
                    adData.getVideo().error(code, code);
                }
            }
            if (drawListener != null && drawListener.getAdShowListener() != null) {
                drawListener.getAdShowListener().onAdShowError();
            }
            IDPAdListener adListener = scene == 1 || scene == 11 ? LuckInfo.sGridAdListener : LuckInfo.sDrawAdListener;
            if (adListener != null) {
                adListener.onDPAdPlayPause(null);
            }
        }

        @Override
        public void onInfo(int what, int extra) {
            // Info code -42 is handled as a pause: position and pause are reported and isPaused is
            // set. It is skipped while isVideoPaused marks the end-of-play state, so a finished ad
            // does not report a pause.
            if (what == -42) {
                if (isVideoPaused) {
                    return;
                }
                if (adData != null && adData.getVideo() != null) {
                    adData.getVideo().seek(maxProgress);
                    notifyPlayPause(lastProgress, adData.getDuration());
                }
                isPaused = true;
                if (drawListener != null && drawListener.getAdShowListener() != null) {
                    drawListener.getAdShowListener().onAdShowPause();
                }
                IDPAdListener adListener = scene == 1 || scene == 11 ? LuckInfo.sGridAdListener : LuckInfo.sDrawAdListener;
                if (adListener != null) {
                    adListener.onDPAdPlayPause(null);
                }
            } else if (what == -41) {
                // Acts only after the -42 branch set isPaused, and not after stopPlayback set
                // isStopped. The next onVideoStart clears both flags.
                if (!isPaused || isStopped) {
                    return;
                }
                if (adData != null && adData.getVideo() != null) {
                    adData.getVideo().complete(maxProgress);
                    notifyResume();
                    // isPaused is cleared only when the ad has a video object. Without one it
                    // stays set, but the show and continue listeners below are still told.
                    isPaused = false;
                }
                if (drawListener != null && drawListener.getAdShowListener() != null) {
                    drawListener.getAdShowListener().onAdShowContinue();
                }
                IDPAdListener adListener = scene == 1 || scene == 11 ? LuckInfo.sGridAdListener : LuckInfo.sDrawAdListener;
                if (adListener != null) {
                    adListener.onDPAdPlayContinue(null);
                }
            }
        }

        @Override
        public void onProgress(long progress) {
            if (adData != null) {
                updateProgress(progress, adData.getDuration());
            }
            // maxProgress only grows, while lastProgress follows every tick. Ticks of 3000 and
            // then 1000 leave maxProgress at 3000 and lastProgress at 1000.
            if (maxProgress < progress) {
                maxProgress = progress;
            }
            lastProgress = progress;
        }

        @Override
        public void onBufferUpdate(int percent, int extra) {
        }
    };

    /**
     * bindAdView registers this listener and onRecycle unregisters it. When a visibility event
     * matches this holder's position, adFrame is hidden with INVISIBLE, which keeps its space in
     * the layout. Any Throwable thrown here is swallowed.
     */
    private AdProgressListener stateListener = new AdProgressListener() {
        @Override
        public void onEvent(BaseModel event) {
            try {
                if (event instanceof AdVisibilityEvent) {
                    AdVisibilityEvent visibilityEvent = (AdVisibilityEvent) event;
                    if (position == visibilityEvent.getPosition()) {
                        adFrame.setVisibility(visibilityEvent.isHidden() ? View.INVISIBLE : View.VISIBLE);
                    }
                }
            } catch (Throwable e) {
            }
        }
    };

    /**
     * Read from the "open_ad_pro_type" extra. The value 2 hands progress and layout to
     * AdPlayerController instead of the staged small and big cards.
     */
    private int adProType;
    /**
     * Set by any non-null "open_ad_coupon" extra. For a non-live ad it forces controller type 3.
     */
    private boolean hasCoupon;
    private volatile boolean isVideoReady;
    private AdPlayerController playerController;
    private boolean isVisibleToUser = false;
    private DPCircleImage avatarView;
    private boolean hasStartedVideo;
    private boolean hasPlayRestarted;
    /**
     * Set by pauseVideo and used up by resumeIfNeeded.
     */
    private volatile boolean shouldResume;
    private boolean isButtonLayoutShown;
    private boolean isBlueButtonShown;
    private boolean isBigCardShown;
    /**
     * Read from the "open_ad_live_sign" extra. Live ads are not auto-played by the controller and
     * keep the default player type even when they have a coupon.
     */
    private boolean isLiveAd;
    private boolean isPaused;
    private int scene;


    /**
     * scene chooses the LuckInfo listener in the callbacks and feeds the bottom-margin calculation
     * in applyCardMargins.
     */
    DrawVideoAdHolder(int scene, DrawContext context, DrawAdapter.DrawActionListener listener, DPWidgetDrawParams params) {
        this.scene = scene;
        drawContext = context;
        drawListener = listener;
        drawParams = params;
    }

    // Depth-first search for the ad SDK's "EmptyView" child.
    private View findEmptyView(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup vGroup = (ViewGroup) view;
            for (int i = 0; i < vGroup.getChildCount(); i++) {
                View child = vGroup.getChildAt(i);
                String name = child.getClass().getSimpleName();
                // Matches on the runtime simple class name, and tests a child before searching its
                // own subtree. It returns the first match in child order, or null when nothing
                // matches or the view is not a ViewGroup.
                if ("EmptyView".equals(name)) {
                    return child;
                }
                View found = findEmptyView(child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Reuses an already loaded ad. onRecycle nulls adData, so a recycled holder always requests a
     * new one. The request is keyed by the item's group id. On failure the callback does nothing
     * and the item is left without ad content.
     */
    private void loadAdData(final int position) {
        if (adData == null) {
            // The item is captured here so the callback can tell whether the holder has moved on
            // to another item by the time the ad arrives.
            final DrawItem item = drawItem;
            AdRequestBuilder builder = AdRequestBuilder.obtain();
            builder.setItemId(drawItem.getGroupId());
            AdManager.getInstance().loadAd(drawContext, builder, new CardViewHolder.LoadCallback() {
                @Override
                public void onLoaded(List<AdCallbacks> list) {
                    // Ignores results that arrive after onRecycle or for an item no longer bound.
                    if (isUnbound || item != drawItem) {
                        return;
                    }
                    if (list == null || list.isEmpty()) {
                        return;
                    }
                    // Only the first ad in the list is used.
                    adData = list.get(0);
                    Map<String, Object> extras = adData.getExtras();
                    if (extras != null) {
                        if (extras.get("open_ad_live_sign") != null) {
                            // These casts require a Boolean for "open_ad_live_sign" and an Integer
                            // for "open_ad_pro_type". Keys that are missing leave the previous
                            // values in place.
                            isLiveAd = (Boolean) extras.get("open_ad_live_sign");
                        }
                        if (extras.get("open_ad_pro_type") != null) {
                            adProType = (Integer) extras.get("open_ad_pro_type");
                        }
                        if (extras.get("open_ad_coupon") != null) {
                            hasCoupon = true;
                        }
                    }
                    bindAdContent(position);
                }

                @Override
                public void onFailed(int code, String message) {
                }
            });
        } else {
            bindAdContent(position);
        }
    }

    // Reveals the card UI in stages as playback passes 5s, 7s and 12s.
    private void updateProgress(long progress, long duration) {
        // adProType 2 sends every tick to the controller and skips the staged cards.
        // onPlayRestart's call with (0, 0) therefore reaches the controller as well.
        if (adProType == 2) {
            playerController.updateProgress(progress, duration);
            return;
        }
        // Ads shorter than 12000 ms are never staged here; showAdCard shows their button and
        // source at once. Longer ads step through three windows. At 5000–6999 ms the button row
        // fades in. At 7000–11999 ms the button turns blue. From 12000 ms the big card appears,
        // unless its close button set isBigCardClosed. Each window acts once per cycle, guarded by
        // its flag, until resetFlags re-arms it. A window is checked only on the ticks that land
        // inside it.
        if (duration < 12000) {
            return;
        }
        // Example with a 15000 ms ad: a tick at 5200 fades in the button row, a tick at 7100 turns
        // the button blue, and a tick at 12300 shows the big card while hiding the button row, the
        // source and the marquee. If ticks jump from 4900 straight to 7200, the first branch never
        // runs in that cycle.
        if (progress >= 5000 && progress < 7000) {
            if (isButtonLayoutShown) {
                return;
            }
            isButtonLayoutShown = true;
            smallCardButton.setBackgroundResource(R.drawable.ttdp_draw_item_video_ad_btn_bg);
            buttonLayout.startAnimation(getFadeInAnimation());
            buttonLayout.setVisibility(View.VISIBLE);
        } else if (progress >= 7000 && progress < 12000) {
            if (isBlueButtonShown) {
                return;
            }
            isBlueButtonShown = true;
            smallCardButton.startAnimation(getFadeInAnimation());
            smallCardButton.setBackgroundResource(R.drawable.ttdp_draw_item_video_ad_btn_bg_blue);
        } else if (progress >= 12000 && !isBigCardClosed) {
            if (isBigCardShown) {
                return;
            }
            isBigCardShown = true;
            bigCardLayout.startAnimation(getFadeInAnimation());
            bigCardLayout.setVisibility(View.VISIBLE);
            buttonLayout.setVisibility(View.GONE);
            sourceLayout.setVisibility(View.GONE);
            commLayout.setMarqueeVisible(false);
        }
    }

    /**
     * Tells AdTracker first. Then, if a listener is kept for this context, it gets the ad map with
     * the duration added.
     */
    private void notifyPlayStart(long duration) {
        AdTracker.getInstance().onPlayStart(drawContext);
        IDPAdListener listener = getAdListener();
        if (listener != null) {
            Map<String, Object> map = buildAdMap();
            AdHelper.putDuration(duration, map);
            listener.onDPAdPlayStart(map);
        }
    }

    /**
     * The avatar is the ad icon, cropped to a 30 dp circle with a default head placeholder. The
     * music avatar gets the same icon.
     */
    private void bindAvatar(@NonNull AdCallbacks data) {
        avatarView = commLayout.getAvatarView();
        if (avatarView != null) {
            ImageRequest request = ImageLoader.with(InnerManager.getContext()).load(data.getIconUrl());
            request.placeholder(R.drawable.ttdp_head);
            request.circleCrop();
            request.size(ScreenUtils.dp2px(30),
                    ScreenUtils.dp2px(30));
            request.into(avatarView);
        }
        bindMusicAvatar(data);
    }

    /**
     * The SDK-view path. It subscribes to visibility events, installs the ad's video and countdown
     * callbacks, then replaces everything in adFrame with the ad's own view. If the ad has no
     * view, adFrame keeps its old children.
     */
    private void bindAdView(AdCallbacks callbacks, int position) {
        if (callbacks == null) {
            return;
        }
        AdEventHub.getInstance().register(stateListener);
        setAdCallbacks(callbacks, position);
        adView = callbacks.getView();
        if (adView != null) {
            adFrame.removeAllViews();
            adFrame.addView(adView);
        }
    }

    private void bindVideoAd(boolean isNewAd, AdCallbacks callbacks, int position) {
        if (callbacks == null) {
            return;
        }
        // The player path needs a video URL and the setting to be on (canUseTtPlayer); otherwise
        // the ad's own view is embedded.
        if (canUseTtPlayer(callbacks)) {
            playerView.setVisibility(View.VISIBLE);
            if (isNewAd) {
                // isNewAd is true only when replaying from the over layout. The player is then
                // reset before the data source is set again.
                playerView.reset();
                playerView.setLooping(false);
            }
            bindVideoPlayer(callbacks);
            // Playback starts at once only when this holder is the draw listener's current
            // position and is visible. Otherwise onResume or onStart starts it later.
            if (drawListener.getCurrentPosition() == position && isVisibleToUser) {
                playAdVideo();
            }
        } else {
            bindAdView(callbacks, position);
        }
    }

    /**
     * Shows the card before registering, so that the click views are visible. The avatar becomes
     * clickable only when the empty-view setting is on.
     */
    private void registerClickViews(AdCallbacks callbacks, List<View> views, List<View> clickViews) {
        if (callbacks == null) {
            return;
        }
        showAdCard(callbacks);
        if (avatarView != null && AdSettings.getInstance().isEmptyViewEnabled()) {
            clickViews.add(avatarView);
        }
        callbacks.registerViews(adFrame, views, clickViews, new AdCallbacks.AdViewListener() {
            @Override
            public void onAdClick(View view, AdCallbacks adCallbacks) {
                // Both click callbacks report the same way. The click is also counted as an
                // over-layout click only while that layout is on screen.
                AdTracker.getInstance().onAdShow(drawContext);
                if (overLayout != null && overLayout.isShown()) {
                    AdTracker.getInstance().onAdClick(drawContext, drawItem);
                }
                IDPAdListener adListener = getAdListener();
                if (adListener != null) {
                    adListener.onDPAdClicked(buildAdMap());
                }
            }

            @Override
            public void onAdClickButton(View view, AdCallbacks adCallbacks) {
                AdTracker.getInstance().onAdShow(drawContext);
                if (overLayout != null && overLayout.isShown()) {
                    AdTracker.getInstance().onAdClick(drawContext, drawItem);
                }
                IDPAdListener adListener = getAdListener();
                if (adListener != null) {
                    adListener.onDPAdClicked(buildAdMap());
                }
            }

            @Override
            public void onAdShow(AdCallbacks adCallbacks) {
                AdTracker.getInstance().onAdShowEnd(drawContext);
                IDPAdListener listener = getAdListener();
                if (listener != null) {
                    listener.onDPAdShow(buildAdMap());
                }
            }
        });
    }

    private void notifyPlayComplete(long duration) {
        AdTracker.getInstance().onPlayComplete(drawContext);
        IDPAdListener listener = getAdListener();
        if (listener != null) {
            Map<String, Object> map = buildAdMap();
            AdHelper.putDuration(duration, map);
            listener.onDPAdPlayComplete(map);
        }
    }

    /**
     * Unlike the start and complete reports, the map also carries the play position.
     */
    private void notifyPlayPause(long progress, long duration) {
        AdTracker.getInstance().onPlayPause(drawContext);
        IDPAdListener listener = getAdListener();
        if (listener != null) {
            Map<String, Object> map = buildAdMap();
            AdHelper.putDuration(duration, map);
            AdHelper.putPlayPosition(progress, map);
            listener.onDPAdPlayPause(map);
        }
    }

    /**
     * Fills the end-of-play layout and keeps its button, icon, title and description, which
     * bindAdContent then registers as click views. Clicking the layout replays the ad: it clears
     * the close flag, hides the cards, re-arms the progress windows, shows the card and calls
     * bindVideoAd with isNewAd true, using the position captured at bind time.
     */
    private void bindOverLayout(@NonNull AdCallbacks adData, int position) {
        ((TextView) overLayout.findViewById(R.id.ttdp_draw_item_video_ad_title)).setText(adData.getTitle());
        ((TextView) overLayout.findViewById(R.id.ttdp_draw_item_video_ad_desc)).setText(adData.getDesc());
        overButton = overLayout.findViewById(R.id.ttdp_draw_item_video_ad_btn);
        overIcon = overLayout.findViewById(R.id.ttdp_draw_item_video_ad_icon);
        overTitle = overLayout.findViewById(R.id.ttdp_draw_item_video_ad_title);
        overDesc = overLayout.findViewById(R.id.ttdp_draw_item_video_ad_desc);

        ImageRequest request = ImageLoader.with(overIcon.getContext()).load(adData.getIconUrl());
        request.circleCrop();
        request.size(ScreenUtils.dp2px(30),
                ScreenUtils.dp2px(30));
        request.into(overIcon);
        overLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdTracker.getInstance().onAdButtonClick(drawContext, drawItem);
                isBigCardClosed = false;
                overLayout.setVisibility(View.GONE);
                hideCards();
                resetFlags();
                showAdCard(adData);
                bindVideoAd(true, adData, position);
            }
        });
        overButton.setText(adData.getButtonText());
    }

    /**
     * True only when the ad, its video object and a non-empty video URL all exist and the setting
     * allows this player. It is called afresh at each decision instead of being cached. The log
     * messages are the only difference between the false cases.
     */
    private boolean canUseTtPlayer(AdCallbacks callbacks) {
        if (callbacks == null) {
            LG.d("DrawHolderAdNativeMix", "mix ad not support tt sdk player, ad is null");
            return false;
        }
        if (callbacks.getVideo() == null) {
            LG.d("DrawHolderAdNativeMix", "mix ad not support tt sdk player, custom video is null");
            return false;
        }
        if (TextUtils.isEmpty(callbacks.getVideo().getUrl())) {
            LG.d("DrawHolderAdNativeMix", "mix ad not support tt sdk player, custom video url is null");
            return false;
        }
        if (!AdSettings.getInstance().isAdSdkPlayerEnabled()) {
            LG.d("DrawHolderAdNativeMix", "mix ad not support tt sdk player, setting is ad sdk player");
            return false;
        }
        LG.d("DrawHolderAdNativeMix", "mix ad support tt sdk player");
        return true;
    }

    private void bindVideoPlayer(AdCallbacks callbacks) {
        if (callbacks == null) {
            return;
        }
        adFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until the player has prepared or shown a frame.
                if (!isVideoReady) {
                    return;
                }
                // In the end-of-play state a tap replays the ad through the over layout's click
                // handler. If there is no over layout, the tap falls through to the play-icon
                // update without starting the player.
                if (isVideoPaused && !playerView.isPlaying()) {
                    if (overLayout != null) {
                        overLayout.performClick();
                        return;
                    }
                } else if (playerView.isPlaying()) {
                    playerView.pause();
                } else {
                    playerView.start();
                }
                playIcon.clearAnimation();
                // The icon follows the player's state after the toggle: hidden with music running
                // while playing, or shown with a pop-in scale and the music animation stopped
                // while paused.
                if (playerView.isPlaying()) {
                    playIcon.setVisibility(View.GONE);
                    resetMusic();
                } else {
                    playIcon.setVisibility(View.VISIBLE);
                    playIcon.startAnimation(getScaleAnimation());
                    commLayout.stopMusicAnimation();
                    bindMusicAvatar(callbacks);
                }
            }
        });
        // The listener is set before the data source, so events from the new source reach
        // videoListener.
        playerView.setVideoListener(videoListener);
        playerView.setLooping(false);
        playerView.setDataSource(callbacks.getVideo().getUrl(), "");
    }

    /**
     * A controller from an earlier ad is stopped first. bindOverLayout runs before the click lists
     * are built, because overButton, overIcon, overTitle and overDesc are assigned there. In the
     * same way, bindSmallCard and bindBigCard assign the two card buttons that the lists use.
     */
    private void bindAdContent(int position) {
        if (playerController != null) {
            playerController.stop();
        }
        bindAvatar(adData);
        bindOverLayout(adData, position);
        bindVideoAd(false, adData, position);
        if (adProType == 2) {
            int type = AdSettings.getInstance().getDefaultPlayerType();
            int delay = AdSettings.getInstance().getPlayerDelay();
            // A non-live ad with a coupon extra uses player type 3, whatever the default type is.
            if (!isLiveAd && hasCoupon) {
                type = 3;
            }
            playerController = new AdPlayerControllerBuilder(type, itemView, adData).build();
            playerController.setDelay(delay);
            playerController.setAutoPlay(!isLiveAd);
            playerController.start();
            registerClickViews(adData, playerController.getViews(), playerController.getClickViews());
            commLayout.resetLayout();
            // This branch runs only when adProType is 2, so the marquee is always hidden here.
            commLayout.setMarqueeVisible(adProType != 2);
        } else {
            bindSmallCard(adData);
            bindSmallCardSource(adData);
            bindBigCard(adData);
            List<View> views = new ArrayList<>();
            views.add(smallCardLayout);
            views.add(bigCardLayout);
            List<View> clickViews = new ArrayList<>();
            clickViews.add(smallCardButton);
            clickViews.add(bigCardButton);
            clickViews.add(overButton);
            clickViews.add(overIcon);
            clickViews.add(overTitle);
            clickViews.add(overDesc);
            registerClickViews(adData, views, clickViews);
        }
    }

    private void setAdCallbacks(AdCallbacks callbacks, int position) {
        if (callbacks == null) {
            return;
        }
        // The ad SDK's own video events, used on the SDK-view path.
        callbacks.setVideoCallback(new AdCallbacks.VideoCallback() {
            @Override
            public void onPlayStart(AdCallbacks adData, long duration) {
                // This callback does the end-of-play bookkeeping: it sets the end state, counts
                // loops and reports completion. On the second call the loop count returns to 0 and
                // the cards and comm layout are hidden.
                isVideoPaused = true;
                loopCount += 1;
                if (loopCount >= 2) {
                    loopCount = 0;
                    hideCards();
                    commLayout.setVisibility(View.GONE);
                }
                // Completion is reported with the ad map only for the item currently in focus. The
                // show listener and the LuckInfo listener are told in every case.
                if (drawListener != null && drawListener.getCurrentPosition() == position) {
                    notifyPlayComplete(duration);
                }
                if (drawListener != null && drawListener.getAdShowListener() != null) {
                    drawListener.getAdShowListener().onAdShowEnd();
                }
                IDPAdListener adListener = scene == 1 || scene == 11 ? LuckInfo.sGridAdListener : LuckInfo.sDrawAdListener;
                if (adListener != null) {
                    adListener.onDPAdPlayComplete(null);
                }
            }

            @Override
            public void onPlayPaused(AdCallbacks adData, long progress, long duration) {
                isPaused = true;
                if (commLayout != null) {
                    commLayout.stopMusicAnimation();
                    bindMusicAvatar(adData);
                }
                // A pause is reported only outside the end-of-play state. In that state isPaused
                // goes back to false, so a later continue is reported as a start and not as a
                // resume.
                if (!isVideoPaused) {
                    notifyPlayPause(progress, duration);
                } else {
                    isPaused = false;
                }
                if (drawListener != null && drawListener.getAdShowListener() != null) {
                    drawListener.getAdShowListener().onAdShowPause();
                }
                IDPAdListener adListener = scene == 1 || scene == 11 ? LuckInfo.sGridAdListener : LuckInfo.sDrawAdListener;
                if (adListener != null) {
                    adListener.onDPAdPlayPause(null);
                }
            }

            @Override
            public void onPlayContinue(AdCallbacks ad) {
                resetMusic();
                if (adData != null) {
                    showAdCard(adData);
                }
                if (drawListener != null && drawListener.getCurrentPosition() == position) {
                    // A continue that follows a reported pause counts as a resume. Otherwise it
                    // counts as a new start with the ad's duration.
                    if (isPaused) {
                        notifyResume();
                        isPaused = false;
                    } else {
                        notifyPlayStart(ad.getDuration());
                    }
                }
                if (drawListener != null && drawListener.getAdShowListener() != null) {
                    drawListener.getAdShowListener().onAdShowContinue();
                }
                IDPAdListener adListener = scene == 1 || scene == 11 ? LuckInfo.sGridAdListener : LuckInfo.sDrawAdListener;
                if (adListener != null) {
                    adListener.onDPAdPlayContinue(null);
                }
            }

            @Override
            public void onPlayProgress(long progress, long duration) {
                updateProgress(progress, duration);
            }

            @Override
            public void onPlayRestart(AdCallbacks callbacks) {
                hasPlayRestarted = true;
                // Duration 0 makes updateProgress return before any window, unless adProType is 2.
                updateProgress(0, 0);
                resetMusic();
                if (drawListener != null && drawListener.getCurrentPosition() == position) {
                    notifyPlayStart(callbacks.getDuration());
                }
                if (drawListener != null) {
                    drawListener.onAdPlaying(drawItem);
                }
                if (drawListener != null && drawListener.getAdShowListener() != null) {
                    drawListener.getAdShowListener().onAdShowStart();
                }
                IDPAdListener adListener = scene == 1 || scene == 11 ? LuckInfo.sGridAdListener : LuckInfo.sDrawAdListener;
                if (adListener != null) {
                    adListener.onDPAdPlayStart(null);
                }
            }

            @Override
            public void onPlayIdle(AdCallbacks adData) {
            }

            @Override
            public void onPlayPause(int progress, int duration) {
                if (drawListener != null && drawListener.getAdShowListener() != null) {
                    drawListener.getAdShowListener().onAdShowError();
                }
                IDPAdListener adListener = scene == 1 || scene == 11 ? LuckInfo.sGridAdListener : LuckInfo.sDrawAdListener;
                if (adListener != null) {
                    adListener.onDPAdPlayPause(null);
                }
            }
        });
        callbacks.setCountdownCallback(new AdCallbacks.CountdownCallback() {
            @Override
            public void onCountdownEnd() {
            }

            // Each countdown starts a new display cycle: the loop count rises, the cards are
            // hidden and re-armed, and the card is shown again. Without the player path, the pause
            // flags are also cleared and a start is reported.
            @Override
            public void onCountdown() {
                loopCount++;
                hideCards();
                resetFlags();
                if (adData != null) {
                    showAdCard(adData);
                }
                if (!canUseTtPlayer(adData)) {
                    isPaused = false;
                    isVideoPaused = false;
                    notifyPlayStart(callbacks.getDuration());
                }
            }
        });
    }

    private void bindMusicAvatar(AdCallbacks data) {
        // The music view may be absent from the comm layout, in which case nothing is loaded.
        if (commLayout.getMusicImgView() != null) {
            ImageRequest request = ImageLoader.with(InnerManager.getContext()).load(data.getIconUrl());
            request.placeholder(R.drawable.ttdp_music_avatar_default);
            request.circleCrop();
            request.size(ScreenUtils.dp2px(30),
                    ScreenUtils.dp2px(30));
            request.into(commLayout.getMusicImgView());
        }
    }

    private void bindSmallCard(@NonNull AdCallbacks adData) {
        smallCardButton = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_btn);
        buttonLayout = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_btn_layout);
        sourceLayout = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_source_layout);
        ImageView iconView = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_icon);
        smallCardButton.setText(adData.getButtonText());
        ((TextView) smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_title)).setText(adData.getTitle());
        ((TextView) smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_desc)).setText(adData.getDesc());
        ImageRequest request = ImageLoader.with(iconView.getContext()).load(adData.getIconUrl());
        request.circleCrop();
        request.size(ScreenUtils.dp2px(30),
                ScreenUtils.dp2px(30));
        request.into(iconView);
    }

    private void bindSmallCardSource(@NonNull AdCallbacks adData) {
        ((TextView) smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_source)).setText("@" + adData.getTitle());
        TextView descView = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_desc_tv);
        ImageView logoView = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_logo);
        descView.setText(adData.getDesc());
        logoView.setImageBitmap(adData.getLogoBitmap());
        smallCardLayout.setVisibility(View.VISIBLE);
    }

    private void bindBigCard(@NonNull AdCallbacks adData) {
        bigCardButton = bigCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_btn);
        ((TextView) bigCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_title)).setText(adData.getTitle());
        ((TextView) bigCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_desc)).setText(adData.getDesc());
        ImageView iconView = bigCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_icon);
        ImageView closeView = bigCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_close);
        ImageRequest request = ImageLoader.with(iconView.getContext()).load(adData.getIconUrl());
        request.circleCrop();
        request.size(ScreenUtils.dp2px(30),
                ScreenUtils.dp2px(30));
        request.into(iconView);
        // Enlarges the close button's touch area by 10 dp.
        ScreenUtils.expandTouchAreaBy(closeView, ScreenUtils.dp2px(10));
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the big card brings back the button row, the source and the marquee.
                // isBigCardClosed keeps updateProgress from reopening the card.
                isBigCardClosed = true;
                buttonLayout.setVisibility(View.VISIBLE);
                sourceLayout.setVisibility(View.VISIBLE);
                bigCardLayout.setVisibility(View.GONE);
                commLayout.setMarqueeVisible(true);
            }
        });
        bigCardButton.setText(adData.getButtonText());
    }

    /**
     * The comm layout and marquee are always set. The rest waits until bindSmallCard has run,
     * because sourceLayout is null before that, and it is never set on the adProType 2 path. Ads
     * under 12000 ms get the button row, the source and the blue button at once. Longer ads show
     * only the source and leave the rest to updateProgress.
     */
    private void showAdCard(AdCallbacks adData) {
        commLayout.setVisibility(View.VISIBLE);
        commLayout.setMarqueeVisible(adProType != 2);
        if (sourceLayout == null) {
            return;
        }
        if (adProType != 2) {
            if (adData.getDuration() < 12000) {
                buttonLayout.setVisibility(View.VISIBLE);
                sourceLayout.setVisibility(View.VISIBLE);
                smallCardButton.setBackgroundResource(R.drawable.ttdp_draw_item_video_ad_btn_bg_blue);
            } else {
                sourceLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * DrawMetrics returns a value in dp, which is passed to the comm layout as it stands and then
     * converted to px and clamped to the range from 0 to half the screen height. Example: 20 dp at
     * density 3 is 60 px, well under the 1200 px cap of a 2400 px screen, so the small card's
     * margin is 60 + 108 = 168 px and the big card's is 60 + 36 = 96 px.
     */
    private void applyCardMargins() {
        int bottom = DrawMetrics.calcBottomMargin(scene, drawParams.mBottomOffset);
        commLayout.setBottomOffset(bottom);
        bottom = ScreenUtils.dp2px(bottom);
        bottom = bottom < 0 ? 0 : bottom;
        bottom = Math.min(bottom, ScreenUtils.getScreenHeight(InnerManager.getContext()) / 2);
        ViewGroup.MarginLayoutParams smallParams = (ViewGroup.MarginLayoutParams) smallCardLayout.getLayoutParams();
        smallParams.bottomMargin = bottom + ScreenUtils.dp2px(36);
        smallCardLayout.setLayoutParams(smallParams);
        ViewGroup.MarginLayoutParams bigParams = (ViewGroup.MarginLayoutParams) bigCardLayout.getLayoutParams();
        bigParams.bottomMargin = bottom + ScreenUtils.dp2px(12);
        bigCardLayout.setLayoutParams(bigParams);
    }

    private void resetMusic() {
        commLayout.startMusicAnimation();
        if (adData != null) {
            bindMusicAvatar(adData);
        }
    }

    /**
     * One cached 500 ms fade from fully transparent to opaque, shared by every view this holder
     * animates.
     */
    private Animation getFadeInAnimation() {
        if (fadeAnimation == null) {
            fadeAnimation = new AlphaAnimation(0, 1);
            fadeAnimation.setDuration(500);
            fadeAnimation.setInterpolator(new AccelerateInterpolator());
        }
        return fadeAnimation;
    }

    /**
     * The over layout shows only when the setting is enabled and the countdown duration is
     * positive. Mode 0 enters the end state with no timer. Mode 1 starts the timer and leaves the
     * video out of the end state. Mode 2 does both. Any other mode starts no timer and leaves
     * isVideoPaused as it was. When the setting is off, the timer still starts with duration 0.
     */
    private void refreshOverLayout() {
        if (overLayout == null) {
            return;
        }
        boolean enableOverLayout = AdSettings.getInstance().isOverLayoutEnabled();
        int mode = AdSettings.getInstance().getAdSdkMode();
        int duration = 0;
        if (enableOverLayout) {
            duration = AdSettings.getInstance().getCountdownDuration();
        }
        boolean showOverLayout = enableOverLayout && duration > 0;
        overLayout.setVisibility(showOverLayout ? View.VISIBLE : View.GONE);
        if (showOverLayout) {
            AdTracker.getInstance().onCountdownStart(drawContext, drawItem);
        }
        if (mode == 0) {
            isVideoPaused = true;
        } else if (mode == 1) {
            isVideoPaused = false;
            countdownTimer.start(countdownListener, mode, duration);
        } else if (mode == 2) {
            isVideoPaused = true;
            countdownTimer.start(countdownListener, mode, duration);
        }
    }

    /**
     * Null checks let this run before the cards are bound and on the adProType 2 path.
     */
    private void hideCards() {
        if (bigCardLayout != null) {
            bigCardLayout.setVisibility(View.GONE);
        }
        if (buttonLayout != null) {
            buttonLayout.setVisibility(View.GONE);
        }
        if (sourceLayout != null) {
            sourceLayout.setVisibility(View.GONE);
        }
    }

    private Animation getScaleAnimation() {
        if (scaleAnimation == null) {
            // Shrinks from 1.5x to normal size around the centre in 150 ms. setFillAfter keeps the
            // final size after the animation ends.
            scaleAnimation = new ScaleAnimation(1.5F, 1F, 1.5F, 1F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
            scaleAnimation.setFillAfter(true);
            scaleAnimation.setDuration(150);
            scaleAnimation.setInterpolator(new AccelerateInterpolator());
        }
        return scaleAnimation;
    }

    /**
     * Re-arms the three progress windows of updateProgress for a new cycle.
     */
    private void resetFlags() {
        isBigCardShown = false;
        isBlueButtonShown = false;
        isButtonLayoutShown = false;
    }

    private void notifyResume() {
        AdTracker.getInstance().onPlayResume(drawContext);
        IDPAdListener listener = getAdListener();
        if (listener != null) {
            listener.onDPAdPlayContinue(buildAdMap());
        }
    }

    /**
     * Without a context or an ad the map is empty. The ad's extras are added after the shared ad
     * info, so an extra with the same key replaces that info's value.
     */
    private Map<String, Object> buildAdMap() {
        Map<String, Object> map = new HashMap<>();
        if (drawContext == null || adData == null) {
            return map;
        }
        AdHelper.putAdInfo(map, drawContext, adData, drawItem);
        Map<String, Object> adExtra = adData.getExtras();
        if (adExtra != null) {
            map.putAll(adExtra);
        }
        return map;
    }

    /**
     * Listeners are looked up by the draw context's id. The result is null when the map or the
     * context is missing, and callers then skip the report.
     */
    private IDPAdListener getAdListener() {
        if (AdManager.getInstance().listenerMap != null && drawContext != null) {
            return AdManager.getInstance().listenerMap.get(drawContext.getId());
        }
        return null;
    }

    @Override
    protected void onRecycle() {
        // Setting isUnbound first makes an ad load still in flight drop its result.
        isUnbound = true;
        isPaused = false;
        loopCount = 0;
        if (adFrame != null) {
            adFrame.removeAllViews();
        }
        countdownTimer.cancel();
        AdEventHub.getInstance().unregister(stateListener);
        if (coverImage != null) {
            coverImage.setVisibility(View.GONE);
        }
        if (overLayout != null) {
            overLayout.setVisibility(View.GONE);
        }
        hideCards();
        // A stop is reported only if the player had become ready and the ad was not already in the
        // end state. The report uses the furthest position reached.
        if (isVideoReady && !isVideoPaused) {
            if (canUseTtPlayer(adData) && adData != null && adData.getVideo() != null) {
                adData.getVideo().stop(maxProgress);
            }
        }
        if (playerView != null) {
            // Detaching the listener before release keeps player events raised from here on out of
            // videoListener.
            playerView.setVideoListener(null);
            playerView.release();
        }
        if (adData != null) {
            adData.release();
            // Clearing adData makes the next loadAdData request a fresh ad.
            adData = null;
        }
        if (commLayout != null) {
            commLayout.stopMusicAnimation();
        }
    }

    @Override
    public void onLifecycle(Activity activity, AdCallbacks.LifecycleListener listener) {
        if (adData != null) {
            // Activity results are forwarded only while an ad is bound.
            adData.onActivityResult(activity, listener);
        }
    }

    @Override
    public void onUserVisibleChanged(boolean isVisible) {
        super.onUserVisibleChanged(isVisible);
        // Reports visibility at most once per resume, since onResume resets isVisibilityReported, and
        // only while the over layout is shown. needPlayOnResume is reported once and then cleared.
        if (!isVisibilityReported && overLayout != null && overLayout.isShown()) {
            if (isVisible) {
                AdTracker.getInstance().onVisible(drawContext, drawItem);
            } else {
                AdTracker.getInstance().onInvisible(drawContext, drawItem, needPlayOnResume);
                needPlayOnResume = false;
            }
            isVisibilityReported = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isVisibleToUser = true;
        isVisibilityReported = false;
        if (canUseTtPlayer(adData)) {
            playAdVideo();
        } else {
            if (isVideoPaused) {
                resetMusic();
                if (adData != null) {
                    showAdCard(adData);
                }
                bindAdView(adData, position);
                isVideoPaused = false;
            }
            restoreEmptyView();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // pauseVideo sets shouldResume, so the next onStart can restart playback through
        // resumeIfNeeded.
        isVisibleToUser = false;
        pauseVideo();
    }

    @Override
    public void onStop() {
        super.onStop();
        isVisibleToUser = false;
        // The SDK-view path detaches the ad SDK's EmptyView until onResume restores it. The player
        // path stops the player through stopPlayback.
        if (!canUseTtPlayer(adData)) {
            detachEmptyView();
        } else {
            stopPlayback();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        isVisibleToUser = true;
        resumeIfNeeded();
    }

    @Override
    protected void onBind(DrawItem data, int position, @NonNull View itemView) {
        this.itemView = itemView;
        drawItem = data;
        this.position = position;
        isUnbound = false;
        loopCount = 0;
        maxProgress = 0;
        hasStartedVideo = false;
        isVideoReady = false;
        needPlayOnResume = false;
        isVisibilityReported = false;

        playIcon = itemView.findViewById(R.id.ttdp_draw_item_video_ad_play);
        coverImage = itemView.findViewById(R.id.ttdp_draw_item_video_ad_cover);
        playerView = itemView.findViewById(R.id.ttdp_draw_item_ad_player);
        adFrame = itemView.findViewById(R.id.ttdp_draw_item_ad_frame);
        commLayout = itemView.findViewById(R.id.ttdp_draw_item_ad_comm_layout);
        smallCardLayout = itemView.findViewById(R.id.ttdp_draw_item_video_ad_small_card_layout);
        bigCardLayout = itemView.findViewById(R.id.ttdp_draw_item_video_ad_big_card_layout);
        overLayout = itemView.findViewById(R.id.ttdp_draw_item_video_ad_over_layout);
    }

    @Override
    protected void onRebind(boolean isBinded, DrawItem data, int position, @NonNull View itemView) {
        if (isBinded) {
            playerView.release();
        }
        drawItem = data;
        this.position = position;
        isUnbound = false;
        loopCount = 0;
        maxProgress = 0;
        hasStartedVideo = false;
        isVideoReady = false;
        isBigCardClosed = false;
        needPlayOnResume = false;
        isVisibilityReported = false;
        resetFlags();
        applyCardMargins();
        commLayout.setClickDrawListener(drawListener);
        loadAdData(position);
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.ttdp_item_draw_video_ad_native;
    }

    public void playAdVideo() {
        // hasStartedVideo makes onFirstFrame report the start instead of stopping the player. The
        // over layout is hidden because playback is starting again.
        hasStartedVideo = true;
        isVideoPaused = false;
        playIcon.clearAnimation();
        playIcon.setVisibility(View.GONE);
        overLayout.setVisibility(View.GONE);
        resetMusic();
        if (adData != null) {
            showAdCard(adData);
        }
        playerView.setLooping(false);
        playerView.start();
    }

    public void stopPlayback() {
        // Clearing hasStartedVideo makes a late first frame stop the player. isStopped blocks the
        // -41 resume branch until the next first frame.
        hasStartedVideo = false;
        isStopped = true;
        isStarted = false;
        playerView.stop();
        countdownTimer.pause();
        playIcon.clearAnimation();
        // Card animations are cleared only once the small and big cards have been bound.
        if (buttonLayout != null && bigCardLayout != null) {
            smallCardButton.clearAnimation();
            buttonLayout.clearAnimation();
            bigCardLayout.clearAnimation();
        }
        overLayout.setVisibility(View.GONE);
        if (canUseTtPlayer(adData)) {
            resetFlags();
            hideCards();
            if (adData != null && adData.getVideo() != null) {
                // Position and pause are reported only if no pause or end state was already
                // reported. This avoids a second pause event.
                if (!isPaused && !isVideoPaused) {
                    adData.getVideo().seek(maxProgress);
                    notifyPlayPause(lastProgress, adData.getDuration());
                }
            }
        }
        // Outside the end state, the stop counts as a pause, so the next continue callback reports
        // a resume.
        if (!isVideoPaused) {
            isPaused = true;
        }
    }

    public void resumeIfNeeded() {
        // shouldResume is used up only while a player view exists. Playback restarts only if no
        // countdown is running, the player path applies and the ad is not in the end state. The
        // countdown itself resumes on the player path either way.
        if (shouldResume && playerView != null) {
            shouldResume = false;
            if (!countdownTimer.isRunning() && canUseTtPlayer(adData) && !isVideoPaused) {
                playAdVideo();
            }
        }
        if (canUseTtPlayer(adData)) {
            countdownTimer.resume();
        }
    }

    public void pauseVideo() {
        // The countdown is reset here rather than paused, unlike in stopPlayback.
        countdownTimer.reset();
        // Clearing hasStartedVideo makes onFirstFrame stop the player if a frame arrives after
        // this pause.
        hasStartedVideo = false;
        shouldResume = true;
        if (playerView != null && playerView.isPlaying()) {
            playerView.pause();
            playIcon.clearAnimation();
        }
    }

    public void restoreEmptyView() {
        // Removing the view before adding it means it is never added twice. It is re-added as the
        // parent's last child. Any Throwable is swallowed.
        try {
            if (emptyViewParent != null && emptyView != null) {
                emptyViewParent.removeView(emptyView);
                emptyViewParent.addView(emptyView);
            }
        } catch (Throwable e) {
        }
    }

    public void detachEmptyView() {
        if (adData == null) {
            return;
        }
        try {
            // The search covers the current ad view. If nothing is found, the emptyView field
            // becomes null, so restoreEmptyView does nothing until a later detach finds one. Any
            // Throwable is swallowed.
            emptyView = findEmptyView(adView);
            if (emptyView == null) {
                return;
            }
            ViewParent parent = emptyView.getParent();
            if (parent instanceof ViewGroup) {
                emptyViewParent = (ViewGroup) parent;
            }
            if (emptyViewParent != null && emptyView != null) {
                emptyViewParent.removeView(emptyView);
            }
        } catch (Throwable e) {
        }
    }

}
