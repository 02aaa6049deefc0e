/*
 * Chooses the card view holder for a numeric card type and hands it the given AdData; types 1, 2,
 * 3 and 5 each map to a different holder class.
 */
package com.bytedance.sdk.dp.videocard.factory;

import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.internal.ad.AdData;
import com.bytedance.sdk.dp.internal.ad.CardHolderFactory;
import com.bytedance.sdk.dp.internal.ad.CardViewHolder;

public class VideoCardHolderFactory implements CardHolderFactory {
    @Override
    public CardViewHolder createHolder(boolean flag, int cardType, AdData adData, IDPAdListener adListener) {
        if (cardType == 1) {
            return new VideoCardViewHolder(adData);
        }
        if (cardType == 2) {
            return new AdCardViewHolder(adData);
        }
        if (cardType == 3) {
            return new DpConfigAdapter(adData);
        }
        // Type 4 and any other unlisted value get no holder, so callers must handle null.
        if (cardType != 5) {
            return null;
        }
        return new VideoCardFooterViewHolder(adData);
    }
}
