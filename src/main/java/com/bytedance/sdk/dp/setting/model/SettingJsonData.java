/*
 * Response type whose payload is a JSONObject; it adds no members to ApiResponse.
 */
package com.bytedance.sdk.dp.setting.model;

import org.json.JSONObject;

import com.bytedance.sdk.dp.setting.net.ApiResponse;

public class SettingJsonData extends ApiResponse<JSONObject> {
}
