// Replacement for the content SDK's internals: the play info of a video.
package com.bytedance.sdk.dp.config;

public class SettingPayload {
}
