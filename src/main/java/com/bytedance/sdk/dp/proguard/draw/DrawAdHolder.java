/*
 * Binds one ad card in a vertical video feed and loads the ad the card shows. onBind stores the
 * item and looks up the ad frame and bottom overlay. onRebind then registers a play-state
 * listener, sets up the overlay and loads an ad model, or reuses the cached one, and its view goes
 * into the frame. bindAdCallback sends the ad's play events to an event recorder, to a listener
 * keyed by ad position in AdManager's listenerMap, to the list's action callback, and to a global
 * listener picked by scene type. onRecycle marks the holder destroyed and releases the ad. onPause
 * and onResume detach and reattach an EmptyView child found inside the ad view.
 */
package com.bytedance.sdk.dp.proguard.draw;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.config.DrawItem;
import com.bytedance.sdk.dp.core.LuckInfo;
import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.impl.helper.AdHelper;
import com.bytedance.sdk.dp.host.core.view.DPDrawAdCommLayout;
import com.bytedance.sdk.dp.impl.event.AdProgressListener;
import com.bytedance.sdk.dp.impl.event.BaseModel;
import com.bytedance.sdk.dp.impl.event.AdPlayManager;
import com.bytedance.sdk.dp.impl.ad.AdCallbacks;
import com.bytedance.sdk.dp.impl.ad.AdEventRecorder;
import com.bytedance.sdk.dp.impl.ad.AdInfo;
import com.bytedance.sdk.dp.impl.ad.AdManager;
import com.bytedance.sdk.dp.impl.ad.AdRequest;
import com.bytedance.sdk.dp.impl.ad.CardViewHolder;
import com.bytedance.sdk.dp.proguard.ac.DrawMetrics;
import com.bytedance.sdk.dp.proguard.video.VideoEvent;
import com.bytedance.sdk.dp.proguard.draw.DrawAdapter.DrawActionListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 信息流视频广告卡片
 */
public class DrawAdHolder extends BaseHolder<DrawItem> {

    /**
     * Values 1 and 11 send global play events to the grid listener and any other value sends them
     * to the draw listener; it also feeds the bottom margin calculation in onRebind.
     */
    private int sceneType;
    /**
     * Adapter position from the latest bind. Most reports compare it with
     * drawListener.getCurrentPosition(), so they fire only while this card is the current page;
     * playListener compares it with VideoEvent positions.
     */
    private int position;
    /**
     * Its getPosition() is the key used to look up the external listener in AdManager's
     * listenerMap.
     */
    private AdInfo adInfo;
    /** 缓存列表动作代理 */
    private DrawActionListener drawListener;
    /** 当前绑定的数据 */
    private DrawItem drawItem;

    /**
     * Container that hosts the ad's view; assigned in onBind and cleared on each showAdView and on
     * recycle.
     */
    private FrameLayout adFrame;
    /**
     * Loaded ad, kept across reselection of the card and released and set to null only in
     * onRecycle.
     */
    private AdCallbacks adModel;

    /**
     * Reset to false whenever an ad view is shown and set true by onStart, so onContinue notifies
     * the external listener only after a start was seen for the current binding.
     */
    private boolean playStarted;
    /** 记录广告组件 */
    private View adView ;
    /**
     * Bottom overlay of the card; it gets the click listener and bottom offset on rebind and is
     * destroyed on recycle.
     */
    private DPDrawAdCommLayout commLayout;
    /** EmptyView 的父布局 */
    private ViewGroup emptyViewParent;
    /** 类名为 EmptyView 的子 View */
    private View emptyView;
    /** 缓存 Draw 组件的参数 */
    private DPWidgetDrawParams params;
    /** 是否已经销毁 */
    private boolean isDestroyed = false;

    /**
     * Only stores collaborators; position and drawItem stay unset until onBind runs.
     */
    DrawAdHolder(int sceneType, AdInfo adInfo, DrawActionListener listener, DPWidgetDrawParams params) {
        this.sceneType = sceneType;
        this.adInfo = adInfo;
        this.drawListener = listener;
        this.params = params;
    }

