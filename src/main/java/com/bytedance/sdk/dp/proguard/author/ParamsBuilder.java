/*
 * Holds a page's widget parameter objects and resolves settings from whichever one is set. The
 * getters check drawParams first, then gridParams, then userProfileParams, and return the field of
 * the first non-null source, or null or false when none applies. Not every getter reads all three:
 * the ad ids and ad listener skip userProfileParams, and isHideFollow reads only drawParams.
 * Instances come from create() and are configured through setters that return this for chaining.
 */
package com.bytedance.sdk.dp.proguard.author;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.DPWidgetUserProfileParam;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.IDPDrawListener;

public class ParamsBuilder {

    public int tabType = 1;
    public String scene = "others";
    public DPWidgetUserProfileParam userProfileParams;
    public DPWidgetDrawParams drawParams;
    public DPWidgetGridParams gridParams;

    private ParamsBuilder() {
    }

    public static ParamsBuilder create() {
        return new ParamsBuilder();
    }

    public ParamsBuilder setScene(String scene) {
        this.scene = scene;
        return this;
    }

    /**
     * If drawParams is set, its value is returned even when null; gridParams is checked only when
     * drawParams is null.
     */
    public String getAdCodeId() {
        if (drawParams != null) {
            return drawParams.mAdCodeId;
        }
        if (gridParams != null) {
            return gridParams.mDrawAdCodeId;
        }
        return null;
    }

    public String getNativeAdCodeId() {
        if (drawParams != null) {
            return drawParams.mNativeAdCodeId;
        }
        if (gridParams != null) {
            return gridParams.mDrawNativeAdCodeId;
        }
        return null;
    }

    /**
     * The only ad-related getter that also falls back to the user profile listener.
     */
    public IDPDrawListener getDrawListener() {
        if (drawParams != null) {
            return drawParams.mListener;
        }
        if (gridParams != null) {
            return gridParams.mListener;
        }
        if (userProfileParams != null) {
            return userProfileParams.mIDPDrawListener;
        }
        return null;
    }

    /**
     * False unless drawParams is set, whatever the grid or profile parameters hold.
     */
    public boolean isHideFollow() {
        if (drawParams != null) {
            return drawParams.mIsHideFollow;
        }
        return false;
    }

    public IDPAdListener getAdListener() {
        if (drawParams != null) {
            return drawParams.mAdListener;
        }
        if (gridParams != null) {
            return gridParams.mAdListener;
        }
        return null;
    }

    /**
     * Reads only the parameter objects, not the scene field set by setScene. With no parameters
     * set it returns null even though that field defaults to "others".
     */
    public String getScene() {
        if (drawParams != null) {
            return drawParams.mScene;
        }
        if (gridParams != null) {
            return gridParams.mScene;
        }
        if (userProfileParams != null) {
            return userProfileParams.mScene;
        }
        return null;
    }

    /**
     * Uses the same order as getScene and returns false only when no parameters are set or the
     * first one set has the flag off.
     */
    public boolean isDisableLuckView() {
        if (drawParams != null) {
            return drawParams.mDisableLuckView;
        }
        if (gridParams != null) {
            return gridParams.mDisableLuckView;
        }
        if (userProfileParams != null) {
            return userProfileParams.mDisableLuckView;
        }
        return false;
    }

    public ParamsBuilder setUserProfileParams(DPWidgetUserProfileParam userProfileParams) {
        this.userProfileParams = userProfileParams;
        return this;
    }

    public ParamsBuilder setDrawParams(DPWidgetDrawParams drawParams) {
        this.drawParams = drawParams;
        return this;
    }

    public ParamsBuilder setTabType(int tab) {
        this.tabType = tab;
        return this;
    }
}
