// Stand-in for the content SDK's internals: settings kept by the host.
package com.bytedance.sdk.dp.setting.manager;

public class SettingCache {
}
