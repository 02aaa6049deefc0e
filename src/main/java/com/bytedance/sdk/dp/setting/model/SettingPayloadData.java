package com.bytedance.sdk.dp.setting.model;

import com.bytedance.sdk.dp.setting.net.ApiResponse2;
import com.bytedance.sdk.dp.config.SettingPayload;

/**
 * Response whose payload is parsed into a SettingPayload.
 */
public class SettingPayloadData extends ApiResponse2<SettingPayload> {
}
