package com.bytedance.sdk.dp.proguard.ac;

import android.animation.AnimatorSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.dp.DPRole;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.config.DrawItem;
import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.host.act.DPSearchActivity;
import com.bytedance.sdk.dp.host.core.view.DPCircleImage;
import com.bytedance.sdk.dp.host.core.view.DPDrawCoverView;
import com.bytedance.sdk.dp.host.core.view.DPDrawFollowSuccLayout;
import com.bytedance.sdk.dp.host.core.view.DPDrawFollowTip1;
import com.bytedance.sdk.dp.host.core.view.DPDrawLineBar;
import com.bytedance.sdk.dp.host.core.view.DPErrorView;
import com.bytedance.sdk.dp.host.core.view.DPExpandableTextView;
import com.bytedance.sdk.dp.host.core.view.DPMarqueeView;
import com.bytedance.sdk.dp.host.core.view.DPMusicLayout;
import com.bytedance.sdk.dp.host.core.view.like.DPLikeAnimLayout;
import com.bytedance.sdk.dp.host.core.view.like.DPLikeButton;
import com.bytedance.sdk.dp.host.core.view.loading.DPDmtLoadingLayout;
import com.bytedance.sdk.dp.host.vod.DPPlayerView;
import com.bytedance.sdk.dp.core.manager.AdManager;
import com.bytedance.sdk.dp.core.report.ReportUtils;
import com.bytedance.sdk.dp.core.tracker.AdCallbacks;
import com.bytedance.sdk.dp.core.tracker.TrackHandler;
import com.bytedance.sdk.dp.core.event.EventBuilder;
import com.bytedance.sdk.dp.core.settings.DrawConfig;
import com.bytedance.sdk.dp.utils.CountFormatter;
import callback.DrawActionListener;
import java.util.Map;

// Holder for one item of the draw video feed: binds the item to its views and reports its events.
class DrawHolder extends BaseHolder<DrawItem> {

    private int position;
    private DrawItem drawItem;
    private AdCallbacks likeTracker;
    private AnimatorSet animatorSet;
    private DPErrorView errorView;
    private DPDrawLineBar lineBar;
    private LinearLayout contentLayout;
    private DPPlayerView playerView;
    private ImageView musicIcon;
    private DPCircleImage authorAvatar;
    private DPDrawCoverView coverView;
    private TextView authorNameText;
    private TextView commentCountText;
    private DPLikeButton likeButton;
    private DPExpandableTextView descText;
    private TextView expandText;
    private DPMusicLayout musicLayout;
    private DPMarqueeView marqueeView;
    private FrameLayout adContainer;
    private DPLikeAnimLayout likeAnimLayout;
    private DPDrawFollowSuccLayout followSuccLayout;
    private DPDrawFollowTip1 followTip;
    private DPDmtLoadingLayout loadingLayout;

    private int category = 0;
    private int loadCount = 0;
    private volatile boolean canSeek = false;
    private volatile boolean isPaused = false;
    private boolean coverHidden = false;
    private boolean initialized = false;
    private long startTime = -1L;

    private boolean followTipShown = false;
    private boolean firstAdShown = false;
    private boolean commentShown = false;
    private boolean hasShown = false;
    private boolean dataLoaded = false;

    private String referrer;
    private String scene;
    private int position2;
    private DrawActionListener actionListener;
    private DPWidgetDrawParams drawParams;
    private TrackHandler authorHandler;
    private Map<String, Object> extraParams;
    private TrackHandler exposureTracker;

    @Override
    protected void onRecycle() {
        // Unregister from AdManager first so the recycled holder no longer receives ad events
        // while its views are torn down.
        AdManager.getInstance().removeListener(eventListener);
        if (errorView != null) {
            // Drops any pending hideRunnable so it cannot run against a view that now belongs to
            // another item.
            errorView.removeCallbacks(hideRunnable);
        }
        if (playerView != null) {
            // The listener is cleared before release so this holder stops getting player callbacks
            // from here on.
            playerView.setVideoListener(null);
            playerView.release();
        }
        if (likeTracker != null) {
            likeTracker.release();
            // Nulled so a later recycle finds nothing and does not release the tracker twice.
            likeTracker = null;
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
        if (coverView != null) {
            coverView.clearAnimation();
            coverView.setVisibility(View.GONE);
            // Images are cleared so a reused view never shows the previous item's cover, avatar or
            // music icon.
            coverView.setImageDrawable(null);
        }
        if (authorAvatar != null) {
            authorAvatar.setImageDrawable(null);
        }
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
            // cancel() still notifies the attached listeners, so their cancel and end callbacks
            // run once before removeAllListeners detaches them.
            animatorSet.cancel();
            animatorSet.removeAllListeners();
        }
    }

