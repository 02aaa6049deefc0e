package com.bytedance.sdk.dp.proguard.ac;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.DPRole;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.core.ad.AdObservable;
import com.bytedance.sdk.dp.core.ad.AuthorHandler;
import com.bytedance.sdk.dp.core.category.CategoryHelper;
import com.bytedance.sdk.dp.core.event.EventDispatcher;
import com.bytedance.sdk.dp.core.follow.FollowCallback;
import com.bytedance.sdk.dp.core.follow.FollowManager;
import com.bytedance.sdk.dp.core.model.Author;
import com.bytedance.sdk.dp.config.DrawItem;
import com.bytedance.sdk.dp.config.SettingPayload;
import com.bytedance.sdk.dp.core.settings.SettingManager;
import com.bytedance.sdk.dp.core.util.BlockHelper;
import com.bytedance.sdk.dp.core.util.TextFormatter;
import com.bytedance.sdk.dp.helper.ToastHelper;
import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.host.act.DPAuthor2Activity;
import com.bytedance.sdk.dp.host.act.DPBrowserActivity;
import com.bytedance.sdk.dp.host.act.DPDrawPlayActivity;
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
import com.bytedance.sdk.dp.proguard.author.AuthorPageParams;
import com.bytedance.sdk.dp.proguard.image.ImageLoader;
import com.bytedance.sdk.dp.proguard.image.ImageRequest;
import com.bytedance.sdk.dp.utils.CountFormatter;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.LG;
import com.bytedance.sdk.dp.utils.NetworkUtils;
import com.bytedance.sdk.dp.utils.ScreenUtils;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Card holder for one DrawItem. The holder is reused across positions, so bindData resets every
 * per-item field and view state before filling in the new item.
 */
class DrawHolder extends BaseHolder<DrawItem> {

    private static final String LOG_TAG = "DrawHolder";
    private static final String VID_TAG = "draw_video";

    private int mPos;
    private DrawItem mData;
    private AdObservable mReqObservable;
    private AdObservable mAdVideo2Observable;
    private AdObservable mAdVideo1Observable;
    private DPErrorView mDrawPlayerError;
    private DPDrawLineBar mDrawLineBar;
    private LinearLayout mLLDrawItemContent;
    private DPPlayerView mDPPlayerView;
    private ImageView mIvDrawItemPlayIcon;
    private DPCircleImage mIvDrawItemAuthorIcon;
    private ImageView mIvDrawItemFollow;
    private DPDrawCoverView mDrawCoverView;
    private TextView mTvItemDrawAuthorName;
    private TextView mTvDrawItemCommentNum;
    private ImageView mIvDrawItemShare;
    private ImageView mIvDrawItemComment;
    private TextView mTvDrawItemShare;
    private DPLikeButton mDPLikeButton;
    private MaxHeightScrollView mMaxHeightScrollView;
    private DPExpandableTextView mTvItemDrawDesc;
    private TextView mTvDrawItemExpand;
    private DPDrawSeekLayout mDPDrawSeekLayout;
    private DPMusicLayout mDPMusicLayout;
    private View copyLinkEntrance;
    private LinearLayout mLlItemDrawAuthorInfoLayout;
    private TextView tvCopyLink;
    private ImageView dpDrawMoreIv;
    private DPMarqueeView mTvItemDrawMusicName;
    private DPDrawRingtoneView mDPDrawRingtoneView;
    private FrameLayout mFeedAdContainer;
    private DPLikeAnimLayout mDPLikeAnimLayout;
    private DPDrawFollowSuccLayout mDrawFollowSuccLayout;
    private DPDrawFollowTip1 mDPDrawFollowTip;
    private DPDmtLoadingLayout mLoadingLayout;
    private TextView mTvDrawItemPublishTime;
    private TextView mTvCollectionTitle;
    private TextView mTvCollectionDetailTitle;
    private View mCollectionLayout;
    private View mCollectionDetailLayout;
    private TextView mTvDrawItemLikeNum;

