package com.bytedance.sdk.dp.host.core.view.dislike;

import android.view.View;

/**
 * 负面反馈数据适配器
 */
public interface DislikeAdapter {
    /**
     * 获取数据项类型
     */
    int getItemViewType(int position);

    /**
     * 绑定 item
     */
    void bindItems(int position, ItemCallback callback, boolean rebind);

    /**
     * Passed to bindItems so the adapter can create item views and report show, hide and change by
     * position.
     */
    interface ItemCallback {
        /**
         * 创建 item view
         */
        View createItemView(int viewType);

        /**
         * 显示对应位置的 item
         */
        void onItemShown(int position);

        /**
         * 隐藏对应位置的 item
         */
        void onItemHidden(int position);

        /**
         * 更新 item 显示
         */
        void onItemChanged(int position, int viewType, int dataItemCount);
    }
}
