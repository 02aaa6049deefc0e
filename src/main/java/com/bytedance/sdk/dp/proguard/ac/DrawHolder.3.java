package com.bytedance.sdk.dp.proguard.ac;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.dp.DPRole;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.core.ad.AdLoader;
import com.bytedance.sdk.dp.core.ad.AdManager;
import com.bytedance.sdk.dp.core.ad.AdRequestBuilder;
import com.bytedance.sdk.dp.core.ad.AdTracker;
import com.bytedance.sdk.dp.core.ad.DrawAdHandler;
import com.bytedance.sdk.dp.config.DrawItem;
import com.bytedance.sdk.dp.core.settings.ConfigManager;
import com.bytedance.sdk.dp.host.core.view.DPDrawCoverView;
import com.bytedance.sdk.dp.host.core.view.DPDrawLineBar;
import com.bytedance.sdk.dp.host.core.view.DPDrawSeekLayout;
import com.bytedance.sdk.dp.host.core.view.DPExpandableTextView;
import com.bytedance.sdk.dp.host.core.view.DPMarqueeView;
import com.bytedance.sdk.dp.host.core.view.DPMusicLayout;
import com.bytedance.sdk.dp.host.vod.DPPlayerView;
import com.bytedance.sdk.dp.utils.CountFormatter;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.LG;
import com.bytedance.sdk.dp.utils.ScreenUtils;
import java.util.List;

class DrawHolder extends BaseHolder<DrawItem> {

    private int mPosition;
    private DrawItem mCurItem;
    private AdTracker likeTracker;
    private AdTracker exposureTracker;
    private DPDrawLineBar mProgress;
    private LinearLayout mBottomContainer;
    private DPPlayerView mVodVideo;
    private ImageView mPlayIcon;
    private DPDrawCoverView mIconPlay;
    private TextView mAuthorName;
    private DPExpandableTextView mVideoDesc;
    private DPDrawSeekLayout mProgressLayout;
    private DPMusicLayout mCoverAnimator;
    private DPMarqueeView mMarqueeView;
    private FrameLayout adContainer;            // 广告容器
    private Animation mScaleAnimation;
    private Animation mFadeOutAnimation;
    private TextView mLikeCount;
    private int mMediaType = 0;
    private DrawReporter reporter = new DrawReporter();
    private boolean mPausedByUser = false;
    private boolean mOverReported = false;
    private String mCategory;
    private String mScene;
    private int mPageIndex;
    private DrawHost.DrawActionListener mActionCallback;
    private DPWidgetDrawParams mPageParams;
    private DrawAdHandler authorHandler;
    private DrawAdHandler extraAdHandler;

