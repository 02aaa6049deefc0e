/*
 * Fills in and shows a coupon card inside a draw ad item. bindData looks up the coupon views under
 * the root view, writes the coupon's type label, amount and validity range, and then makes the
 * layout visible; hideViews hides it again. Only the coupon layout is reported as clickable, while
 * the whole root view counts as the card.
 */
package com.bytedance.sdk.dp.proguard.drawad;

import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.dp.ad.feed.DrawAdData;
import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.core.ad.AdCallbacks;
import com.bytedance.sdk.dp.utils.LG;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 视频底部广告 view holder
 */
public class DrawCouponAdViewHolder extends DrawAdBaseViewHolder {

    private View couponLayout;
    private TextView couponAmountTv;
    private TextView couponTypeTv;
    private TextView couponExpiredTv;

    public DrawCouponAdViewHolder(View itemView, AdCallbacks adCallbacks) {
        super(itemView, adCallbacks);
    }

    @Override
    public void hideViews() {
        // couponLayout is set only by bindData, so hiding before any bind does nothing.
        if (couponLayout != null) {
            couponLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public List<View> getCardViews() {
        List<View> views = new ArrayList<>();
        views.add(rootView);
        return views;
    }

    @Override
    public List<View> getClickableViews() {
        List<View> views = new ArrayList<>();
        views.add(couponLayout);
        return views;
    }

    @Override
    public void onProgress(long current, long duration) {

    }

    @Override
    public void bindData() {
        couponLayout = rootView.findViewById(R.id.ttdp_draw_item_video_ad_coupon_layout);
        TextView couponRmbTv = couponLayout.findViewById(R.id.ttdp_draw_ad_coupon_rmb);
        couponAmountTv = couponLayout.findViewById(R.id.ttdp_draw_ad_coupon_amount);
        couponTypeTv = couponLayout.findViewById(R.id.ttdp_draw_ad_coupon_type);
        couponExpiredTv = couponLayout.findViewById(R.id.ttdp_draw_ad_coupon_expired);
        DrawAdData.CouponInfo couponInfo = ((DrawAdData) adData).getCouponInfo();
        // With no coupon info the method returns before the layout is made visible, so the card
        // keeps whatever visibility it already had.
        if (couponInfo == null) return;
        // Type 22 gets the "无门槛" label and type 26 gets the "满%s可用" label filled with the
        // threshold; any other type leaves the label text as it was.
        if (couponInfo.type == 22) {
            couponTypeTv.setText("无门槛");
        } else if (couponInfo.type == 26) {
            couponTypeTv.setText(String.format("满%s可用", couponInfo.threshold));
        }
        couponAmountTv.setText(String.valueOf(couponInfo.amount));

        // Dates are read with dashes and shown again with dots, keeping the year, month and day
        // order.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        SimpleDateFormat displayFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
        Date startDate = null;
        Date endDate = null;
        try {
            startDate = inputFormat.parse(couponInfo.startDate);
            endDate = inputFormat.parse(couponInfo.endDate);
        } catch (ParseException e) {
            LG.e("Parse coupon validity period failed: " + e);
        }
        if (startDate != null && endDate != null) {
            couponExpiredTv.setText(String.format("有效期 %s至%s", displayFormat.format(startDate), displayFormat.format(endDate)));
        }
        couponLayout.setVisibility(View.VISIBLE);
    }
}
