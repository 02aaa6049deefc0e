/*
 * Contract for initialization steps that run with the app id and SDK configuration.
 */
package com.bytedance.sdk.dp.internal.init;

import android.content.Context;

import com.bytedance.sdk.dp.DPSdkConfig;

/**
 * 初始化器，可以根据不同的配置做初始化操作
 */
public interface SdkInitializer {
    void init(Context context, String appId, DPSdkConfig config);

}
