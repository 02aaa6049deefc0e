/*
 * Binds a draw video ad into a small card that is shown at once and, for ad style 1, a larger card
 * that fades in later. bindData fills both cards from the ad data. Each progress callback may then
 * schedule the big card's reveal 5 seconds later on the main looper, and revealPending makes sure
 * only one reveal waits at a time. hideViews cancels that pending reveal and hides both cards,
 * while the close button hides only the big card, so later playback can bring it back.
 */
package com.bytedance.sdk.dp.proguard.drawad;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.proguard.image.ImageLoader;
import com.bytedance.sdk.dp.proguard.image.ImageRequest;
import com.bytedance.sdk.dp.utils.ScreenUtils;
import com.bytedance.sdk.dp.core.ad.AdCallbacks;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频底部广告 view holder
 */
public class DrawVideoAdViewHolder extends DrawAdBaseViewHolder {

    private View smallCardLayout;
    private View adButton;

    private View bigCardLayout;
    private ImageView adIcon;
    private TextView adTitle;
    private TextView adDesc;
    private TextView adActionTv;
    private View bigAdButton;
    private View adCloseButton;

    private Animation fadeInAnimation;
    /**
     * True from the moment a reveal is scheduled until it runs or hideViews clears it, so repeated
     * progress callbacks do not stack delayed posts.
     */
    private boolean revealPending;
    /**
     * Each holder owns its own handler, so clearing all of its callbacks affects only this
     * holder's pending reveal.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public DrawVideoAdViewHolder(View itemView, AdCallbacks adCallbacks) {
        super(itemView, adCallbacks);
    }

    /**
     * Built once and reused for every reveal: alpha goes from 0 to 1 over 500 ms, starting slow
     * and speeding up.
     */
    private Animation getFadeInAnimation() {
        if (fadeInAnimation == null) {
            fadeInAnimation = new AlphaAnimation(0f, 1f);
            fadeInAnimation.setDuration(500);
            fadeInAnimation.setInterpolator(new AccelerateInterpolator());
        }
        return fadeInAnimation;
    }

    @Override
    public void hideViews() {
        // Passing null removes every queued callback and message on this handler, so a scheduled
        // reveal cannot fire after hiding. The flag is reset too, so the next bind can schedule
        // again.
        handler.removeCallbacksAndMessages(null);
        revealPending = false;
        if (smallCardLayout != null) {
            smallCardLayout.setVisibility(View.GONE);
        }
        if (bigCardLayout != null) {
            bigCardLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public List<View> getCardViews() {
        List<View> views = new ArrayList<>();
        views.add(smallCardLayout);
        views.add(bigCardLayout);
        return views;
    }

    @Override
    public List<View> getClickableViews() {
        List<View> views = new ArrayList<>();
        views.add(adButton);
        // Only style 1 binds the big card views, so other styles report just the small card's
        // button. The close button is left out and handles its own clicks.
        if (adStyle == 1) {
            views.add(adIcon);
            views.add(adTitle);
            views.add(adDesc);
            views.add(bigAdButton);
        }
        return views;
    }

    /**
     * Does nothing unless bindData bound bigCardLayout, which it does only for adStyle 1. While the
     * big card is visible or a reveal is already scheduled, no reveal is scheduled.
     */
    @Override
    public void onProgress(long current, long duration) {
        if (bigCardLayout == null || bigCardLayout.getVisibility() == View.VISIBLE || revealPending) return;
        revealPending = true;
        // The card appears 5000 ms after the callback that schedules it. The post goes to the main
        // looper, so the view changes run on the UI thread.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Cleared first. While the card stays visible, onProgress still returns early on
                // the visibility check.
                revealPending = false;
                bigCardLayout.startAnimation(getFadeInAnimation());
                bigCardLayout.setVisibility(View.VISIBLE);
            }
        }, 5000);
    }

    @Override
    public void bindData() {
        smallCardLayout = rootView.findViewById(R.id.ttdp_draw_item_video_ad_small_card2_layout);

        TextView adSource = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_source);
        // The small card shows the title prefixed with "@", and its description line is built from
        // both the description and the source text.
        adSource.setText(String.format("@%s", adData.getTitle()));
        TextView adDescTv = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_desc_tv);
        adDescTv.setText(formatDescText(smallCardLayout.getContext(), adData.getDesc(), adData.getSource()));
        adButton = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_btn);
        TextView actionTv = smallCardLayout.findViewById(R.id.ttdp_enter_live_room_tv);
        actionTv.setText(adData.getButtonText());

        // The small card is shown on every bind whatever the style; the big card is not made
        // visible here, only by a later reveal.
        smallCardLayout.setVisibility(View.VISIBLE);

        if (adStyle == 1) {
            // Lookups are scoped to each card's layout because both cards reuse the same child
            // ids, such as the button and the action text.
            bigCardLayout = rootView.findViewById(R.id.ttdp_draw_item_video_ad_big_card1_layout);
            adIcon = bigCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_icon);
            adTitle = bigCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_title);
            adDesc = bigCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_desc);
            adActionTv = bigCardLayout.findViewById(R.id.ttdp_enter_live_room_tv);
            bigAdButton = bigCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_btn);

            adCloseButton = bigCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_close);

            // The icon loads as a circle, cropped to a 30 dp square that is converted to pixels
            // for the request.
            ImageRequest request = ImageLoader.with(adIcon.getContext()).load(adData.getIconUrl());
            request.circleCrop();
            request.size(ScreenUtils.dp2px(30.0F), ScreenUtils.dp2px(30.0F));
            request.into(adIcon);
            adTitle.setText(adData.getTitle());
            adDesc.setText(adData.getDesc());
            adActionTv.setText(adData.getButtonText());

            // Closing hides only the big card. With no reveal pending, a later progress callback
            // schedules the reveal again.
            adCloseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bigCardLayout.setVisibility(View.GONE);
                }
            });
        }
    }
}