    /**
     * Depth-first, pre-order search that returns the first descendant whose simple class name is
     * EmptyView, whatever its package. It returns null when the argument is not a ViewGroup,
     * including null, or when nothing matches.
     */
    private View findEmptyView(View parentView) {
        if (parentView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) parentView;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View view = viewGroup.getChildAt(i);
                if ("EmptyView".equals(view.getClass().getSimpleName())) {
                    return view;
                } else {
                    View found = findEmptyView(view);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return null;
    } 

    /**
     * Replaces the ad's play callback. The position argument is fixed when the callback is bound,
     * while drawListener.getCurrentPosition() is read at event time, so a card that has scrolled
     * away stops reporting most events. The ad's extras are read once here.
     */
    private void bindAdCallback(final AdCallbacks ad, final int position) {
        if (ad == null) {
            return;
        }
        final Map<String, Object> extras = ad.getExtras();
        //广告监听回调
        ad.setPlayCallback(new AdCallbacks.PlayCallback() {
            @Override
            public void onPlayError(int what, int extra) {
                // A play error is not recorded. It only tells the list callback and reports a
                // pause to the global listener.
                if (drawListener != null && drawListener.getCallback() != null) {
                    drawListener.getCallback().onAdError();
                }
                IDPAdListener globalAdListener;
                // Example: a sceneType of 11 selects LuckInfo.sGridAdListener, and a sceneType of
                // 2 selects LuckInfo.sDrawAdListener.
                if (sceneType == 1
                        || sceneType == 11) {
                    globalAdListener = LuckInfo.sGridAdListener;
                } else {
                    globalAdListener = LuckInfo.sDrawAdListener;
                }
                if (globalAdListener != null) {
                    globalAdListener.onDPAdPlayPause(null);
                }
            }

            @Override
            public void onStart() {
                // Set before the current-position check, so the flag becomes true even when this
                // card is not the current page.
                playStarted = true;
                //统计广告开始
                if (drawListener != null && drawListener.getCurrentPosition() == position) {
                    AdEventRecorder.getInstance().onPlayStart(adInfo);
                }
                //同步当前条目
                if (drawListener != null) {
                    // Tells the list which item is playing, so its state follows the ad that
                    // actually started.
                    drawListener.setDrawItem(drawItem);
                }
                //回调给sdk外部监听器
                if (AdManager.getInstance().listenerMap != null && adInfo != null) {
                    Map<String, Object> extra = new HashMap<>();
                    AdHelper.putAdInfo(extra, adInfo, ad, drawItem);
                    AdHelper.putValue(ad.getRequestId(), extra);
                    if (extras != null) {
                        // Merged after the AdHelper entries, so an ad extra with the same key
                        // overwrites the value AdHelper put there.
                        extra.putAll(extras);
                    }
                    IDPAdListener listener = AdManager.getInstance().listenerMap.get(adInfo.getPosition());
                    // The external start callback fires only while this card is still the current
                    // position.
                    if (listener != null && drawListener.getCurrentPosition() == position) {
                        listener.onDPAdPlayStart(extra);
                    }
                }
                if (drawListener != null && drawListener.getCallback() != null) {
                    drawListener.getCallback().onAdStart();
                }
                IDPAdListener globalAdListener;
                if (sceneType == 1
                        || sceneType == 11) {
                    globalAdListener = LuckInfo.sGridAdListener;
                } else {
                    globalAdListener = LuckInfo.sDrawAdListener;
                }
                if (globalAdListener != null) {
                    globalAdListener.onDPAdPlayStart(null);
                }
            }

            @Override
            public void onContinue() {
                //上报广告统计
                if (drawListener != null && drawListener.getCurrentPosition() == position) {
                    AdEventRecorder.getInstance().onPlayContinue(adInfo);
                }
                // Requires playStarted, so a continue without a prior start on this binding
                // reaches only the recorder, the list callback and the global listener.
                if (AdManager.getInstance().listenerMap != null && playStarted && adInfo != null) {
                    Map<String, Object> extra = new HashMap<>();
                    AdHelper.putAdInfo(extra, adInfo, ad, drawItem);
                    if (extras != null) {
                        extra.putAll(extras);
                    }
                    IDPAdListener listener = AdManager.getInstance().listenerMap.get(adInfo.getPosition());
                    if (listener != null && drawListener.getCurrentPosition() == position) {
                        listener.onDPAdPlayContinue(extra);
                    }
                }
                if (drawListener != null && drawListener.getCallback() != null) {
                    drawListener.getCallback().onAdContinue();
                }
                IDPAdListener globalAdListener;
                if (sceneType == 1
                        || sceneType == 11) {
                    globalAdListener = LuckInfo.sGridAdListener;
                } else {
                    globalAdListener = LuckInfo.sDrawAdListener;
                }
                if (globalAdListener != null) {
                    globalAdListener.onDPAdPlayContinue(null);
                }
            }

            @Override
            public void onProgress(long playedTime, long totalTime) {
                //上报广告播放暂停统计
                AdEventRecorder.getInstance().onPlayPause(adInfo);
                //回调给sdk外部广告播放暂停回调
                if (AdManager.getInstance().listenerMap != null && adInfo != null) {
                    Map<String, Object> extra = new HashMap<>();
                    AdHelper.putAdInfo(extra, adInfo, ad, drawItem);
                    // Total time goes in through putValue and played time through putDuration.
                    AdHelper.putValue(totalTime, extra);
                    AdHelper.putDuration(playedTime, extra);
                    if (extras != null) {
                        extra.putAll(extras);
                    }
                    IDPAdListener listener = AdManager.getInstance().listenerMap.get(adInfo.getPosition());
                    if (listener != null) {
                        listener.onDPAdPlayPause(extra);
                    }
                }
                if (drawListener != null && drawListener.getCallback() != null) {
                    drawListener.getCallback().onAdProgress();
                }
                IDPAdListener globalAdListener;
                if (sceneType == 1
                        || sceneType == 11) {
                    globalAdListener = LuckInfo.sGridAdListener;
                } else {
                    globalAdListener = LuckInfo.sDrawAdListener;
                }
                if (globalAdListener != null) {
                    globalAdListener.onDPAdPlayPause(null);
                }
            }

            @Override
            public void onComplete(long totalTime) {
                //上报广告播放完成统计
                if (drawListener != null && drawListener.getCurrentPosition() == position) {
                    // Completion is recorded only for the current card; the list callback and
                    // global listener are told either way.
                    AdEventRecorder.getInstance().onPlayComplete(adInfo);
                }
                //回调给sdk外部广告播放完成回调
                if (AdManager.getInstance().listenerMap != null && adInfo != null) {
                    Map<String, Object> extra = new HashMap<>();
                    AdHelper.putAdInfo(extra, adInfo, ad, drawItem);
                    AdHelper.putValue(totalTime, extra);
                    if (extras != null) {
                        extra.putAll(extras);
                    }
                    IDPAdListener listener = AdManager.getInstance().listenerMap.get(adInfo.getPosition());
                    if (listener != null && drawListener.getCurrentPosition() == position) {
                        listener.onDPAdPlayComplete(extra);
                    }
                }
                if (drawListener != null && drawListener.getCallback() != null) {
                    drawListener.getCallback().onAdComplete();
                }
                IDPAdListener globalAdListener;
                if (sceneType == 1
                        || sceneType == 11) {
                    globalAdListener = LuckInfo.sGridAdListener;
                } else {
                    globalAdListener = LuckInfo.sDrawAdListener;
                }
                if (globalAdListener != null) {
                    globalAdListener.onDPAdPlayComplete(null);
                }
            }

            @Override
            public void onError() {
                
            }

            @Override
            public void onSkip() {

            }

            @Override
            public void onRelease(long playedTime, long totalTime) {

            }
        });
    }

    /**
     * 广告模块加载广告
     */
    private void loadAd() {
        // A loaded ad model is kept and reused when the card is selected again. It is only
        // requested anew after onRecycle clears it.
        if (adModel == null) {
            // The ad slot comes from the bound item's ad code id, so onBind must have set drawItem
            // first.
            AdRequest adRequest = AdRequest.obtain();
            adRequest.setCodeId(drawItem.getAdCodeId());
            AdManager.getInstance().loadAds(adInfo, adRequest, new CardViewHolder.LoadCallback() {
                @Override
                public void onLoaded(List<AdCallbacks> list) {
                    // The holder may be destroyed while the request is pending. onBind and
                    // onRebind clear the flag again, so a reused holder can load.
                    if (isDestroyed) {
                        // Drops a result that arrives after onRecycle, unless a later bind has
                        // cleared the flag again.
                        return;
                    }
                    if (list == null || list.isEmpty()) {
                        return;
                    }
                    // Only the first returned ad is used; any others in the list are ignored.
                    adModel = list.get(0);
                    showAdView();
                }

                @Override
                public void onError(int code, String msg) {

                }
            });
        } else {
            // On the reuse path the cached model gets its callbacks bound again with the current
            // position, and its view is placed in the frame again.
            showAdView();
        }
    }

    /**
     * 显示广告帧布局
     */
    private void showAdView() {
        // Clearing the frame first keeps repeated calls from stacking ad views, and resetting
        // playStarted makes onContinue wait for a fresh start.
        adFrame.removeAllViews();
        playStarted = false;
        //广告事件分发
        bindAdCallback(adModel, position);
        //获取广告视图
        adView = adModel.getView();
        // If the ad has no view, the frame stays empty.
        if (adView != null) {
            adFrame.addView(adView);
        }
    }

    @Override
    protected void onRecycle() {
        // Set first so a load that is still pending is ignored when it returns.
        isDestroyed = true;
        AdPlayManager.getInstance().unregisterPlayListener(playListener);
        if (adFrame != null) {
            adFrame.removeAllViews();
        }
        if (adModel != null) {
            // The model is set to null after release, so the next selection requests a new ad.
            adModel.release();
            adModel = null;
        }
        if (commLayout != null) {
            commLayout.destroy();
        }
    }

    @Override
    public void onActivityEvent(Activity activity, AdCallbacks.ActivityEvent event) {
        // Activity lifecycle events go to the loaded ad only; with no ad they are dropped.
        if (adModel != null) {
            adModel.onActivityEvent(activity, event);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Puts back the EmptyView removed in onPause.
        restoreEmptyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Detaches the ad view's EmptyView while the page is paused.
        removeEmptyView();
    }

    @Override
    protected Object getLayoutId() {
        // Layout that must contain the ad frame and overlay ids looked up in onBind.
        return R.layout.ttdp_item_draw_video_ad;
    }

    @Override
    protected void onBind(DrawItem data, int position, @NonNull View view) {
        this.position = position;
        this.drawItem = data;
        // Clearing the flag lets a recycled holder that is bound again accept load results.
        this.isDestroyed = false;
        // onRebind, showAdView and playListener use these views, so onBind must run first.
        adFrame = (FrameLayout) view.findViewById(R.id.ttdp_draw_item_ad_frame);
        commLayout = (DPDrawAdCommLayout) view.findViewById(R.id.ttdp_draw_item_ad_comm_layout);
    }

    @Override
    protected void onRebind(boolean selected, DrawItem data, int position, @NonNull View view) {
        this.position = position;
        this.drawItem = data;
        this.isDestroyed = false;
        //注册播放状态监听
        AdPlayManager.getInstance().registerPlayListener(playListener);
        //设置点击监听
        commLayout.setClickDrawListener(drawListener);
        //设置底部偏移
        commLayout.setBottomOffset(DrawMetrics.calcBottomMargin(sceneType, params.mBottomOffset));
        //显示底部UI布局
        commLayout.show();
        //显示广告View
        adFrame.setVisibility(View.VISIBLE);
        //加载广告
        loadAd();
    }


    /**
     * 将空View放回去
     */
    public void restoreEmptyView() {
        // Removing before adding keeps a double add from throwing. Re-adding appends the view as
        // the last child, so its index among its siblings can change. The fields are kept, so each
        // resume adds it again. Any Throwable is swallowed.
        try {
            if (emptyViewParent != null && emptyView != null) {
                emptyViewParent.removeView(emptyView);
                emptyViewParent.addView(emptyView);
            }
        } catch (Throwable t) {

        }
    }

    /**
     * 从广告视图中移除 EmptyView
     */
    public void removeEmptyView() {
        // With no loaded ad there is nothing to search. Otherwise the search runs over adView, the
        // view taken from the ad in showAdView.
        if (adModel == null) {
            return;
        }
        try {
            emptyView = findEmptyView(adView);
            if (emptyView == null) {
                return;
            }
            ViewParent parent = emptyView.getParent();
            if (parent instanceof ViewGroup) {
                // If the parent is not a ViewGroup, emptyViewParent keeps its earlier value, and
                // the removal below runs against that earlier parent.
                emptyViewParent = (ViewGroup) parent;
            }
            if (emptyViewParent != null && emptyView != null) {
                emptyViewParent.removeView(emptyView);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * 根据事件中的位置切换广告帧布局的可见性
     */
    private AdProgressListener playListener = new AdProgressListener() {
        // Hides or shows the ad frame when a VideoEvent names this card's position. INVISIBLE
        // keeps the frame's layout space. Errors are swallowed, for example when an event arrives
        // before onBind has set adFrame.
        @Override
        public void onEvent(BaseModel baseModel) {
            try {
                if (baseModel instanceof VideoEvent) {
                    VideoEvent event = (VideoEvent) baseModel;
                    if (position == event.getPosition()) {
                        adFrame.setVisibility(event.isHidden() ? View.INVISIBLE : View.VISIBLE);
                    }
                }
            } catch (Throwable ignored) {

            }
        }
    };
}
