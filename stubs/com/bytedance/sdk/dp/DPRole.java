// Stand-in for the content SDK's draw widget role: a plain feed, or a user's own page.
package com.bytedance.sdk.dp;

public enum DPRole {
    NONE, USER
}
