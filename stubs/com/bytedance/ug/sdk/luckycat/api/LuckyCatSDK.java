// Stand-in for the luckycat reward SDK: its version.
package com.bytedance.ug.sdk.luckycat.api;

public final class LuckyCatSDK {
    public static final int VERSION_CODE = 1010;
    public static final String VERSION_NAME = "1.0.1.0";
}