    private void prepareVideo() {
        if (mCurItem == null) {
            return;
        }
        if (mPageParams.mRole != DPRole.NONE) {
            // 仅在无角色时展示广告
            return;
        }
        DrawItem adItem = mCurItem.getAdItem();
        // Once a tracker is held, no further load is issued for this holder.
        if (adItem == null || TextUtils.isEmpty(adItem.getAdCodeId()) || likeTracker != null) {
            return;
        }
        AdRequestBuilder manager = AdRequestBuilder.obtain();
        manager.setCodeId(adItem.getAdCodeId());
        manager.setDrawItem(mCurItem);
        AdManager.getInstance().loadAd(authorHandler, manager, new AdLoader.AdLoadListener() {
            @Override
            public void onAdLoaded(List<AdTracker> adList) {
                if (adList != null && !adList.isEmpty()) {
                    // Only the first tracker of the result is used; the rest are ignored.
                    likeTracker = adList.get(0);
                    if (likeTracker != null) {
                        likeTracker.setAdListener(new AdTracker.AdInteractionListener() {
                            @Override
                            public void onAdShow(AdTracker tracker) {
                                if (mAuthorName != null) {
                                    mAuthorName.setVisibility(View.INVISIBLE);
                                }
                                if (mVideoDesc != null) {
                                    mVideoDesc.setVisibility(View.INVISIBLE);
                                }
                            }

                            @Override
                            public void onAdClick(View view, AdTracker tracker) {
                            }

                            @Override
                            public void onAdTouch(AdTracker tracker, float x, float y) {

                            }

                            @Override
                            public void onAdCreativeClick(View view, AdTracker tracker) {

                            }

                            @Override
                            public void onAdError(AdTracker tracker, String str, int code) {

                            }

                            @Override
                            public void onAdClose() {
                            }
                        });
                        // The listener is set either way, but show runs only when the host returns
                        // an Activity.
                        if (mActionCallback.getActivity() instanceof Activity) {
                            likeTracker.show((Activity) mActionCallback.getActivity(), new AdTracker.AdShowListener() {
                                @Override
                                public void onStart() {
                                    mActionCallback.setPlaying(true);
                                }

                                @Override
                                public void onSkip() {
                                    mActionCallback.setPlaying(false);
                                }

                                @Override
                                public void onClose() {
                                    mActionCallback.setPlaying(false);
                                }

                                // Undoes what onAdShow hid: clears the container and makes the
                                // author name and description visible again.
                                @Override
                                public void onError(int code, String str) {
                                    mActionCallback.setPlaying(false);
                                    if (adContainer != null) {
                                        adContainer.removeAllViews();
                                    }
                                    if (mAuthorName != null) {
                                        mAuthorName.setVisibility(View.VISIBLE);
                                    }
                                    if (mVideoDesc != null) {
                                        mVideoDesc.setVisibility(View.VISIBLE);
                                    }
                                }
                            });
                        }
                    }
                    // With an ad limit of 0 the view is attached as soon as it loads; with any
                    // other limit this method does not attach it.
                    if (ConfigManager.getInstance().getAdLimit() == 0) {
                        attachAdView();
                    }
                }
            }

            @Override
            public void onAdLoadFail(int code, String str) {
            }
        });
    }

    private void attachAdView() {
        if (mPageParams.mRole != DPRole.NONE) {
            // 仅在无角色时展示广告
            return;
        }
        if (likeTracker == null || adContainer == null) {
            return;
        }
        // At most one ad view sits in the container; a second call while one is attached does
        // nothing.
        if (adContainer.getChildCount() != 0 || mCurItem.isDetached()) {
            return;
        }
        // The ad view is attached only when the tracker's item has the current item's id and
        // neither is detached, so a holder showing another item never gets that item's ad.
        if (likeTracker.getDrawItem() != null && likeTracker.getDrawItem().getId() == mCurItem.getId() && !likeTracker.getDrawItem().isDetached()) {
            View adView = likeTracker.getView();
            // An Android view can have only one parent, and addView throws if adView is already
            // attached elsewhere, so such a view is left where it is.
            if (adView == null || adView.getParent() != null) {
                return;
            }
            adContainer.removeAllViews();
            adContainer.addView(adView);
        }
    }

    private boolean isAdType() {
        return mCurItem.getType() == 171;
    }


