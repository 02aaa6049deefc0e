// Stand-in for the content SDK's internals: told when newer settings arrive.
package com.bytedance.sdk.dp.setting.manager;

import org.json.JSONObject;

public interface SettingListener {
    void onSettingChanged(JSONObject config);
}
