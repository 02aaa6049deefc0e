/*
 * A variant of the grid ad cell that sizes the card to half the list width with a fixed height
 * ratio and rounds the corners of its ad frame.
 */
package com.bytedance.sdk.dp.feed.grid;

import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.proguard.recycler.ViewHolderWrapper;
import com.bytedance.sdk.dp.utils.ScreenUtils;

class GridAdCardAdapter extends BaseGridAdAdapter {

    @Override
    public Object getLayoutId() {
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(
                R.layout.ttdp_item_grid_ad_card, recyclerView, false);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            int itemGridWidth = recyclerView.getWidth();
            if (itemGridWidth > 0) {
                // Height scales the width minus a 12dp inset by 1.6149733, adds the inset back and
                // truncates. For example, with a 1080px list and 36px per 12dp: width 540,
                // (540-36)×1.6149733 ≈ 813.95, plus 36 gives 849.
                lp.width = itemGridWidth / 2;
                lp.height = (int) ((lp.width - ScreenUtils.dp2px(12.0f)) * 1.6149733f + ScreenUtils.dp2px(12.0f));
            }
            view.setLayoutParams(lp);
        }
        return view;
    }


    @Override
    public void bindView(ViewHolderWrapper cardHolder, Object model, int position) {
        super.bindView(cardHolder, model, position);

        FrameLayout adFrame = (FrameLayout) cardHolder.findViewById(R.id.ttdp_grid_item_ad_frame);

        // The parent fills the frame first. On API 21 and up, the frame is then clipped to a 6dp
        // rounded rectangle recomputed from its current size; older versions show square corners.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            adFrame.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
                    outline.setRoundRect(rect, ScreenUtils.dp2px(6.0f));
                }
            });
            adFrame.setClipToOutline(true);
        }

    }


}
