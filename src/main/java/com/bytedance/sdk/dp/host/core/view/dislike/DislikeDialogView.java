/*
 * Builds the dislike dialog's content view and handles its "no dislike" item. The constructor only
 * stores the manager and callbacks and takes its Context from InnerManager. createView then
 * inflates the layout, picking the extra-large-font variant when the article list text style is
 * FONT_XL, and wires up the item. A click on that item notifies the registered listener, marks the
 * manager as disliked and refreshes it.
 */
package com.bytedance.sdk.dp.host.core.view.dislike;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.utils.InnerManager;

public class DislikeDialogView implements DislikeView {

    Context context;
    View noDislikeView;

    IDislikeManager dislikeManager;
    IDislikeManager.Callbacks dislikeCallbacks;

    private ViewGroup rootView;

    public DislikeDialogView(DislikeAdapter dislikeAdapter, IDislikeManager dislikeManager,
                             IDislikeManager.Callbacks dislikeCallbacks) {
        this.context = InnerManager.getContext();
        this.dislikeManager = dislikeManager;
        this.dislikeCallbacks = dislikeCallbacks;
        init();
    }

    /**
     * Walks the children from last to first and stops at the first visible ViewGroup, making its
     * view tagged "divider" INVISIBLE so that it keeps its space; the search ends there even when
     * that child has no divider.
     */
    private void hideLastDivider() {
        // 找到可见的列表项，隐藏最后的分隔符
        for (int i = rootView.getChildCount() - 1; i >= 0; i--) {
            View child = rootView.getChildAt(i);
            if (child instanceof ViewGroup && child.getVisibility() == View.VISIBLE) {
                View divider = child.findViewWithTag("divider");
                if (divider != null) {
                    divider.setVisibility(View.INVISIBLE);
                }
                break;
            }
        }
    }

    private void onNoDislikeClick() {
        // Nothing happens unless both the callbacks and their listener exist; the manager is
        // updated only after the listener has been told.
        if (dislikeCallbacks != null) {
            final IDislikeManager.Listener listener = dislikeCallbacks.listener;
            if (listener != null) {
                listener.onClick();
                dislikeManager.setDisliked(true);
                dislikeManager.refresh();
            }
        }
    }

    @Override
    public View createView() {
        int res = R.layout.ttdp_dislike_dialog_index_layout;
        if (DevInfo.sArticleDetailListFontStyle == DPSdkConfig.ArticleDetailListTextStyle.FONT_XL) {
            res = R.layout.ttdp_dislike_dialog_index_layout_xl_font;
        }

        rootView = (ViewGroup) LayoutInflater.from(context).inflate(res, null);

        initViews();

        return rootView;
    }

    /**
     * Needs rootView, so it only works after createView has inflated the layout.
     */
    public void initViews() {
        noDislikeView = rootView.findViewById(R.id.ttdp_dislike_no_dislike_item);
        noDislikeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNoDislikeClick();
            }
        });
        TextView noDislikeTextView = noDislikeView.findViewById(R.id.ttdp_dislike_no_dislike_text);

        TextView noDislikeDescription = noDislikeView.findViewById(R.id.ttdp_dislike_no_dislike_description);

        hideLastDivider();
    }

    private void init() {
    }

    @Override
    public void release() {
    }
}