    private void updateBottomMargins() {
        // Clamped to the range 0 to half the screen height; on a 2000 px screen a computed 1200 px
        // becomes 1000 px and -10 px becomes 0.
        int bottomMargin = ScreenUtils.dp2px(DrawMetrics.calcBottomMargin(mMediaType, mPageParams.mBottomOffset));

        // 底部偏移不小于 0，且不超过屏幕高度的一半
        if (bottomMargin < 0) bottomMargin = 0;
        int maxBottom = ScreenUtils.getScreenHeight(InnerManager.getContext()) / 2;
        bottomMargin = Math.min(bottomMargin, maxBottom);

        // 时长超过 15 且有封面时，底部文字区额外上移
        int extraPv = 0;
        // Strictly greater than 15, so a duration of exactly 15 gets no shift; the extra 24 dp
        // applies only to the text container, not to the seek layout or line bar.
        if (mCurItem.getDuration() > 15 && mCurItem.hasCover()) {
            extraPv = ScreenUtils.dp2px(24.0f);
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mBottomContainer.getLayoutParams();
        lp.bottomMargin = bottomMargin + extraPv;
        mBottomContainer.setLayoutParams(lp);
        lp = (ViewGroup.MarginLayoutParams) mProgressLayout.getLayoutParams();
        lp.bottomMargin = bottomMargin;
        mProgressLayout.setLayoutParams(lp);

        lp = (ViewGroup.MarginLayoutParams) mProgress.getLayoutParams();
        lp.bottomMargin = bottomMargin;
        mProgress.setLayoutParams(lp);
    }

    private void toggleLike() {
        // While a like is locked for this id the tap changes nothing and reports nothing.
        if (DrawHelper.isLikeLocked(mCurItem.getId())) {
            return;
        }
        // A like stored only locally also counts as liked, so the tap unlikes it.
        boolean isLiked = mCurItem.isLiked() || DrawHelper.isLikedLocally(mCurItem.getId());
        if (isLiked) {
            mCurItem.setLiked(false);
            mCurItem.setLikeCount(mCurItem.getLikeCount() - 1);
            mLikeCount.setText(CountFormatter.formatCount(mCurItem.getLikeCount(), 2));
            DrawHelper.reportUnlike(mCurItem, mScene);
        } else {
            mCurItem.setLiked(true);
            mCurItem.setLikeCount(mCurItem.getLikeCount() + 1);
            mLikeCount.setText(CountFormatter.formatCount(mCurItem.getLikeCount(), 2));
            DrawHelper.reportLike(mCurItem, mScene);
        }
        // The first argument is the new state after the toggle.
        reporter.reportLikeClick(!isLiked, mCurItem, mMediaType, mPosition, mPageIndex);
    }

    private Animation getScaleAnimation() {
        if (mScaleAnimation == null) {
            // Shrinks from 1.5x to normal size around the view's centre in 150 ms; fillAfter keeps
            // the final frame. Built once and reused.
            mScaleAnimation = new ScaleAnimation(1.5f, 1f, 1.5f, 1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
            mScaleAnimation.setFillAfter(true);
            mScaleAnimation.setDuration(150);
            mScaleAnimation.setInterpolator(new AccelerateInterpolator());
        }
        return mScaleAnimation;
    }

    private Animation getFadeAnimation() {
        if (mFadeOutAnimation == null) {
            // Fades to fully transparent in 300 ms, and fillAfter leaves the view invisible after
            // it ends.
            mFadeOutAnimation = new AlphaAnimation(1f, 0f);
            mFadeOutAnimation.setFillAfter(true);
            mFadeOutAnimation.setDuration(300);
        }
        return mFadeOutAnimation;
    }

    private boolean mIsPlaying = false;

    private void startVideo() {
        reporter.reportStart();
        onVideoStarted(true);
        if (isAdType()) {
            // Ad items get an extra start report after the normal one.
            reporter.reportAdStart(mCurItem);
        }
    }

    private void releasePlayer() {
        reportVideoOver();
        mIsPlaying = false;
        mVodVideo.release();
        mPlayIcon.clearAnimation();
        mIconPlay.clearAnimation();
    }


    // ===================== 前后台切换 =====================

    private volatile boolean mIsPauseByHome = false;

    private void pauseByHome() {
        // The flags are set even when nothing is playing, so the next resume still sees the pause.
        mIsPlaying = false;
        mIsPauseByHome = true;
        LG.i("DrawHolder", "pause3 mIsPlaying = false, mIsPauseByHome = true");
        if (mVodVideo != null && mVodVideo.isPlaying()) {
            mVodVideo.pause();
            mPlayIcon.clearAnimation();
            mIconPlay.clearAnimation();
        }
    }

    private void resumeFromHome() {
        if (mIsPauseByHome && mVodVideo != null) {
            // The flag is consumed first, so only one resume per pause acts, even if it then
            // returns early.
            mIsPauseByHome = false;

            if (mPlayIcon.isShown()) {
                return;
            }
            // A video the user paused stays paused, but the marquee and cover animation still
            // restart below.
            if (!mPausedByUser) {
                onVideoStarted(false);
            }
            if (mPageParams.mRole == DPRole.NONE) {
                if (mCurItem.hasMusic()) {
                    mMarqueeView.start();
                }
                mCoverAnimator.start();
            }
        }
    }

}
