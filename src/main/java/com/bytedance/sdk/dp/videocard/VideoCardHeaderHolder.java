/*
 * Shows the fixed header at the start of the video-card list for StubPlaceholder items, using a
 * static layout and nothing bound per item.
 */
package com.bytedance.sdk.dp.videocard;

import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.config.StubPlaceholder;
import com.bytedance.sdk.dp.proguard.recycler.ItemViewHolder;
import com.bytedance.sdk.dp.proguard.recycler.ViewHolderWrapper;

class VideoCardHeaderHolder extends ItemViewHolder {
    @Override
    public boolean isForData(Object model, int position) {
        return model instanceof StubPlaceholder;
    }

    @Override
    public Object getLayoutId() {
        return R.layout.ttdp_video_card_item_header;
    }

    /**
     * The header layout has no per-item content, so binding does nothing.
     */
    @Override
    public void bindView(ViewHolderWrapper holder, Object model, int position) {
    }
}
