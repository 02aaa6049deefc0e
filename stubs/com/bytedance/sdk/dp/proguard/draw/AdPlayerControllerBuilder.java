// Stand-in for the content SDK's internals: picks the overlay of a draw ad by its player type (3: coupon, others: video cards).
package com.bytedance.sdk.dp.proguard.draw;

import android.view.View;

import com.bytedance.sdk.dp.internal.ad.AdCallbacks;
import com.bytedance.sdk.dp.proguard.drawad.DrawCouponAdViewHolder;
import com.bytedance.sdk.dp.proguard.drawad.DrawVideoAdViewHolder;

final class AdPlayerControllerBuilder {
    private final int type;
    private final View itemView;
    private final AdCallbacks ad;

    AdPlayerControllerBuilder(int type, View itemView, AdCallbacks ad) {
        this.type = type;
        this.itemView = itemView;
        this.ad = ad;
    }

    AdPlayerController build() {
        return new AdPlayerController(type == 3 ? new DrawCouponAdViewHolder(itemView, ad) : new DrawVideoAdViewHolder(itemView, ad));
    }
}
