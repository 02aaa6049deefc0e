// Stand-in for the content SDK's internals: an ad slot with its numeric id.
package com.bytedance.sdk.dp.core.ad;

import com.bytedance.sdk.dp.internal.ad.AdKey;

public class AdSlot extends AdKey {
    private final int slotId;

    public AdSlot(int slotId, String codeId, String category) {
        super(codeId, category);
        this.slotId = slotId;
    }

    public int getSlotId() {
        return slotId;
    }
}
