// Stand-in for the content SDK's user profile widget parameters.
package com.bytedance.sdk.dp;

public final class DPWidgetUserProfileParam {
    public String mScene;
    public IDPDrawListener mIDPDrawListener;
    public boolean mDisableLuckView;
}
