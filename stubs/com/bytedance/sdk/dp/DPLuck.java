// Stand-in for the content SDK's luck (reward) scenes.
package com.bytedance.sdk.dp;

public final class DPLuck {
    public static final int SCENE_GRID = 1;
}
