/*
 * Shows one author's profile page: a header with avatar, cover, name, summary, counts and a follow
 * button, a grid of the author's videos and a horizontal list of mix items. The presenter from
 * createPresenter loads the data and reports back through showResult, showMoreResult, setHasMore
 * and onWorksCountChanged. setPageParams and setData have to run before the view is built, because
 * initView, onShow and isFollowHidden dereference authorConfig and dataParams. Follow state lives
 * in authorConfig and can change through clicks, EventCenter follow events or a block.
 * authorBlocked swaps the video grid for a placeholder and changes the menu, follow and scroll
 * behaviour.
 */
package com.bytedance.sdk.dp.proguard.author;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.core.block.BlockRequest;
import com.bytedance.sdk.dp.core.config.ContentConfig;
import com.bytedance.sdk.dp.config.DrawItem;
import com.bytedance.sdk.dp.core.config.MixItem;
import com.bytedance.sdk.dp.internal.event.EventListener;
import com.bytedance.sdk.dp.internal.base.BaseModel;
import com.bytedance.sdk.dp.internal.event.EventCenter;
import com.bytedance.sdk.dp.core.follow.FollowManager;
import com.bytedance.sdk.dp.core.util.BlockHelper;
import com.bytedance.sdk.dp.core.follow.FollowCallback;
import com.bytedance.sdk.dp.helper.DrawUtils;
import com.bytedance.sdk.dp.helper.ToastHelper;
import com.bytedance.sdk.dp.core.impression.ImpressionTracker;
import com.bytedance.sdk.dp.core.impression.PageStayLogger;
import com.bytedance.sdk.dp.core.event.EventBuilder;
import com.bytedance.sdk.dp.internal.callback.RequestCallback;
import com.bytedance.sdk.dp.core.result.BlockResult;
import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.host.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.host.core.base.BaseFragment;
import com.bytedance.sdk.dp.host.core.privacy.DPPrivacySettingActivity;
import com.bytedance.sdk.dp.host.core.view.DPAuthorErrorView;
import com.bytedance.sdk.dp.host.core.view.DPAuthorHoverView;
import com.bytedance.sdk.dp.host.core.view.DPAuthorTipView;
import com.bytedance.sdk.dp.host.core.view.DPOverScrollLayout;
import com.bytedance.sdk.dp.host.core.view.loading.DPDmtLoadingLayout;
import com.bytedance.sdk.dp.host.core.view.rv.LoadMoreScrollListener;
import com.bytedance.sdk.dp.host.core.view.scroll.DPScrollerLayout;
import com.bytedance.sdk.dp.proguard.actionsheet.ActionSheet;
import com.bytedance.sdk.dp.proguard.actionsheet.ActionSheetLayout;
import com.bytedance.sdk.dp.proguard.adapter.MultiTypeAdapter;
import com.bytedance.sdk.dp.proguard.decoration.SpaceItemDecoration;
import com.bytedance.sdk.dp.proguard.event.BlockEvent;
import com.bytedance.sdk.dp.proguard.data.FollowEvent;
import com.bytedance.sdk.dp.proguard.holder.BaseHolder;
import com.bytedance.sdk.dp.proguard.holder.ViewHolder;
import com.bytedance.sdk.dp.proguard.holder.ViewHolderFactory;
import com.bytedance.sdk.dp.proguard.image.ImageLoader;
import com.bytedance.sdk.dp.proguard.image.ImageRequest;
import com.bytedance.sdk.dp.utils.CountFormatter;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 作者聚合页面
 */
public class AuthorFragment extends BaseFragment implements AuthorListView {

    private ImageView closeButton;
    private ImageView menuButton;
    private DPAuthorHoverView hoverView;
    private ImageView coverImage;
    private RecyclerView videoRecycler;
    private RecyclerView mixRecycler;
    private WorksAdapter worksAdapter;
    private DPDmtLoadingLayout loadingLayout;
    private DPAuthorErrorView errorView;
    private ImageView headerAvatar;
    private TextView headerName;
    private TextView headerDesc;
    private TextView headerDescMore;
    private TextView worksCount;
    private TextView followButton;
    private LinearLayout headerLayout;
    private DPAuthorTipView fansTip;
    private DPAuthorTipView followTip;
    private DPAuthorTipView likeTip;
    private DPScrollerLayout scrollerLayout;
    private TextView footerStatus;
    private View divider;
    /**
     * True while the author counts as blocked. It is recomputed from each non-empty result and set
     * directly by BlockCallback, and it drives the adapter choice, menu entries, follow refusal
     * and scroll handling.
     */
    private boolean authorBlocked = false;
    private MultiTypeAdapter adapter;
    private DPOverScrollLayout overScrollLayout;
    /**
     * Only the first showResult call can show the error view for empty data. Every call clears
     * this flag.
     */
    private boolean firstLoad = true;
    /**
     * Replaced by paramsBuilder.tabType in setPageParams and passed to the page-show log in
     * onShow.
     */
    private int pageSource = 1;
    private String pageKey;
    private String fromTab;

