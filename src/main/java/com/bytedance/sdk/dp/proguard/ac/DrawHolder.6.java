package com.bytedance.sdk.dp.proguard.ac;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bytedance.sdk.dp.DPRole;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.core.ad.AdCallbacks;
import com.bytedance.sdk.dp.core.ad.AdLoader;
import com.bytedance.sdk.dp.core.ad.AdManager;
import com.bytedance.sdk.dp.core.ad.AdRequest;
import com.bytedance.sdk.dp.core.ad.CardViewHolder;
import com.bytedance.sdk.dp.config.DrawItem;
import com.bytedance.sdk.dp.core.settings.AdSwitch;
import com.bytedance.sdk.dp.core.util.AnimatorEndAdapter;
import com.bytedance.sdk.dp.helper.DrawUtils;
import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.host.core.view.DPDrawFollowSuccLayout;
import com.bytedance.sdk.dp.host.core.view.DPDrawFollowTip1;
import com.bytedance.sdk.dp.host.core.view.DPDrawLineBar;
import com.bytedance.sdk.dp.host.vod.DPPlayerView;
import com.bytedance.sdk.dp.utils.LG;
import java.util.List;

class DrawHolder extends BaseHolder<DrawItem> {

    private AdLoader exposureTracker;  // 副广告

    private AdCallbacks loadRequest;

    private AdLoader firstAdLoader;  // 首条广告

    private AdCallbacks firstAdVideo;

    private volatile boolean userPaused = false;

    private boolean firstAdShowing = false;

    private boolean autoPlay = false;

    private boolean firstAdShown = false;

    private int position;

    private DPPlayerView playerView;

    private LinearLayout contentLayout;

    private AnimatorSet followSequence;

    private DPDrawFollowSuccLayout followSuccLayout;

    private ImageView followIcon;

    private DPDrawFollowTip1 followTip;

    private DPDrawLineBar lineBar;

    private DrawHost.DrawActionListener actionListener;

    private DrawItem drawItem;

    private DPWidgetDrawParams drawParams;

    /**
     * Plays a 400 ms pulse on the follow icon. It shrinks to 0.2 scale and rotates to 90 degrees,
     * then returns to 1 and 0. The image switches to the "yes" drawable once the animated value
     * passes 0.75, about 300 ms in.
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

        // A 0 to 0 animator that only acts as a timer. It ends about 550 ms after start (400 ms
        // delay plus 150 ms), then restores the icon from the real follow state.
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

    private void animateFollowSuccess() {
        followSuccLayout.setVisibility(View.VISIBLE);
        contentLayout.setPadding(0, 0, 0, 0);
        // Cancels a running sequence so two sequences never move the content layout at once.
        if (followSequence != null) {
            followSequence.cancel();
            followSequence.removeAllListeners();
        }
        // Example: with the content at y = 100, it slides from 100 + HEIGHT back to 100 over 400
        // ms. It then holds for 3000 ms before the banner hides.
        float translationY = contentLayout.getY() + DPDrawFollowSuccLayout.HEIGHT;
        float startY = contentLayout.getY();
        ObjectAnimator end = ObjectAnimator.ofFloat(contentLayout, "y", translationY, startY).setDuration(400);
        ValueAnimator animator = ValueAnimator.ofInt(0, 1).setDuration(3000);
        animator.addListener(new AnimatorEndAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Listeners are removed so this cleanup runs only once per animator.
                animation.removeAllListeners();
                if (followSuccLayout != null) {
                    followSuccLayout.setVisibility(View.GONE);
                }
                if (contentLayout != null) {
                    // Restores the top padding of HEIGHT that was cleared when the banner
                    // appeared.
                    contentLayout.setPadding(0, DPDrawFollowSuccLayout.HEIGHT, 0, 0);
                }
            }
        });
        followSequence = new AnimatorSet();
        followSequence.playSequentially(end, animator);
        followSequence.start();
    }

    /**
     * Only the NONE role shows a follow icon. It is made INVISIBLE rather than GONE, so it keeps
     * its layout space when following or hidden.
     */
    private void updateFollowIcon() {
        if (drawParams.mRole != DPRole.NONE) {
            return;
        }
        if (followIcon != null) {
            boolean following = DrawUtils.isFollowing(drawItem.getUserInfo());
            followIcon.setVisibility(following || isFollowHidden() ? View.INVISIBLE : View.VISIBLE);
            followIcon.setImageResource(following ? R.drawable.ttdp_follow_yes : R.drawable.ttdp_follow_no);
        }
    }

