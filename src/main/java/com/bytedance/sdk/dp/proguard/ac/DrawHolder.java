package com.bytedance.sdk.dp.proguard.ac;

import android.animation.AnimatorSet;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.core.ad.AdCallbacks;
import com.bytedance.sdk.dp.core.category.CategoryUtils;
import com.bytedance.sdk.dp.core.event.AdProgressListener;
import com.bytedance.sdk.dp.core.event.BaseModel;
import com.bytedance.sdk.dp.config.DrawItem;
import com.bytedance.sdk.dp.helper.DrawUtils;
import com.bytedance.sdk.dp.host.act.DPBrowserActivity;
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
import com.bytedance.sdk.dp.host.core.view.like.DPLikeAnimLayout;
import com.bytedance.sdk.dp.host.core.view.like.DPLikeButton;
import com.bytedance.sdk.dp.host.core.view.loading.DPDmtLoadingLayout;
import com.bytedance.sdk.dp.host.vod.DPPlayerView;
import com.bytedance.sdk.dp.proguard.data.CommentEvent;
import com.bytedance.sdk.dp.proguard.data.LikeEvent;
import com.bytedance.sdk.dp.utils.CountFormatter;
import com.bytedance.sdk.dp.utils.LG;
import java.util.HashMap;
import java.util.Map;

/**
 * Binds one DrawItem to the feed's views and routes clicks and like/follow events for it.
 */
class DrawHolder extends BaseHolder<DrawItem> {
    private AdCallbacks firstAdVideo;

    private String scene;

    private DrawItem drawItem;

    private int category = 0;
    private int position = 0;
    private int position2;
    private int enterSource;

    // 视图
    private ImageView moreIcon;
    private DPExpandableTextView descText;
    private MaxHeightScrollView descScrollView;
    private TextView copyLinkText;
    private TextView authorNameText;
    private DPCircleImage authorAvatar;
    private ImageView avatarImage;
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
     * Volatile, so a write from one thread is visible to reads from other threads without locking.
     */
    private volatile boolean canSeek = false;
    private volatile boolean paused = false;
    private boolean coverHidden = false;
    private boolean initialized = false;

    private DrawAdapter.DrawActionListener actionListener;
    // 点击事件上报
    private DrawAnimHelper reporter = new DrawAnimHelper();
    private AdCallbacks loadRequest;
    private AdCallbacks likeTracker;
    private DPWidgetDrawParams drawParams;
    private long lastPosition = 0L;
    private long startTime = -1L;
    private long lastClickTime;
    private boolean followTipShown = false;
    private boolean firstAdShowing = false;
    private boolean autoPlay = false;
    private boolean firstAdShown = false;
    private boolean commentShown = false;
    private boolean hasShown = false;
    private boolean dataLoaded = false;

    /**
     * Non-ad items ignore this click. For ads, the click is reported before any link check, so it
     * counts even when no link opens.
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
     * Does nothing until an action listener is set.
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
     * The host callback and the click report run whether or not drawItem is bound.
     */
    private View.OnClickListener commentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 评论
            if (actionListener != null) {
                actionListener.onCommentClick(v, drawItem);
            }
            reporter.reportCommentClick(drawItem, category, position2);

            // The external listener gets the group id and category name only when the params,
            // their listener and the item are all present.
            if (drawParams != null && drawParams.mListener != null && drawItem != null) {
                Map<String, Object> map = new HashMap<>();
                map.put("group_id", drawItem.getGroupId());
                map.put("category_name", CategoryUtils.getCategoryName(category, position2));
                drawParams.mListener.onDPClickComment(map);
                LG.d("DrawHolder", "onDPClickComment map = " + map.toString());
            }
        }
    };

    /**
     * Forwards to the like button so taps here and on the button go through the same like
     * handling.
     */
    private View.OnClickListener likeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (likeButton != null) {
                likeButton.performClick();
            }
        }
    };

    /**
     * Events are broadcast, so each one is matched against this holder's item before any state
     * changes.
     */
    private AdProgressListener eventListener = new AdProgressListener() {
        @Override
        public void onEvent(BaseModel baseEvent) {
            if (baseEvent instanceof LikeEvent) {
                LikeEvent likeEvent = (LikeEvent) baseEvent;
                // Updates the model first, so the count shown comes from the event's value.
                if (likeEvent.getGroupId() == drawItem.getGroupId()) {
                    drawItem.setLiked(likeEvent.isLiked());
                    drawItem.setLikeCount(likeEvent.getLikeCount());
                    // Calls setLiked only when the button's state differs from the event.
                    if (likeButton.isLiked() != likeEvent.isLiked()) {
                        likeButton.setLiked(likeEvent.isLiked());
                    }
                    likeCountText.setText(CountFormatter.format(drawItem.getLikeCount(), 2));
                }
            } else if (baseEvent instanceof CommentEvent) {
                CommentEvent commentEvent = (CommentEvent) baseEvent;
                // An empty or null user id ends handling here, which also keeps the equals call
                // below off a null receiver.
                if (TextUtils.isEmpty(commentEvent.getUserId())) {
                    return;
                }
                // Only follow changes for this item's author apply. An item with no author skips
                // the update.
                if (drawItem.getAuthor() != null && commentEvent.getUserId()
                        .equals(drawItem.getAuthor().getUserId())) {
                    DrawUtils.applyFollowEvent(drawItem, commentEvent);
                    updateFollowIcon();
                    // When the author is neither followed nor being followed, the success banner
                    // is hidden and its height becomes top padding on the content layout.
                    if (!drawItem.isFollowed() && !DrawUtils.isFollowing(drawItem.getAuthor())) {
                        followSuccLayout.setVisibility(View.GONE);
                        if (contentLayout != null) {
                            contentLayout.setPadding(0, DPDrawFollowSuccLayout.HEIGHT, 0, 0);
                        }
                    }
                }
            }
        }
    };
}
