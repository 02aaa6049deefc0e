package com.bytedance.sdk.dp.proguard.ac;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.config.DrawItem;
import com.bytedance.sdk.dp.common.live.LiveInfoManager;
import com.bytedance.sdk.dp.common.log.EventLog;
import com.bytedance.sdk.dp.common.report.ReportHelper;
import com.bytedance.sdk.dp.helper.ToastHelper;
import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.dpsdk_live.R;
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
import com.bytedance.sdk.dp.host.core.view.like.DPLikeAnimLayout;
import com.bytedance.sdk.dp.host.core.view.like.DPLikeButton;
import com.bytedance.sdk.dp.host.core.view.loading.DPDmtLoadingLayout;
import com.bytedance.sdk.dp.host.vod.DPPlayerView;
import com.bytedance.sdk.dp.proguard.data.FollowTipEvent;
import com.bytedance.sdk.dp.proguard.event.SelectEvent;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.NetworkUtils;
import java.util.Map;

/**
 * Binds one DrawItem to the draw-feed item views and wires the follow tip and the seek bar; the
 * host is notified only for the holder at the controller's current position.
 */
class DrawHolder extends BaseHolder<DrawItem> {

    private ImageView playIcon;
    private DPCircleImage avatarImage;
    private ImageView followIcon;
    private TextView authorNameText;
    private TextView publishTimeText;
    private ImageView commentIcon;
    private TextView commentCountText;
    private ImageView shareIcon;
    private TextView descView;
    private DPLikeButton likeButton;
    private TextView likeCountText;
    private LinearLayout contentLayout;

    private DPPlayerView playerView;
    private DPDrawCoverView coverView;
    private DPErrorView errorView;
    private DPMusicLayout musicLayout;
    private DPMarqueeView marqueeView;
    private DPDrawSeekLayout seekLayout;
    private DPLikeAnimLayout likeAnimLayout;
    private FrameLayout adContainer;
    private DPDrawFollowTip1 followTip;
    private DPDrawFollowSuccLayout followSuccLayout;
    private DPDmtLoadingLayout loadingLayout;
    private DPDrawLineBar lineBar;

    private View copyLinkView;
    private LinearLayout authorLayout;
    private TextView copyLinkText;
    private ImageView moreIcon;
    private MaxHeightScrollView descScrollView;
    private DPDrawRingtoneView ringtoneView;
    private DPExpandableTextView descText;
    private TextView expandText;
    private View collectionEntry;
    private TextView collectionText;
    private View collectionEntryTip;
    private TextView collectionTipText;

    private int position;
    private int category = 0;
    private int watchTimes = 0;
    private long lastClickTime;

    private DPWidgetDrawParams drawParams;
    private DrawItem drawItem;
    private volatile boolean canSeek = false;
    private boolean coverHidden = false;
    private boolean initialized = false;
    private DrawAnimHelper reporter = new DrawAnimHelper();

    private long lastPosition = 0;
    private boolean dataLoaded = false;

    private int position2;
    private String scene;
    private String eventFrom;
    private Map<String, Object> extraParams;

    private DrawController.DrawActionListener actionListener;

    @Override
    public void onLiveIconClick() {
        super.onLiveIconClick();

        EventLog eventLog = EventLog.create(scene, "live_icon_click", eventFrom, extraParams);
        // drawItem is read without a null check, so this must only run after bindItem has set it.
        eventLog.putLong("group_id", drawItem.getGroupId());
        eventLog.putString("category_server", drawItem.getCategoryServer());
        eventLog.putString("category_name", ReportHelper.getCategoryName(category, position2));
        eventLog.putString("enter_from", ReportHelper.getEnterFrom(drawItem, category, position2));
        eventLog.submit();

        String liveId = LiveInfoManager.getInstance().getLiveId();
        String url = LiveInfoManager.getInstance().getLiveUrl();
        // Outside debug builds the live page always opens; in debug both values are required
        if (!TextUtils.isEmpty(liveId) && !TextUtils.isEmpty(url) || !DevInfo.sIsDebug) {
            DPDrawPlayActivity.start(drawParams, extraParams);
        } else {
            ToastHelper.showSimpleToast(getItemView().getContext(), getItemView().getResources().getString(R.string.ttdp_open_live_from_micro_video_failed_hint));
        }
    }