    /**
     * Resting Y of the cover, read after layout. The scroll listener offsets it for the parallax
     * effect.
     */
    private float coverY;
    private final ImpressionTracker impressionTracker = new ImpressionTracker();
    /**
     * A value of -1 means no resume has been timed yet. onResume sets it and onPause consumes it
     * and resets it.
     */
    private long startTime = -1;
    /**
     * Used in place of worksAdapter while the author is blocked.
     */
    private PlaceholderAdapter placeholderAdapter;
    private Map<String, Object> extraParams;
    /**
     * Read by onShow, isFollowHidden and the item click handlers, so setPageParams must have been
     * called first.
     */
    private ParamsBuilder dataParams;
    /**
     * When set, runs on the next pause and is then cleared.
     */
    private Runnable pendingAction = null;
    @Nullable
    private DrawItem drawItem;
    /**
     * Used by the video click handler, BlockEvent and analytics, independently of later
     * authorConfig replacements.
     */
    private String authorId;
    private ContentConfig authorConfig;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Paired with the unregister call in onDetach, so the listener does not outlive the
        // fragment's attachment.
        EventCenter.getInstance().register(eventListener);
    }

    /**
     * Kept in a field so that the same instance passed to register can later be passed to
     * unregister.
     */
    private final EventListener eventListener = new EventListener() {
        @Override
        public void onEvent(BaseModel model) {
            if (model instanceof FollowEvent) {
                FollowEvent event = (FollowEvent) model;
                // Events for the author of drawItem are handed to DrawUtils. For any other author,
                // the event's own config replaces authorConfig when present. Otherwise the local
                // flag takes event.isFollowed(), and removed events leave it as is.
                if (drawItem != null && drawItem.getAuthor() != null && event.getUserId().equals(String.valueOf(drawItem.getAuthor().getId()))) {
                    DrawUtils.applyFollowEvent(drawItem, event);
                } else if (authorConfig != null) {
                    if (event.getAuthorConfig() != null) {
                        authorConfig = event.getAuthorConfig();
                    } else {
                        if (!event.isRemoved()) {
                            authorConfig.setFollowing(event.isFollowed());
                        }
                    }
                }
                // Runs for every FollowEvent, whichever branch was taken.
                refreshFollowState();
            }
        }
    };

    /**
     * Binds the views, wires the click and scroll handlers, starts image loads and fills the
     * header from authorConfig. The lists stay behind the loading layout until the first result
     * arrives.
     */
    @Override
    protected void initView(View rootView) {
        RelativeLayout titleLayout = (RelativeLayout) findViewById(R.id.ttdp_author2_title_layout);
        closeButton = (ImageView) findViewById(R.id.ttdp_author2_title_close);
        menuButton = (ImageView) findViewById(R.id.ttdp_author2_title_menu);
        hoverView = (DPAuthorHoverView) findViewById(R.id.ttdp_author2_title_hover);
        coverImage = (ImageView) findViewById(R.id.ttdp_author2_title_cover);
        videoRecycler = (RecyclerView) findViewById(R.id.ttdp_author2_recycler);
        overScrollLayout = (DPOverScrollLayout) findViewById(R.id.ttpd_author2_draw_mix_layout);
        mixRecycler = (RecyclerView) findViewById(R.id.ttdp_author2_recycler_mix);
        loadingLayout = (DPDmtLoadingLayout) findViewById(R.id.ttdp_author2_loading);
        errorView = (DPAuthorErrorView) findViewById(R.id.ttdp_author2_error);
        headerLayout = (LinearLayout) findViewById(R.id.ttdp_author2_header_layout);
        headerAvatar = (ImageView) findViewById(R.id.ttdp_author2_header_avatar);
        headerName = (TextView) findViewById(R.id.ttdp_author2_header_name);
        headerDesc = (TextView) findViewById(R.id.ttdp_author2_header_desc);
        headerDescMore = (TextView) findViewById(R.id.ttdp_author2_header_desc_more);
        followButton = (TextView) findViewById(R.id.ttdp_author2_header_btn_follow);
        worksCount = (TextView) findViewById(R.id.ttdp_author2_header_works);
        likeTip = (DPAuthorTipView) findViewById(R.id.ttdp_author2_header_tip_like);
        fansTip = (DPAuthorTipView) findViewById(R.id.ttdp_author2_header_tip_fans);
        followTip = (DPAuthorTipView) findViewById(R.id.ttdp_author2_header_tip_follow);
        scrollerLayout = (DPScrollerLayout) findViewById(R.id.ttdp_author2_scroller_layout);
        footerStatus = (TextView) findViewById(R.id.ttdp_author2_footer_status);
        divider = findViewById(R.id.ttdp_divider);

        // Expands the summary and hides the "more" link. resetLoading is the same scroller call
        // that showResult makes after each result.
        headerDescMore.setOnClickListener(v -> {
            headerDescMore.setVisibility(View.GONE);
            headerDesc.setMaxLines(100);
            scrollerLayout.resetLoading();
        });

        followButton.setOnClickListener(followClickListener);
        footerStatus.setVisibility(View.GONE);
        // The hover title and the hover follow button both start hidden, and the scroll listener
        // reveals them as the header scrolls away.
        hoverView.setTitleVisible(false);
        hoverView.setFollowVisible(false);
        hoverView.setListener(new DPAuthorHoverView.Listener() {
            @Override
            public void onBackClick(View v) {
                if (getHostActivity() != null) {
                    getHostActivity().finish();
                }
            }

            @Override
            public void onFollowClick(View v) {
                followClickListener.onClick(v);
            }

            @Override
            public void onMenuClick(View v) {
                menuClickListener.onClick(v);
            }
        });

        // Retry: hides the error view and both lists, shows the loading layout and asks the
        // presenter for the works again. showResult hides the loading layout later.
        errorView.setOnClickListener(v -> {
            errorView.setVisibility(View.GONE);
            videoRecycler.setVisibility(View.GONE);
            mixRecycler.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
            ((AuthorPresenter) presenter).loadWorks();
        });
        closeButton.setOnClickListener(v -> {
            if (getHostActivity() != null) {
                getHostActivity().finish();
            }
        });

        menuButton.setOnClickListener(menuClickListener);

        // The avatar is requested at 45 dp square with a circle transform and RGB_565. The head
        // drawable shows until it loads.
        ImageRequest avatarRequest = ImageLoader.with(getHostActivity()).load(authorConfig.getContent());
        avatarRequest.setConfig(Bitmap.Config.RGB_565);
        avatarRequest.size(ScreenUtils.dp2px(45f), ScreenUtils.dp2px(45f));
        avatarRequest.placeholder(R.drawable.ttdp_head);
        avatarRequest.circle();
        avatarRequest.into(headerAvatar);

        // Stays visible until showList or the first-load error path hides it.
        loadingLayout.setVisibility(View.VISIBLE);
        bindScrollListener();
        initVideoList();
        initMixList();

        ImageRequest coverRequest = ImageLoader.with(getHostActivity()).load(authorConfig.getCategory());
        coverRequest.setConfig(Bitmap.Config.RGB_565);
        coverRequest.placeholder(R.drawable.ttdp_author_header_bg);
        int coverWidth = ScreenUtils.getScreenWidth(getContext());
        int coverHeight = getResources().getDimensionPixelSize(R.dimen.ttdp_author2_cover_height);
        // The cover is decoded at half the view size. For example, a 1080 px wide screen and a 600
        // px cover height give a 540 by 300 request, and centerCrop fills the view from it.
        coverRequest.size(coverWidth / 2, coverHeight / 2);
        coverRequest.centerCrop();
        coverRequest.into(coverImage);
        // Posted so that getY is read after layout has placed the cover. Read any earlier, coverY
        // would stay 0.
        coverImage.post(new Runnable() {
            @Override
            public void run() {
                AuthorFragment.this.coverY = coverImage.getY();
            }
        });

        headerName.setText(authorConfig.getTitle());
        headerDesc.setText(authorConfig.getSummary());
        // Posted because getLayout returns null until the text has been laid out. A null layout
        // leaves the "more" link hidden.
        headerDesc.post(new Runnable() {
            @Override
            public void run() {
                Layout layout = headerDesc.getLayout();
                boolean showMoreDesc = false;
                if (layout != null) {
                    int line = layout.getLineCount();
                    // Five or more lines show the link. Exactly four lines show it only if the
                    // fourth is ellipsized, and four unclipped lines or fewer keep it hidden.
                    if (line > 4 || (line == 4 && layout.getEllipsisCount(line - 1) > 0)) {
                        showMoreDesc = true;
                    }
                }
                headerDescMore.setVisibility(showMoreDesc ? View.VISIBLE : View.GONE);
            }
        });
        // An empty or null summary hides the text view entirely.
        if (TextUtils.isEmpty(authorConfig.getSummary())) {
            headerDesc.setVisibility(View.GONE);
        }

        refreshFollowState();
        bindTipCounts();
    }

    /**
     * Drives impressions, the bottom load, hover title and follow visibility, and the cover
     * parallax from the outer scroller's vertical offset.
     */
    private void bindScrollListener() {
        scrollerLayout.setOnVerticalScrollChangeListener(new DPScrollerLayout.OnVerticalScrollChangeListener() {
            @Override
            public void onScrollChanged(View host, int totalDy, int dy, int velocity) {
                // While the author is blocked every scroll is ignored, so no works load and the
                // hover view and cover stay as they are.
                if (authorBlocked) {
                    return;
                }
                // totalDy minus dy is the offset before this step, which is what is handed to the
                // impression tracker.
                impressionTracker.onScrolled(videoRecycler, 0, totalDy - dy);

                // This fires on every scroll callback while the scroller reports it is at the
                // bottom.
                if (scrollerLayout.isAtBottom()) {
                    ((AuthorPresenter) presenter).loadWorks();
                }
                // The hover title shows once the page has scrolled more than 100 dp.
                hoverView.setTitleVisible(totalDy > ScreenUtils.dp2px(100f));

                // The hover follow button appears once the header has scrolled past its bottom, less
                // the hover title height and the works count height.
                int bottom = headerLayout.getBottom() - hoverView.getTitleHeight() - worksCount.getHeight();
                if (totalDy > bottom) {
                    hoverView.setFollowVisible(true);
                } else {
                    hoverView.setFollowVisible(false);
                }

                // The cover moves at half the scroll speed. For example, totalDy 200 places it at
                // coverY minus 100.
                coverImage.setY(coverY - totalDy / 2f);
            }
        });
    }

    /**
     * Asks the presenter to prepare, then load mix items through loadMore and videos through
     * loadWorks. It then logs the page show with the tab type, ad listener and extra params.
     */
    @Override
    protected void onShow() {
        super.onShow();
        ((AuthorPresenter) presenter).prepare();
        ((AuthorPresenter) presenter).loadMore();
        ((AuthorPresenter) presenter).loadWorks();

        AuthorLogHelper.onPageShow(drawItem, pageSource, dataParams.getAdListener(), fromTab, pageKey, extraParams);
    }

    @Override
    protected Object getLayoutResId() {
        return R.layout.ttdp_frag_author2;
    }

    @Override
    protected void onPause() {
        // Pauses impression counting, reports the stay time and runs any block event scheduled by
        // BlockCallback.
        super.onPause();
        impressionTracker.pause();
        if (pageKey != null && startTime > 0) {
            // For example, a resume at 10000 ms and a pause at 25000 ms log 15000 ms. Resetting to
            // -1 makes a second pause without a resume log nothing.
            long stayTime = SystemClock.elapsedRealtime() - startTime;
            PageStayLogger.logStay(pageKey, "profile", fromTab, stayTime, extraParams);
            startTime = -1;
        }

        // pendingAction is cleared after running, so a later pause does not run it again.
        if (pendingAction != null) {
            pendingAction.run();
            pendingAction = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        impressionTracker.resume();
        startTime = SystemClock.elapsedRealtime();
    }

    /**
     * Warms the image cache with the cover of each DrawItem in the list. Other item types, empty
     * URLs and a null list are skipped.
     */
    private void preloadImages(List<Object> list) {
        if (list == null) {
            return;
        }
        for (Object o : list) {
            if (o instanceof DrawItem) {
                DrawItem item = (DrawItem) o;
                if (!TextUtils.isEmpty(item.getCoverUrl())) {
                    // Uses InnerManager's context rather than the host activity.
                    ImageLoader.with(InnerManager.getContext())
                            .load(item.getCoverUrl())
                            .preload();
                }
            }
        }
    }

    /**
     * Toggles following for the page's author, with guards for the blocked author, login and a
     * request already in flight.
     */
    private final View.OnClickListener followClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Context context = v.getContext();
            boolean follow = DrawUtils.isFollowing(authorConfig);
            // An author who is blocked and not followed cannot be followed; a toast explains this.
            // Unfollowing is still allowed while blocked.
            if (!follow && authorBlocked) {
                ToastHelper.showSimpleToast(context, context.getResources().getString(R.string.ttdp_follow_when_author_blocked));
                return;
            }
            // A true result from checkLogin ends the click with no follow change. The second
            // argument is true when the click would follow.
            if (FollowManager.getInstance().checkLogin(getHostActivity(), !follow)) {
                return;
            }
            // Ignores repeat taps while FollowManager still has a request pending for this author.
            if (FollowManager.getInstance().isPending(authorConfig.getAuthor())) {
                return;
            }

            if (follow) {
                // Unfollowing needs confirmation. The local flag, the UI and FollowManager's sync
                // change only when the dialog's confirm listener runs.
                UnfollowConfirmDialog.create(getHostActivity(), authorConfig, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        authorConfig.setFollowing(false);
                        refreshFollowState();
                        FollowManager.getInstance().syncFollow(authorConfig);
                        FollowManager.getInstance().unfollow(
                                drawItem == null ? 0L : drawItem.getGroupId(),
                                authorConfig.getAuthor(),
                                25,
                                pageKey
                        );
                    }
                }).show();
            } else {
                // Following updates the flag, button and FollowManager sync before the request. On
                // a non-zero result the callback shows a failure toast.
                authorConfig.setFollowing(true);
                refreshFollowState();
                FollowManager.getInstance().syncFollow(authorConfig);
                FollowManager.getInstance().requestFollow(drawItem == null ? 0L : drawItem.getGroupId(),
                        Long.parseLong(authorConfig.getAuthor()),
                        25,
                        pageKey,
                        new FollowCallback() {
                    @Override
                    public void onResult(int result) {
                        if (result != 0) {
                            Context context = getHostActivity();
                            if (context != null) {
                                ToastHelper.showSimpleToast(context, context.getResources().getString(R.string.ttdp_follow_failed_tips));
                            }
                        }
                    }
                });
            }
        }
    };

    /**
     * Builds an action sheet that offers only block or unblock, plus privacy settings. A chosen
     * block action opens a confirmation dialog before the request is sent.
     */
    private final View.OnClickListener menuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ActionSheet actionSheet = ActionSheet.create(getHostActivity());
            actionSheet.setListener(new ActionSheetLayout.OnActionListener() {
                @Override
                public void onItemSelected(String action) {
                    // Unknown action strings fall through the switch and do nothing.
                    switch (action) {
                        case "block":
                            if (authorConfig != null) {
                                AuthorBlockDialog dialog = AuthorBlockDialog.create(v.getContext(), authorConfig, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The callback's flag records the requested state, and
                                        // onSuccess copies it into authorBlocked.
                                        BlockRequest.request(authorConfig.getAuthor(), true, new BlockCallback(true));
                                    }
                                });
                                dialog.setBlockMode(true);
                                dialog.show();
                            }
                            break;
                        case "unblock":
                            if (authorConfig != null) {
                                AuthorBlockDialog dialog = AuthorBlockDialog.create(v.getContext(), authorConfig, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        BlockRequest.request(authorConfig.getAuthor(), false, new BlockCallback(false));
                                    }
                                });
                                dialog.setBlockMode(false);
                                dialog.show();
                            }
                            break;
                        case "privacy_setting":
                            DPPrivacySettingActivity.start(pageKey, fromTab);
                            break;
                    }
                }
            });
            // Report, dislike, follow, share and download are turned off here.
            actionSheet.setShowReport(false);
            actionSheet.setShowDislike(false);
            actionSheet.setShowFollow(false);
            actionSheet.setShowShare(false);
            actionSheet.setShowDownload(false);
            // Exactly one of block and unblock stays visible, chosen by the current blocked flag.
            if (authorBlocked) {
                actionSheet.setShowBlock(false);
            } else {
                actionSheet.setShowUnblock(false);
            }

            actionSheet.show();
        }
    };

    /**
     * Paints both follow buttons from authorConfig. When isFollowHidden is true the header button
     * is gone whatever the state, and the hover view receives the same flag.
     */
    private void refreshFollowState() {
        boolean follow = DrawUtils.isFollowing(authorConfig);
        followButton.setBackgroundResource(follow ? R.drawable.ttdp_shape_author2_follow_yes : R.drawable.ttdp_shape_author2_follow);
        followButton.setText(follow ? "已关注" : "+关注");
        // Followed shows the e6 white colour resource on the "yes" background. Not followed shows
        // pure white on the normal background.
        followButton.setTextColor(follow ? getResources().getColor(R.color.ttdp_white_e6) : Color.WHITE);
        followButton.setVisibility(isFollowHidden() ? View.GONE : View.VISIBLE);

        hoverView.setFollowState(authorConfig, isFollowHidden());
    }

    /**
     * Each count is formatted by CountFormatter with 2 as its second argument. The like count is
     * read from getPageSize.
     */
    private void bindTipCounts() {
        likeTip.setTip("获赞", CountFormatter.format(authorConfig.getPageSize(), 2));
        fansTip.setTip("粉丝", CountFormatter.format(authorConfig.getFansCount(), 2));
        followTip.setTip("关注", CountFormatter.format(authorConfig.getFollowCount(), 2));
    }

    /**
     * Sets up the horizontal mix list. Its click opens the draw player for the item's own page
     * key, id and tab, and more items load both by scrolling and by overscrolling past the end.
     */
    private void initMixList() {
        adapter = new MultiTypeAdapter(new ViewHolderFactory() {
            @Nullable
            @Override
            public BaseHolder<?> createHolder(@Nullable Object data) {
                // Only MixItem data gets a holder; any other type yields null.
                if (data instanceof MixItem) {
                    return new MixItemHolder((MixItem) data);
                }
                return null;
            }
        });

        adapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View host, Object result, ViewHolder viewHolder, int position) {
                if (result instanceof MixItem) {
                    MixItem item = (MixItem) result;
                    DPDrawPlayActivity.start(item.getPageKey(), item.getId(), item.getFromTab(), dataParams);
                }
            }

            @Override
            public boolean onItemLongClick(View host, Object result, ViewHolder viewHolder, int position) {
                return false;
            }
        });
        mixRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mixRecycler.setAdapter(adapter);
        mixRecycler.addOnScrollListener(new LoadMoreScrollListener() {
            @Override
            protected void onLoadMore() {
                super.onLoadMore();
                ((AuthorPresenter) presenter).loadMore();
            }
        });
        overScrollLayout.setScrollListener(new DPOverScrollLayout.ScrollListener() {
            @Override
            public void onOverScroll(int x, boolean scrollToEnd) {
                // Loads more only when dragged past the end by at least 20 dp in the negative
                // direction. For example, x of -25 dp in pixels with scrollToEnd triggers it, and
                // -10 dp does not.
                if (x < 0 && Math.abs(x) >= ScreenUtils.dp2px(20f) && scrollToEnd) {
                    ((AuthorPresenter) presenter).loadMore();
                }
            }
        });
    }

    /**
     * Sets up the video grid's adapter, click handling, spacing and impression tracking. The
     * adapter is attached to the RecyclerView later, in showList.
     */
    private void initVideoList() {
        worksAdapter = new WorksAdapter(new ViewHolderFactory() {
            @Nullable
            @Override
            public BaseHolder<?> createHolder(@Nullable Object data) {
                if (data instanceof DrawItem) {
                    DrawItem item = (DrawItem) data;
                    return new WorkItemHolder(item, videoRecycler);
                }
                return null;
            }
        });
        worksAdapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View host, Object result, ViewHolder viewHolder, int position) {
                // targetIndex is the clicked item's position within the adapter's full item list.
                // The list handed to the player contains only the DrawItems, in adapter order.
                int targetIndex = worksAdapter.indexOf(result);
                List<DrawItem> itemList = new ArrayList<>();
                for (Object item : worksAdapter.getItems()) {
                    if (item instanceof DrawItem) {
                        itemList.add((DrawItem) item);
                    }
                }
                DPDrawPlayActivity.startWithList(itemList, authorId, dataParams, targetIndex, drawItem, extraParams);
            }

            @Override
            public boolean onItemLongClick(View host, Object result, ViewHolder viewHolder, int position) {
                return false;
            }
        });

        placeholderAdapter = new PlaceholderAdapter();
        videoRecycler.addItemDecoration(new SpaceItemDecoration(getContext(), 0, 1));

        // Only whole impressions are reported, with enter and exit times. Attach and detach
        // callbacks do nothing.
        impressionTracker.bind(videoRecycler, new ImpressionTracker.Callback() {
            @Override
            public void onItemAttached(@Nullable Object data, int position) {

            }

            @Override
            public void onItemDetached(@Nullable Object data, int position) {

            }

            @Override
            public void onImpression(@Nullable DrawItem item, long enterTime, long exitTime) {
                AuthorLogHelper.report(pageKey, item, enterTime, exitTime, fromTab, extraParams);
            }
        });
    }

    /**
     * The grid always has 3 columns and every item spans spanSize of them. A spanSize of 1 gives
     * three items per row and 3 gives one item per row.
     */
    private GridLayoutManager createGridLayoutManager(final int spanSize) {
        GridLayoutManager glm = new GridLayoutManager(getHostActivity(), 3);
        glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                return spanSize;
            }
        });
        return glm;
    }

    private boolean isFollowHidden() {
        // A null drawParams means the follow button is shown. A null dataParams would throw here.
        return dataParams.drawParams != null && dataParams.drawParams.mIsHideFollow;
    }

    /**
     * Stores the page context and takes pageSource from the builder's tab type. A null builder
     * throws.
     */
    public void setPageParams(ParamsBuilder paramsBuilder, String pageKey, String fromTab,
                              Map<String, Object> extraParams) {
        this.dataParams = paramsBuilder;
        this.pageKey = pageKey;
        this.fromTab = fromTab;
        this.extraParams = extraParams;
        this.pageSource = paramsBuilder.tabType;
    }

    public void setData(@Nullable DrawItem drawItem, @NonNull ContentConfig authorConfig) {
        this.drawItem = drawItem;
        this.authorConfig = authorConfig;
        // authorId is fixed here. A config replaced later by a FollowEvent does not change it.
        this.authorId = authorConfig.getAuthor();
    }

    /**
     * Passes the fragment's current values to a new DrawListPresenter. Replacing the authorConfig
     * field later does not change the reference the presenter was given.
     */
    protected AuthorPresenter createPresenter() {
        DrawListPresenter presenter = new DrawListPresenter();
        presenter.setExtras(extraParams);
        presenter.setPageKey(pageKey);
        presenter.setAuthorId(authorId);
        presenter.setFromTab(fromTab);
        presenter.setDrawItem(drawItem);
        presenter.setAuthorConfig(authorConfig);
        return presenter;
    }

    @Override
    protected com.bytedance.sdk.dp.host.core.base.IPresenter createPresenterView() {
        return createPresenter();
    }

    /**
     * Applies new data when given and switches the grid between the blocked placeholder layout and
     * the normal works layout. BlockCallback passes null to re-lay out without new data.
     */
    private void showList(List<Object> list) {
        if (list != null) {
            worksAdapter.setData(list);
        }
        if (authorBlocked) {
            loadingLayout.setVisibility(View.GONE);
            videoRecycler.setVisibility(View.VISIBLE);
            footerStatus.setVisibility(View.GONE);
            // The adapter is swapped only when it differs, so a repeated call keeps the current
            // adapter. The layout manager is replaced on every call.
            if (videoRecycler.getAdapter() != placeholderAdapter) {
                videoRecycler.setAdapter(placeholderAdapter);
            }
            videoRecycler.setLayoutManager(createGridLayoutManager(3));

            divider.setVisibility(View.GONE);
            mixRecycler.setVisibility(View.GONE);
        } else {
            loadingLayout.setVisibility(View.GONE);
            videoRecycler.setVisibility(View.VISIBLE);
            footerStatus.setVisibility(View.GONE);
            if (videoRecycler.getAdapter() != worksAdapter) {
                videoRecycler.setAdapter(worksAdapter);
            }
            videoRecycler.setLayoutManager(createGridLayoutManager(1));

            divider.setVisibility(View.VISIBLE);
            mixRecycler.setVisibility(View.VISIBLE);
        }
        // preloadImages returns at once for the null list used after a block change.
        preloadImages(list);
    }

    /**
     * On first load, null or empty data shows the error view. Afterwards empty data is ignored and
     * the current list stays. Non-empty data first updates the blocked flag, then is shown as an
     * Object list.
     */
    @Override
    public void showResult(int state, List<?> data) {
        if (firstLoad) {
            if (data == null || data.isEmpty()) {
                videoRecycler.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
            } else {
                updateBlockedState(data);
                showList(new ArrayList<Object>(data));
            }
        } else {
            if (data != null && !data.isEmpty()) {
                updateBlockedState(data);
                showList(new ArrayList<Object>(data));
            }
        }
        // Runs for every result, including the error path, so the scroller can load again.
        scrollerLayout.resetLoading();
        firstLoad = false;
    }

    @Override
    public void showMoreResult(int state, List data) {
        // State 0 with items replaces the mix data and shows the list. Any other outcome hides the
        // list only if it still holds no items.
        if (state == 0 && data != null && !data.isEmpty()) {
            adapter.setData(data);
            mixRecycler.setVisibility(View.VISIBLE);
        } else if (adapter.getItemCount() <= 0) {
            // init -> loadmore 都没有数据，隐藏 mixRecycler
            mixRecycler.setVisibility(View.GONE);
        }
    }

    @Override
    public void setHasMore(boolean hasMoreData) {
        // The footer always becomes visible with a "more" or "no more" text, and the next showList
        // call hides it again.
        footerStatus.setText(hasMoreData ?
                getResources().getString(R.string.ttdp_author_loadmore_yes)
                : getResources().getString(R.string.ttdp_author_loadmore_no));
        footerStatus.setVisibility(View.VISIBLE);
    }

    @Override
    public void onWorksCountChanged(int count) {
        // The null checks let the count arrive before initView has bound these views.
        if (worksCount != null) {
            worksCount.setText(getResources().getString(R.string.ttdp_author_works_count, count));
        }
        if (hoverView != null) {
            hoverView.setWorksCount(count);
        }
    }

    // 取消对该作者的关注并刷新关注状态
    private void unfollowAfterBlock() {
        if (authorConfig == null) {
            return;
        }
        // Clears the follow flag, syncs it, drops the author from FollowManager and refreshes the
        // button. It is called only after a successful block while following.
        authorConfig.setFollowing(false);
        FollowManager.getInstance().syncFollow(authorConfig);
        FollowManager.getInstance().remove(authorConfig.getAuthor());
        refreshFollowState();
    }

    /**
     * Marks the author blocked if any DrawItem's author is blocked according to BlockHelper. For
     * example, items A (not blocked) and B (blocked) stop at B with true. A list with no blocked
     * DrawItem, or an empty one, gives false.
     */
    private void updateBlockedState(@NonNull List<?> list) {
        for (Object o : list) {
            if (o instanceof DrawItem) {
                DrawItem item = (DrawItem) o;
                if (item.getAuthor() != null && BlockHelper.isBlocked(item.getAuthor())) {
                    authorBlocked = true;
                    return;
                }
            }
        }
        authorBlocked = false;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        EventCenter.getInstance().unregister(eventListener);
    }

    /**
     * Applies the result of a block or unblock request, where blocked is the state that was
     * requested.
     */
    private final class BlockCallback implements RequestCallback<BlockResult> {

        private final boolean blocked;

        private BlockCallback(boolean blocked) {
            this.blocked = blocked;
        }

        @Override
        public void onSuccess(BlockResult result) {
            // Sets the new state first, so showList(null) switches to the placeholder grid or back
            // to the works grid.
            authorBlocked = blocked;
            showList(null);
            Context context = getHostActivity();
            if (context != null) {
                ToastHelper.showSimpleToast(context, blocked ?
                        context.getResources().getString(R.string.ttdp_block_author_success)
                        : context.getResources().getString(R.string.ttdp_unblock_author_success));
            }

            if (authorBlocked) {
                // The block event is scheduled rather than sent, so it goes out on the next
                // onPause. It is sent once, and a later successful unblock before that pause
                // cancels it.
                pendingAction = new Runnable() {
                    @Override
                    public void run() {
                        BlockEvent event = new BlockEvent();
                        event.blocked = blocked;
                        event.authorId = authorId;
                        event.send();
                    }
                };

                // 是否需要取关
                if (authorBlocked && DrawUtils.isFollowing(authorConfig)) {
                    unfollowAfterBlock();
                }
            } else {
                // Dropping the pending action after an unblock means a block followed by an
                // unblock sends no event.
                pendingAction = null;
            }

            // Logs a blacklist or cancel-blacklist event with the author id fixed in setData.
            EventBuilder agent = EventBuilder.create(pageKey,
                    blocked ? "rt_blacklist" : "rt_cancel_blacklist",
                    fromTab, null);
            agent.put("author_id", authorId);
            agent.send();
        }

        @Override
        public void onFailure(int code, String message, @Nullable BlockResult result) {
            Context context = getHostActivity();
            if (context != null) {
                ToastHelper.showSimpleToast(context, blocked ?
                        context.getResources().getString(R.string.ttdp_block_author_failed)
                        : context.getResources().getString(R.string.ttdp_unblock_author_failed));
            }
        }
    }
}