    @Override
    public void bindCommentCount(long groupId, int count) {
        super.bindCommentCount(groupId, count);
        // Counts for any other group are ignored, since this holder may already be bound to a
        // different item; drawItem must be non-null here.
        if (drawItem.getGroupId() != groupId) {
            return;
        }
        // A count of zero or less shows the placeholder text instead of a formatted number.
        if (drawItem.getCommentCount() > 0) {
            commentCountText.setText(CountFormatter.format(drawItem.getCommentCount(),
                    2));
        } else {
            commentCountText.setText(R.string.ttdp_str_comment_tag1);
        }
    }

    @Override
    public void showNoMoreTip(boolean show) {
        super.showNoMoreTip(show);
        // true swaps the content for the tip; false restores the content and hides the tip.
        if (show) {
            if (followTip != null) {
                followTip.setVisibility(View.VISIBLE);
                followTip.setTips("没有更多关注内容了", "去推荐页");
                // The tip's button is hidden on the last item.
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

    @Override
    public void onShow() {
        super.onShow();

        initDisplay();

        // Author name and description are forced visible only for DPRole.NONE.
        if (drawParams.mRole == DPRole.NONE) {
            if (authorNameText != null) {
                authorNameText.setVisibility(View.VISIBLE);
            }
            if (descText != null) {
                descText.setVisibility(View.VISIBLE);
            }
        }

        // Each of these steps runs only when its DrawConfig count is exactly zero.
        if (DrawConfig.getInstance().getAdCount() == 0) {
            tryShowAd();
        }
        if (DrawConfig.getInstance().getFollowTipCount() == 0) {
            refreshFollowTip();
        }
        if (DrawConfig.getInstance().getLikeTipCount() == 0) {
            attachAdView();
        }
        // Runs only for DPRole.NONE with an item whose ad is not loaded and a listener whose
        // positive index points at the item right after this one.
        if (drawParams.mRole == DPRole.NONE && drawItem != null && !drawItem.isAdLoaded() && actionListener != null
                && actionListener.getIndex() > 0 && actionListener.getIndex() == position + 1) {
            drawItem.setAdVisible(true);
            showFollowTip();
        }

        // Called last so its visibility rules override those set above.
        applyRoleVisibility();
    }

    @Override
    public void onHide() {
        super.onHide();
        // Leaving the screen pauses playback; onResume undoes it through resumeFromHome.
        pauseByHome();
    }

    @Override
    public void onReset() {
        super.onReset();

        releasePlayer();
        // Per-item state goes back to its initial values, with startTime at -1 as declared, so the
        // next bind starts fresh.
        initialized = false;
        startTime = -1L;
        firstAdShown = false;
        commentShown = false;
        hasShown = false;
        dataLoaded = false;

        if (adContainer != null) {
            adContainer.removeAllViews();
        }

        if (followTip != null) {
            followTip.setVisibility(View.GONE);
        }

        if (contentLayout != null) {
            contentLayout.setVisibility(View.VISIBLE);
            // Only items that are not last get the top padding; drawItem must be non-null here.
            if (!drawItem.isLastItem()) {
                contentLayout.setPadding(0, DPDrawFollowSuccLayout.TOP_PADDING, 0, 0);
            }
        }

        if (followSuccLayout != null) {
            followSuccLayout.setVisibility(View.GONE);
        }

        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet.removeAllListeners();
        }

        // Collapses only text that can expand and is not already contracted.
        if (descText != null && descText.canExpand() && !DPExpandableTextView.ExpandStatus.CONTRACT
                .equals(descText.getStatus())) {
            // The cast assumes expandText sits in a RelativeLayout.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) expandText
                    .getLayoutParams();
            descText.setStatus(DPExpandableTextView.ExpandStatus.CONTRACT);
            expandText.setText(getContext().getResources().getString(R.string.ttdp_expand_text));
            // Moves the expand label from below the text to the bottom edge of the description
            // scroll view, its collapsed position.
            params.removeRule(RelativeLayout.BELOW);
            params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.ttdp_draw_item_desc_scroll_view);
            expandText.setLayoutParams(params);
        }

        applyRoleVisibility();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeFromHome();
    }

    @Override
    public void onWordsClick() {
        super.onWordsClick();
        // The search page is opened with the same enter_from, category, scene and component values
        // that the click event below reports.
        DPSearchActivity.start(drawItem.getContext(), scene, ReportUtils.getEnterFrom(drawItem,
                        category, position2), drawItem.getGroupId(), drawItem.getWordsContent(), "short_video",
                referrer, ReportUtils.getCategoryName(category, position2),
                ReportUtils.getSceneType(category), ReportUtils.getComponentType(category),
                extraParams);

        EventBuilder builder = EventBuilder.create(scene, "trending_words_click", referrer,
                extraParams);
        builder.put("group_id", drawItem.getGroupId());
        builder.put("category_server", drawItem.getCategoryServer());
        builder.put("category_name", ReportUtils.getCategoryName(category, position2));
        builder.put("enter_from", ReportUtils.getEnterFrom(drawItem, category, position2));
        builder.put("words_content", drawItem.getWordsContent());
        builder.put("group_type", "short_video");
        builder.put("scene_type", ReportUtils.getSceneType(category));
        builder.put("component_type", ReportUtils.getComponentType(category));
        builder.send();
    }
}
