// Stand-in for the content SDK's grid widget parameters.
package com.bytedance.sdk.dp;

public final class DPWidgetGridParams {
    public String mScene;
    public String mGridAdCodeId;
    public String mDrawAdCodeId;
    public String mDrawNativeAdCodeId;
    public int mCardStyle;
    public boolean mEnableRefresh;
    public IDPGridListener mListener;
    public IDPAdListener mAdListener;
    public boolean mDisableLuckView;
}
