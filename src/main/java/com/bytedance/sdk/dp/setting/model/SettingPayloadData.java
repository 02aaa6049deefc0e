package com.bytedance.sdk.dp.setting.model;

import com.bytedance.sdk.dp.setting.net.ApiResponse;
import com.bytedance.sdk.dp.config.PlayInfo;

/**
 * Response whose payload is parsed into a PlayInfo.
 */
public class SettingPayloadData extends ApiResponse<PlayInfo> {
}
