// Replacement for the content SDK's internals: one item of a feed (video, ad, news).
package com.bytedance.sdk.dp.config;

public class DrawItem {
}