    /**
     * Requests the primary ad for this item at most once at a time. Nothing happens without an
     * item, outside the NONE role, without an ad code, or while a loaded ad is still unshown.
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

        // A loaded but unshown ad is kept. Because onError leaves this null, a failed load can be
        // retried on the next call.
        if (firstAdVideo != null) {
            return;
        }

        AdRequest request = AdRequest.obtain();
        request.setCodeId(firstAd.getAdCodeId());
        request.setDrawItem(drawItem);
        AdManager.getInstance().load(firstAdLoader, request, new CardViewHolder.LoadListener() {

            @Override
            public void onLoaded(List<AdCallbacks> list) {
                if (list == null || list.isEmpty()) {
                    return;
                }

                // Only the first returned ad is used.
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
                            // Playback resumes after the ad only if the user had not paused it and
                            // the player is stopped.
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
                            // The item video stays paused while the ad is on screen.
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
                // With the first-ad flag at 0, the ad is shown as soon as it loads. Otherwise it
                // waits for a later tryShowAd call.
                if (AdSwitch.getInstance().getFirstAdFlag() == 0 && firstAdVideo != null) {
                    tryShowAd();
                }
            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }

    private void tryShowAd() {
        if (drawParams.mRole != DPRole.NONE) {
            return;
        }
        // firstAdShowing blocks a repeat while an ad is on screen. firstAdShown limits this holder
        // to one primary ad.
        if (firstAdShowing || firstAdShown) {
            return;
        }

        // Starts or keeps the load. When the ad is not ready yet, this returns and showing is left
        // to the load callback.
        loadPrimaryAd();
        if (firstAdVideo == null)
            return;

        DrawHost.DrawActionListener listener = actionListener;
        // Only the page at the currently selected position may show the ad.
        if (listener == null || listener.getSelectedPosition() != position) {
            return;
        }
        if (drawItem.isAd()) {
            return;
        }

        // the loaded ad must belong to the current item
        if (firstAdVideo.getDrawItem() == null
                || firstAdVideo.getDrawItem().getId() != drawItem.getId()
                || firstAdVideo.getDrawItem().isAd()) {
            return;
        }
        firstAdVideo.show(listener.getActivity());
        // The reference is dropped once shown, and the flag stops any further primary ad for this
        // holder.
        firstAdVideo = null;
        firstAdShown = true;
    }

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

        // A loaded secondary ad that has not been consumed blocks another request.
        if (loadRequest != null) {
            return;
        }

        AdRequest request = AdRequest.obtain();
        request.setCodeId(secondAd.getAdCodeId());
        request.setDrawItem(drawItem);
        AdManager.getInstance().load(exposureTracker, request, new CardViewHolder.LoadListener() {

            @Override
            public void onLoaded(List<AdCallbacks> list) {
                if (list == null || list.isEmpty()) {
                    return;
                }

                loadRequest = list.get(0);
                if (loadRequest != null) {
                    loadRequest.setCallback(new AdCallbacks.SimpleCallback() {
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
                            autoPlay = false;
                            if (!userPaused) {
                                if (playerView != null && !playerView.isPlaying()) {
                                    playerView.start();
                                }
                            }
                        }

                        @Override
                        public void onAdShow(AdCallbacks ad) {
                            LG.d("DrawHolder", "onAdShow");
                            // autoPlay is true between onAdShow and onAdClose of the secondary ad.
                            autoPlay = true;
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

                // With the second-ad flag at 0, the secondary ad is handed on as soon as it loads.
                if (AdSwitch.getInstance().getSecondAdFlag() == 0 && loadRequest != null) {
                    tryShowSecondaryAd();
                }
            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }

}
