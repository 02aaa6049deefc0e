// Stand-in for the content SDK's draw widget parameters.
package com.bytedance.sdk.dp;

import android.view.View;

public final class DPWidgetDrawParams {
    public int mAdOffset;
    public boolean mIsHideClose;
    public View.OnClickListener mCloseListener;
    public int mTitleTopMargin;
    public int mDrawContentType;
    public IDPDrawListener mListener;
    public IDPAdListener mAdListener;
    public String mScene;
    public String mAdCodeId;
    public String mNativeAdCodeId;
    public boolean mIsHideFollow;
    public boolean mDisableLuckView;
    public DPRole mRole = DPRole.NONE;
    public int mBottomOffset;
    public int mDrawChannelType;
    public int mProgressBarStyle;

    public static DPWidgetDrawParams obtain() {
        return new DPWidgetDrawParams();
    }

    public DPWidgetDrawParams adOffset(int offset) {
        mAdOffset = offset;
        return this;
    }

    public DPWidgetDrawParams hideClose(boolean hide, View.OnClickListener listener) {
        mIsHideClose = hide;
        mCloseListener = listener;
        return this;
    }

    public DPWidgetDrawParams titleTopMargin(int margin) {
        mTitleTopMargin = margin;
        return this;
    }

    public DPWidgetDrawParams drawContentType(int type) {
        mDrawContentType = type;
        return this;
    }

    public DPWidgetDrawParams listener(IDPDrawListener listener) {
        mListener = listener;
        return this;
    }
}
