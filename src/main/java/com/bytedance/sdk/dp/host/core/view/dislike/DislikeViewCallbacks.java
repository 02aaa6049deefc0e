/*
 * Lets a caller register a Callback that receives the dislike panel's result as a plain Object.
 */
package com.bytedance.sdk.dp.host.core.view.dislike;

/**
 * 负面反馈面板接口
 */
public interface DislikeViewCallbacks {
    /**
     * 注册结果回调
     */
    void registerCallback(Callback callback);

    interface Callback {
        /**
         * 结果回调
         */
        void onResult(Object object);
    }
}
