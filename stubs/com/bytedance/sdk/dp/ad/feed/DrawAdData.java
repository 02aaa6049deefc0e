// Stand-in for the content SDK's internals: a draw ad that carries a coupon.
package com.bytedance.sdk.dp.ad.feed;

import com.bytedance.sdk.dp.core.ad.AdCallbacks;

public interface DrawAdData extends AdCallbacks {
    CouponInfo getCouponInfo();

    class CouponInfo {
        public int type;
        public String threshold;
        public String amount;
        public String startDate;
        public String endDate;
    }
}