    private int category = 0;
    private int from = 0;
    private int mPlayCount = 0;
    private volatile boolean mNatantActClick = false;
    private volatile boolean mRenderStarted = false;
    private boolean mPlayIvCommentTag = false;
    private boolean mShowReported = false;

    private DrawReporter mReporter = new DrawReporter();

    private long mPlayTime = 0L;
    private long mRecordStartTime = -1L;
    private boolean mForcePause = false;
    private boolean mStopPlay = false;
    private boolean mAdShowReported = false;
    private boolean mAdPlayReported = false;
    private boolean mAdPauseReported = false;
    private boolean mAdOverReported = false;

    /**
     * Clicks on the like-number text are forwarded to the like button, so both go through the same
     * interceptLike/onLike path.
     */
    private View.OnClickListener mClickLike = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mDPLikeButton != null) {
                mDPLikeButton.performClick();
            }
        }
    };

    private String mId;
    private String mScene;
    private int mSubCategory;
    private DrawAdapter.DrawActionListener mListener;
    private DPWidgetDrawParams mParam;
    private AuthorHandler mAuthorHandler;
    private Map<String, Object> mExtra;

    @Override
    protected void bindData(boolean isLast, final DrawItem item, final int position, @NonNull final View itemView) {
        EventDispatcher.getInstance().addListener(eventListener);
        // The player is reset here only for the last item. For other positions the new URL is
        // applied further down without a reset.
        if (isLast) {
            mDPPlayerView.reset();
        }
        // Playback counters return to their starting values so time and play count never carry
        // over from the previous item.
        mPlayCount = 0;
        mPos = position;
        mPlayTime = 0L;
        mRecordStartTime = -1;

        mReporter.getInstance();
        mReporter.reset(mId, mScene, mExtra);

        mData = item;
        // 播放控制相关属性
        mNatantActClick = false;
        mPlayIvCommentTag = false;
        mAdVideo1Observable = null;
        mAdVideo2Observable = null;
        mReqObservable = null;
        mAdShowReported = false;
        mAdPlayReported = false;
        mAdPauseReported = false;
        mAdOverReported = false;

        // 显示界面
        if (mData.getCover() != null) {
            mDrawCoverView.setSize(mData.getCover().getWidth(), mData.getCover().getHeight());
        }
        mDrawPlayerError.setVisible(false);
        mLLDrawItemContent.setVisibility(View.VISIBLE);
        mIvDrawItemPlayIcon.clearAnimation();
        mDrawCoverView.clearAnimation();
        mIvDrawItemPlayIcon.setVisibility(View.GONE);
        mDrawCoverView.setVisibility(View.VISIBLE);
        mDrawLineBar.reset();
        mLoadingLayout.setVisibility(View.INVISIBLE);
        mDPMusicLayout.reset();
        mTvItemDrawMusicName.reset();
        boolean isMusicEnable = SettingManager.getSettings().isMusicEnabled();
        mDPMusicLayout.setVisibility(isMusicEnable ? View.VISIBLE : View.GONE);
        // Author info is shown only when the item allows follow and music is enabled.
        mLlItemDrawAuthorInfoLayout.setVisibility(item.isFollowAllowed() &&
                isMusicEnable ? View.VISIBLE : View.GONE);
        tvCopyLink.setVisibility(isAdType() ? View.VISIBLE : View.GONE);
        tvCopyLink.setOnClickListener(onClickListener);
        dpDrawMoreIv.setVisibility(isAdType() ? View.VISIBLE : View.GONE);
        dpDrawMoreIv.setOnClickListener(onClickListener);
        mDPDrawRingtoneView.setAdType(isAdType());
        mDPDrawRingtoneView.setTextSize(SettingManager.getSettings().getRingtoneTextSize());
        if (isAdType() && mData.getAuthorTitle() != null) {
            mDPDrawRingtoneView.setTitle(item.getAuthorTitle().getContent());
        }

        mDPDrawRingtoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only ad items report the ringtone click, and the browser opens only when an
                // author title exists.
                if (isAdType()) {
                    mReporter.reportRingtone(mData);
                }
                if (isAdType() && mData.getAuthorTitle() != null) {
                    DPBrowserActivity.open(mData.getAuthorTitle().getUrl());
                }
            }
        });
        updateBottomMargins();
        if (mFeedAdContainer != null) {
            // 设置根容器的宽度为屏幕宽度的 2/3
            ViewGroup.LayoutParams params = mFeedAdContainer.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // The ad container width is two thirds of the screen, with the multiply done first in
            // integer math. For example, 1080 px gives 720 and 1000 px gives 666.
            params.width = ScreenUtils.getScreenWidth(mFeedAdContainer.getContext()) * 2 / 3;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mFeedAdContainer.setLayoutParams(params);
        }

        mLLDrawItemContent.setVisibility(View.VISIBLE);
        // The seek bar is shown and seekable only when pageSize exceeds 15. Its max is pageSize *
        // 1000, so a pageSize of 20 gives a max of 20000. The current position is a long narrowed
        // to int.
        mDPDrawSeekLayout.setVisibility(item.getPageSize() > 15 ? View.VISIBLE : View.GONE);
        mDPDrawSeekLayout.setSeekEnabled(item.getPageSize() > 15);
        mDPDrawSeekLayout.setSeekable(false);
        mDPDrawSeekLayout.setMax(item.getPageSize() * 1000);
        mDPDrawSeekLayout.setProgress(Long.valueOf(mDPPlayerView.getCurrentPosition()).intValue());
        if (item.getAuthor() != null) {
            mTvItemDrawAuthorName.setText(
                    TextFormatter.format("@%s", item.getAuthor().getTitle()));
        }
        mTvItemDrawAuthorName.setTextSize(SettingManager.getSettings().getAuthorTextSize());
        // SimpleDateFormat.format treats a Number as milliseconds, so the seconds value is
        // multiplied by 1000. When category is 0 or createTime is 0 the text is not set, and a
        // recycled holder keeps the previous item's time.
        if (category != 0 && mData.getCreateTime() != 0L) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            mTvDrawItemPublishTime.setText(
                    "\u00B7" + sdf.format(Long.valueOf(mData.getCreateTime() * 1000L)));
        }

        // This view shows the like count. A count of zero or below falls back to the placeholder
        // string, and the share count below follows the same rule.
        if (item.getLikeCount() > 0) {
            mTvDrawItemCommentNum.setText(CountFormatter.format(item.getLikeCount(), 2));
        } else {
            mTvDrawItemCommentNum.setText(R.string.ttdp_str_comment_tag1);
        }
        if (item.getShareCount() > 0) {
            mTvDrawItemShare.setText(CountFormatter.format(item.getShareCount(), 2));
        } else {
            mTvDrawItemShare.setText(R.string.ttdp_str_share_tag1);
        }
        // The like-number view is filled from getTitleLength.
        mTvDrawItemLikeNum.setText(CountFormatter.format(item.getTitleLength(), 2));

        boolean isDescEmpty = TextUtils.isEmpty(item.getSummary());
        mTvItemDrawDesc.setOnLineCountListener(new DPExpandableTextView.OnLineCountListener() {
            @Override
            public void onLineCount(int lineCount, boolean show) {
                if (show) {
                    mTvDrawItemExpand.setVisibility(View.VISIBLE);
                } else {
                    mTvDrawItemExpand.setVisibility(View.GONE);
                }
            }
        });

        mMaxHeightScrollView.setMaxHeight(ScreenUtils.dp2px(315F));
        // When the description is taller than its scroll view, every ancestor is asked not to
        // intercept touches. DPRefreshLayout is also told to stop intercepting, so vertical drags
        // scroll the text instead of the parent. Returning false lets the scroll view still handle
        // the event itself.
        mMaxHeightScrollView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int childHeight = mTvItemDrawDesc.getHeight();
                int scrollHeight = mMaxHeightScrollView.getHeight();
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
        // String.valueOf turns a null summary into the text "null". The view is hidden below
        // whenever the summary is null or empty.
        mTvItemDrawDesc.setRawContent(String.valueOf(item.getSummary()));

        mTvDrawItemExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvDrawItemExpand.getLayoutParams();
                // Exactly one of BELOW and ALIGN_BOTTOM stays on the expand button. Contracting
                // pins it to the bottom of the scroll view, and expanding moves it below the
                // scroll view.
                if (mTvItemDrawDesc.getStatus() == DPExpandableTextView.Status.EXPAND) {
                    mTvDrawItemExpand.setText(getItemView()
                            .getResources().getString(R.string.ttdp_expand_text));
                    layoutParams.removeRule(RelativeLayout.BELOW);
                    layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.ttdp_draw_item_desc_scroll_view);
                    mTvItemDrawDesc.setStatus(DPExpandableTextView.Status.CONTRACT);
                } else {
                    mTvDrawItemExpand.setText(getItemView()
                            .getResources().getString(R.string.ttdp_contract_text));
                    layoutParams.addRule(RelativeLayout.BELOW, R.id.ttdp_draw_item_desc_scroll_view);
                    layoutParams.removeRule(RelativeLayout.ALIGN_BOTTOM);
                    mTvItemDrawDesc.setStatus(DPExpandableTextView.Status.EXPAND);
                }
                mTvDrawItemExpand.setLayoutParams(layoutParams);
            }
        });

        mTvItemDrawDesc.setTextSize(SettingManager.getSettings().getDescTextSize());
        if (!isDescEmpty) {
            mTvItemDrawDesc.setVisibility(View.VISIBLE);
        } else {
            mTvItemDrawDesc.setVisibility(View.GONE);
            mTvDrawItemExpand.setVisibility(View.GONE);
        }
        mTvItemDrawMusicName.setTextSize(SettingManager.getSettings().getMarqueeTextSize());
        // When follow is allowed, getMusic() must be non-null. The name gets a leading "@" unless
        // it already starts with one.
        if (item.isFollowAllowed()) {
            if (item.getMusic().getName() == null
                    || !item.getMusic().getName().startsWith("@")) {
                mTvItemDrawMusicName.setText(
                        TextFormatter.format("@%s", item.getMusic().getName()));
            } else {
                mTvItemDrawMusicName.setText(item.getMusic().getName());
            }
            mTvItemDrawMusicName.start();
        }
        mTvItemDrawAuthorName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAdType()) {
                    mReporter.openAuthorReport(mData);
                }
                openAuthor("click_user_name", v, item);
                if (mParam != null && mParam.mListener != null && mData != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("group_id", mData.getGroupId());
                    map.put("category_name", CategoryHelper.getCategoryName(category, mSubCategory));
                    mParam.mListener.onDPClickAuthorName(map);
                    LG.d(LOG_TAG, "onDPClickAuthorName map = " + map.toString());
                }
                mReporter.reportAuthorClick(mData, category, mSubCategory);
            }
        });

        copyLinkEntrance.setOnClickListener(new OnSafeClickListener() {
            @Override
            protected void onSafeClick() {
                super.onSafeClick();
                // An empty or null link ends the click silently, with no copy and no toast.
                String link = mData.getMusicUrl();
                if (TextUtils.isEmpty(link)) {
                    return;
                }
                CountFormatter.copyToClipboard(InnerManager.getContext(), link);
                Context context = InnerManager.getContext();
                ToastHelper.showSimpleToast(context,
                        context.getResources().getString(R.string.ttdp_str_copy_success));
            }
        });
        mIvDrawItemAuthorIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAdType()) {
                    mReporter.reportAdAvatarClick(mData);
                }
                openAuthor("click_user_avatar", v, item);
                if (mParam != null && mParam.mListener != null && mData != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("group_id", mData.getGroupId());
                    map.put(
                            "category_name", CategoryHelper.getCategoryName(category, mSubCategory));
                    mParam.mListener.onDPClickAvatar(map);
                    LG.d(LOG_TAG, "onDPClickAvatar: map = " + map.toString());
                }
                mReporter.reportAvatarClick(mData, category, mSubCategory);
            }
        });

        updateFollowVisibility();

        // Guards run in order: not logged in (checkLogin returns true), no author, author blocked,
        // already following. Any match ends the click with no request sent.
        mIvDrawItemFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FollowManager.getInstance().checkLogin(getItemView().getContext(), true)) { // 点击后未登录
                    return;
                } else if (mData.getAuthor() == null) {
                    return;
                } else if (BlockHelper.isBlocked(mData.getAuthor())) { // 点击后不能关注
                    return;
                } else if (FollowManager.getInstance().isFollowing(mData.getAuthor().getId())) { // 点击时已关注
                    return;
                }
                // The author is marked followed and registered with FollowManager before the
                // request answers. The non-zero states below only show a toast.
                mData.getAuthor().setFollowed(true);
                FollowManager.getInstance().follow(mData.getAuthor());
                FollowManager.getInstance().requestFollow(mData.getGroupId(), mData.getAuthor().getId(),
                        92, mScene, new FollowCallback() {
                            @Override
                            public void onResult(int state) {
                                // State 0 refreshes the follow UI, state 11 shows the
                                // blocked-author toast, and any other state shows the generic
                                // failure toast.
                                if (state == 0) {
                                    refreshFollowState();
                                    if (!mData.isFollowed()) {
                                        // The success animation runs only when mData.isFollowed()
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

        mDPDrawFollowTip.setVisibility(View.GONE);
        // mData.isFollowed() selects the collection layout, so getCollection() must be non-null on
        // this branch. Categories 19 and 20 use the detail layout handled by mListener. All other
        // categories open DPDrawPlayActivity, which needs mParam to be non-null.
        if (mData.isFollowed()) {
            mLLDrawItemContent.setPadding(0, 0, 0, 0);
            mDrawFollowSuccLayout.setVisibility(View.GONE);
            if (category != 19 && category != 20) {
                mCollectionDetailLayout.setVisibility(View.GONE);
                mCollectionLayout.setVisibility(View.VISIBLE);
                mTvCollectionTitle.setText("合集 · " + mData.getCollection().getTitle());
                mCollectionLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DPDrawPlayActivity.start(mData, category, mParam.mAdCodeId,
                                mParam.mNativeAdCodeId, mParam.mScene, mParam.mListener,
                                mParam.mAdListener, mParam.mDisableLuckView);
                    }
                });
            } else {
                mCollectionDetailLayout.setVisibility(View.VISIBLE);
                mCollectionLayout.setVisibility(View.GONE);
                mTvCollectionDetailTitle.setText("合集 · " + mData.getCollection().getTitle());
                mCollectionDetailLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onCollectionClick(v, mData);
                        }
                    }
                });
            }

            mDPDrawSeekLayout.setDragHeight(24);
        } else {
            // The top padding set here is the same value the follow-success click restores, so the
            // content keeps one offset whether or not that layout is dismissed.
            mLLDrawItemContent.setPadding(0, DPDrawFollowSuccLayout.PADDING_TOP, 0, 0);
            mCollectionLayout.setVisibility(View.GONE);
            mCollectionDetailLayout.setVisibility(View.GONE);
            // Dismissing the follow-success layout restores the top padding, reports the tip
            // click, and opens the author page on tab type 1.
            mDrawFollowSuccLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDrawFollowSuccLayout.setVisibility(View.GONE);
                    mLLDrawItemContent.setPadding(0, DPDrawFollowSuccLayout.PADDING_TOP, 0, 0);
                    mReporter.reportFollowTip(category, mData, mSubCategory);
                    DrawItem card = mData;
                    Author author = mData.getAuthor();
                    String scene = mScene;
                    String id = mId;
                    AuthorPageParams param = AuthorPageParams.create();
                    param.setTabType(1);
                    param.setDrawParams(mParam);
                    param.setAdCodeId("click_bottom_bar");
                    DPAuthor2Activity.start(card, author, scene, id, param, mExtra);
                }
            });

            mDPDrawSeekLayout.setDragHeight(60);
        }

        mTvDrawItemCommentNum.setOnClickListener(mClickComment);
        mIvDrawItemComment.setOnClickListener(mClickComment);
        mTvDrawItemShare.setOnClickListener(mClickLike2);
        mIvDrawItemShare.setOnClickListener(mClickLike2);

        mDPLikeButton.initLike();
        mDPLikeButton.setOnLikeListener(new OnLikeListener() {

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
                boolean liked = mData.isLiked() || DrawHelper.isLiked(mData.getGroupId());
                return DrawHelper.setLiked(getItemView().getContext(), !liked);
            }
        });
        mTvDrawItemLikeNum.setOnClickListener(mClickLike);
        if (mData.isLiked() || DrawHelper.isLiked(mData.getGroupId())) {
            mDPLikeButton.setLiked(true);
        } else {
            mDPLikeButton.setLiked(false);
        }
        boolean isLikeEnable = SettingManager.getSettings().isLikeEnabled();
        boolean isShareEnable = SettingManager.getSettings().isShareEnabled();
        // Comments stay hidden for ad items whatever the setting says.
        boolean isCommentEnable = SettingManager.getSettings().isCommentEnabled() && !isAdType();

        // With likes enabled, the comment icon gets a 14 dp top margin, and it drops to 0 when the
        // like button is gone. The more icon is only adjusted for ad items, the only case where
        // bindData makes it visible.
        if (isLikeEnable) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)
                    mIvDrawItemComment.getLayoutParams();
            layoutParams.topMargin = ScreenUtils.dp2px(14.0F);
            mIvDrawItemComment.setLayoutParams(layoutParams);
            if (isAdType()) {
                ViewGroup.MarginLayoutParams moreParams = (ViewGroup.MarginLayoutParams)
                        dpDrawMoreIv.getLayoutParams();
                moreParams.topMargin = ScreenUtils.dp2px(14.0F);
                dpDrawMoreIv.setLayoutParams(moreParams);
            }
            mTvDrawItemLikeNum.setVisibility(View.VISIBLE);
            mDPLikeButton.setVisibility(View.VISIBLE);
            mDPLikeAnimLayout.setCanShowLikeAnim(true);
        } else {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)
                    mIvDrawItemComment.getLayoutParams();
            layoutParams.topMargin = 0;
            mIvDrawItemComment.setLayoutParams(layoutParams);
            if (isAdType()) {
                ViewGroup.MarginLayoutParams moreParams = (ViewGroup.MarginLayoutParams)
                        dpDrawMoreIv.getLayoutParams();
                moreParams.topMargin = 0;
                dpDrawMoreIv.setLayoutParams(moreParams);
            }
            mTvDrawItemLikeNum.setVisibility(View.GONE);
            mDPLikeButton.setVisibility(View.GONE);
            mDPLikeAnimLayout.setCanShowLikeAnim(false);
        }

        if (isCommentEnable) {
            mTvDrawItemCommentNum.setVisibility(View.VISIBLE);
            mIvDrawItemComment.setVisibility(View.VISIBLE);
        } else {
            mTvDrawItemCommentNum.setVisibility(View.GONE);
            mIvDrawItemComment.setVisibility(View.GONE);
        }

        if (isShareEnable) {
            mTvDrawItemShare.setVisibility(View.VISIBLE);
            mIvDrawItemShare.setVisibility(View.VISIBLE);
        } else {
            mTvDrawItemShare.setVisibility(View.GONE);
            mIvDrawItemShare.setVisibility(View.GONE);
        }
        // Covers decode as RGB_565. When both cover sides are positive the image is resized to
        // half of each, for example 720x1280 becomes 360x640. Otherwise it loads unresized.
        ImageRequest imageRequest = ImageLoader.getLoader(itemView.getContext())
                .load(item.getCoverUrl());
        imageRequest.setTag(VID_TAG);
        imageRequest.setConfig(Bitmap.Config.RGB_565);
        SettingPayload cover = mData.getCover();
        if (cover != null && cover.getWidth() > 0 && cover.getHeight() > 0) {
            imageRequest.resize(cover.getWidth() / 2, cover.getHeight() / 2);
            imageRequest.centerCrop();
        }
        imageRequest.into(mDrawCoverView);

        // A null author leaves the URL null, and the head placeholder drawable is set for the
        // avatar.
        String authorUrl = item.getAuthor() != null ? item.getAuthor().getUrl() : null;
        ImageRequest icon = ImageLoader.getLoader(itemView.getContext())
                .load(authorUrl);
        icon.setTag(VID_TAG);
        icon.setConfig(Bitmap.Config.RGB_565);
        icon.resize(ScreenUtils.dp2px(24.5F), ScreenUtils.dp2px(24.5F));
        icon.placeholder(R.drawable.ttdp_head);
        icon.circle();
        icon.into(mIvDrawItemAuthorIcon);
        // The music disk shows the music cover when follow is allowed, otherwise the author avatar
        // URL with its own placeholder.
        String iconUrl = item.isFollowAllowed() ? item.getMusic().getCoverUrl() : authorUrl;
        ImageRequest mIvDrawItemMusicDiskIcon = ImageLoader.getLoader(itemView.getContext())
                .load(iconUrl);
        mIvDrawItemMusicDiskIcon.setTag(VID_TAG);
        mIvDrawItemMusicDiskIcon.placeholder(R.drawable.ttdp_music_avatar_default);
        mIvDrawItemMusicDiskIcon.resize(ScreenUtils.dp2px(13.5F), ScreenUtils.dp2px(13.5F));
        mIvDrawItemMusicDiskIcon.setConfig(Bitmap.Config.RGB_565);
        mIvDrawItemMusicDiskIcon.circle();
        mIvDrawItemMusicDiskIcon.into(mDPMusicLayout.getIconView());

        mDPLikeAnimLayout.start();
        // Tap toggles playback, but only for roles other than USER and only once mNatantActClick
        // is set. bindData clears that flag, so taps do nothing until it is set again. The marquee
        // and music disk are paused only for DPRole.NONE, while resuming happens for any role that
        // reaches this point.
        mDPLikeAnimLayout.setListener(new DPLikeAnimLayout.OnLikeAnimListener() {
            @Override
            public void onTap() {
                if (mParam.mRole == DPRole.USER) {
                    return;
                }
                if (!mNatantActClick) {
                    return;
                }
                mDPPlayerView.toggle();
                mIvDrawItemPlayIcon.clearAnimation();
                if (mDPPlayerView.isPlaying()) {
                    mIvDrawItemPlayIcon.setVisibility(View.GONE);
                    if (mData.isFollowAllowed()) {
                        mTvItemDrawMusicName.start();
                    }
                    mDPMusicLayout.start();
                } else {
                    mIvDrawItemPlayIcon.setVisibility(View.VISIBLE);
                    mIvDrawItemPlayIcon.startAnimation(getScaleAnimation());
                    if (mParam.mRole == DPRole.NONE) {
                        if (mData.isFollowAllowed()) {
                            mTvItemDrawMusicName.pause();
                        }
                        mDPMusicLayout.pause();
                    }
                }
            }

            @Override
            public void onDoubleTap() {
                // Double tap only ever likes and never unlikes. It is ignored for any role but
                // NONE, when likes are disabled, or when the item is already liked locally or in
                // DrawHelper.
                if (mParam.mRole != DPRole.NONE) {
                    return;
                }
                if (SettingManager.getSettings().isLikeEnabled()) {
                    if (!mData.isLiked() && !DrawHelper.isLiked(mData.getGroupId()) && mDPLikeButton != null) {
                        mDPLikeButton.performClick();
                    }
                }
            }

            @Override
            public void onLongPress() {
                // Long press forwards to mListener.onDoubleTap for role NONE, so mListener must be
                // non-null here.
                if (mParam.mRole != DPRole.NONE) {
                    return;
                }
                mListener.onDoubleTap(itemView, mData);
            }
        });

        mDrawPlayerError.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = InnerManager.getContext();
                // Without an active network only a toast is shown and the player is left
                // untouched. Otherwise it reloads, takes the video URL or falls back to the cover,
                // and starts playback.
                if (!NetworkUtils.isActive(context)) {
                    ToastHelper.showSimpleToast(context, context.getString(
                            R.string.ttdp_str_no_network_tip));
                    return;
                }
                mDPPlayerView.reload();
                if (item.getVideoUrl() != null) {
                    mDPPlayerView.setUrl(item.getVideoUrl());
                } else {
                    mDPPlayerView.setUrl(item.getCover());
                }
                playVideo(true);
            }
        });
        mDPPlayerView.setVideoListener(mVideoListener);
        // The URL is set before the ads load and prepareVideo runs. applyRoleVisibility comes
        // after every visibility change made above.
        if (item.getVideoUrl() != null) {
            mDPPlayerView.setUrl(item.getVideoUrl());
        } else {
            mDPPlayerView.setUrl(item.getCover());
        }
        loadPrimaryAd();
        loadSecondaryAd();
        prepareVideo();
        applyRoleVisibility();
    }

    /**
     * Does nothing until mNatantActClick is set, or when the player is already in the requested
     * state. toggle is therefore only called when it flips to the wanted state.
     */
    public void setPlaying(boolean play) {
        if (!mNatantActClick) {
            return;
        }
        if (mDPPlayerView.isPlaying() == play) {
            return;
        }
        mDPPlayerView.toggle();
        mIvDrawItemPlayIcon.clearAnimation();
        if (mDPPlayerView.isPlaying()) {
            mIvDrawItemPlayIcon.setVisibility(View.GONE);
        } else {
            mIvDrawItemPlayIcon.setVisibility(View.VISIBLE);
            mIvDrawItemPlayIcon.startAnimation(getScaleAnimation());
        }
    }

    protected DrawItem getItem() {
        return mData;
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.ttdp_item_draw_video;
    }

    /**
     * Returns true whenever mForcePause or mStopPlay is set. Otherwise it returns true only when
     * the item carries a draw ad or a bottom ad, this holder sits at the listener's current
     * position, and the ad has not been played yet. In every other case it returns false.
     */
    public boolean shouldStopPlay() {
        if (!mForcePause && !mStopPlay) {
            if (mData.getDrawAd() != null) {
                DrawAdapter.DrawActionListener listener = mListener;
                if (listener != null && listener.getCurrentPosition() == mPos) {
                    return !mData.isAdPlayed();
                }
            }
            if (mData.getBottomAd() != null) {
                DrawAdapter.DrawActionListener listener = mListener;
                if (listener != null && listener.getCurrentPosition() == mPos) {
                    return !mData.isAdPlayed();
                }
            }
            return false;
        }
        return true;
    }
}
