// Stand-in for the content SDK's internals: the server's settings answer.
package com.bytedance.sdk.dp.setting.manager;

import com.bytedance.sdk.dp.setting.net.ApiResponse;

public class SettingResponse extends ApiResponse<SettingConfig> {
}