    @Override
    protected void bindItem(DrawItem data, int position, @NonNull View root) {
        // Reset per-item state first so watch count, seek permission and cover state from a
        // previously bound item don't carry over.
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
        avatarImage = root.findViewById(R.id.ttdp_draw_item_avatar);
        followIcon = root.findViewById(R.id.ttdp_draw_item_follow);
        authorNameText = root.findViewById(R.id.ttdp_draw_item_name);
        publishTimeText = root.findViewById(R.id.ttdp_draw_item_publish_time);
        commentIcon = root.findViewById(R.id.ttdp_draw_item_comment_icon);
        commentCountText = root.findViewById(R.id.ttdp_draw_item_comment);
        shareIcon = root.findViewById(R.id.ttdp_draw_item_share_icon);
        descView = root.findViewById(R.id.ttdp_draw_item_share);
        likeButton = root.findViewById(R.id.ttdp_draw_item_like_button);
        likeCountText = root.findViewById(R.id.ttdp_draw_item_like);
        descScrollView = root.findViewById(R.id.ttdp_draw_item_desc_scroll_view);
        descText = root.findViewById(R.id.ttdp_draw_item_desc);
        expandText = root.findViewById(R.id.ttdp_draw_item_expand_text);
        copyLinkView = root.findViewById(R.id.ttdp_draw_copy_link);
        seekLayout = root.findViewById(R.id.ttdp_draw_item_seek_layout);
        musicLayout = root.findViewById(R.id.ttdp_draw_item_music_layout);
        marqueeView = root.findViewById(R.id.ttdp_draw_item_music_name);
        authorLayout = root.findViewById(R.id.ttdp_draw_item_music_name_layout);
        copyLinkText = root.findViewById(R.id.ttdp_draw_item_ringtone);
        moreIcon = root.findViewById(R.id.ttdp_draw_item_ringtone_icon);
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

        followTip.setListener(new DPDrawFollowTip1.FollowTipListener() {
            @Override
            public void onFollowClick(View view) {
                // Forwards the follow click to the like animation layout's listener; does nothing
                // if either is null.
                if (likeAnimLayout != null && likeAnimLayout.getListener() != null) {
                    likeAnimLayout.getListener().onClick();
                }
            }

            @Override
            public void onFollowClose(View view) {
                followTip.setVisibility(View.GONE);
                // Closing the tip swaps it back for the normal control layout before the close
                // event is posted.
                contentLayout.setVisibility(View.VISIBLE);
                new FollowTipEvent().send();
            }
        });

        DPWidgetDrawParams params = drawParams;
        // Without drawParams the seek bar keeps its default style.
        if (params != null) {
            seekLayout.setSeekBarStyle(params.mProgressBarStyle);
        }
        seekLayout.setSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                SelectEvent selectEvent = new SelectEvent();
                selectEvent.setSelected(true);
                selectEvent.send();

                // dataLoaded stays true for the whole drag and is cleared in onStopTrackingTouch,
                // together with setSeeking.
                dataLoaded = true;
                setSeeking(true);
                // Stores the progress at drag start, not a clock time; reportSeek receives it as
                // the seek's start point.
                lastClickTime = seekBar.getProgress();
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                SelectEvent selectEvent = new SelectEvent();
                selectEvent.setSelected(false);
                selectEvent.send();

                dataLoaded = false;
                setSeeking(false);

                // The milestone checks and reportSeek run on every drag end, even when canSeek is
                // false and the player is not moved.
                checkMilestoneOne(true);
                checkMilestoneTwo(true);
                checkMilestoneThree(true);

                // bindItem clears canSeek for each item, so until it is set a drag moves only the
                // bar, not the playback position.
                if (canSeek) {
                    onVideoStarted(false);
                    playerView.seekTo(seekBar.getProgress());
                    // Only the holder at the controller's current position reports onDPSeekTo, so
                    // other holders never send seek callbacks to the host.
                    if (actionListener != null && actionListener.getPosition() == position) {
                        if (drawParams != null && drawParams.mListener != null) {
                            drawParams.mListener.onDPSeekTo(DrawHolder.this.position, seekBar.getProgress());
                        }
                    }
                }

                // Seeking past the buffered part needs a network connection
                int bufferedPercentage = playerView.getBufferedPercentage();
                // Converts the buffered percentage into seek bar units; 100.0f keeps the division
                // in floating point. Example: 40% of max 10000 gives 4000, so releasing at 5000 is
                // past the buffer. The toast appears only when the network is inactive, after the
                // seek has already been issued.
                float buffered = bufferedPercentage / 100.0f * seekBar.getMax();
                if (seekBar.getProgress() > buffered) {
                    if (!NetworkUtils.isActive(InnerManager.getContext())) {
                        ToastHelper.showSimpleToast(InnerManager.getContext(), seekBar.getResources().getString(R.string.ttdp_str_seek_net_tip));
                    }
                }

                reporter.reportSeek(drawItem, category, lastClickTime, seekBar.getProgress());
            }
        });
    }

    /**
     * Same canSeek gate and onVideoStarted(false)-then-seekTo order as a drag release, but without
     * milestone checks, reporting or the host onDPSeekTo callback.
     */
    public void seekPlayer(long position) {
        if (canSeek) {
            onVideoStarted(false);
            playerView.seekTo(position);
        }
    }
}
