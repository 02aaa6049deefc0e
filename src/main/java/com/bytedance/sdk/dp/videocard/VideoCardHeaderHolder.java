package com.bytedance.sdk.dp.videocard;

import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.config.StubPlaceholder;
import com.bytedance.sdk.dp.proguard.recycler.ItemViewHolder;
import com.bytedance.sdk.dp.proguard.recycler.ViewHolderWrapper;

/**
 * Header row for StubPlaceholder items. It shows only its layout, so bindView has nothing to set.
 */
class VideoCardHeaderHolder extends ItemViewHolder {
    @Override // com.bytedance.sdk.dp.proguard.recycler.ItemViewHolder
    public boolean isForData(Object obj, int i) {
        return obj instanceof StubPlaceholder;
    }

    @Override // com.bytedance.sdk.dp.proguard.recycler.ItemViewHolder
    public Object getLayoutId() {
        return R.layout.ttdp_video_card_item_header;
    }

    @Override // com.bytedance.sdk.dp.proguard.recycler.ItemViewHolder
    public void bindView(ViewHolderWrapper viewHolderWrapper, Object obj, int i) {
    }
}
