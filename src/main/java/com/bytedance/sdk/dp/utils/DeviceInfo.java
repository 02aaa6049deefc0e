/*
 * Collects device facts: brand, OS version and model from Build, telephony ids and the Android id
 * through the context held by InnerManager, and form factor from the resource configuration. Each
 * string getter caches its value in a static field and asks again only while that field is empty,
 * so a null answer is retried on the next call. Telephony and settings lookups swallow any
 * Throwable, such as a missing permission, and return whatever is cached, possibly null.
 */
package com.bytedance.sdk.dp.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * description: 提供设备信息获取方法
 **/
public class DeviceInfo {

    /**
     * Filled together with deviceId by a single TelephonyManager query, whichever of the two
     * getters runs first.
     */
    private static String subscriberId;
    private static String deviceId;
    private static String brand;
    private static String osVersion;
    private static String model;
    private static String androidId;

    /**
     * Zero until a TV is detected; getDeviceType stores 3 here so later calls skip the
     * configuration checks.
     */
    private static int deviceType;

    static {
        // Reads the stored ids; the values are not kept.
        SPUtils.getInstance().getString("did", null);
        SPUtils.getInstance().getString("oaid", null);
    }

    /**
     * SIM卡 id
     */
    @SuppressLint("MissingPermission")
    public static String getSubscriberId() {
        if (TextUtils.isEmpty(subscriberId)) {
            try {
                TelephonyManager tm = (TelephonyManager) InnerManager.getContext().getSystemService(Context.TELEPHONY_SERVICE);
                if (tm != null) {
                    deviceId = tm.getDeviceId();
                    subscriberId = tm.getSubscriberId();
                }
            } catch (Throwable e) {

            }
        }
        return subscriberId;
    }

    /**
     * 判断是否是平板
     */
    public static boolean isTablet(Context context) {
        boolean isTablet = false;
        try {
            // Masks the size bits of screenLayout; large and xlarge both compare at or above
            // SCREENLAYOUT_SIZE_LARGE and count as tablet, and a null context ends in the catch
            // and gives false.
            isTablet = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                    >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        } catch (Throwable e) {
        }

        return isTablet;
    }

    /**
     * 获取设备品牌
     */
    public static String getBrand() {
        if (TextUtils.isEmpty(brand)) {
            brand = Build.BRAND;
        }
        return brand;
    }

    /**
     * 获取系统版本
     */
    public static String getOsVersion() {
        if (TextUtils.isEmpty(osVersion)) {
            osVersion = Build.VERSION.RELEASE;
        }
        return osVersion;
    }

    /**
     * 获取手机型号
     */
    public static String getModel() {
        if (TextUtils.isEmpty(model)) {
            model = Build.MODEL;
        }
        return model;
    }

    /**
     * 判断是否是 TV 设备
     */
    public static boolean isTv(Context context) {
        boolean isTv = false;
        try {
            // Only the UI mode type bits are compared, so night-mode bits in uiMode do not change
            // the result.
            isTv = (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK)
                    == Configuration.UI_MODE_TYPE_TELEVISION;
        } catch (Throwable e) {
        }

        return isTv;
    }

    /**
     * 手机唯一标识 id
     */
    @SuppressLint("MissingPermission")
    public static String getDeviceId() {
        if (TextUtils.isEmpty(deviceId)) {
            try {
                TelephonyManager tm = (TelephonyManager) InnerManager.getContext().getSystemService(Context.TELEPHONY_SERVICE);
                if (tm != null) {
                    deviceId = tm.getDeviceId();
                    subscriberId = tm.getSubscriberId();
                }
            } catch (Throwable e) {

            }
        }
        return deviceId;
    }

    /**
     * 获取设备类型：1 手机、2 平板、3 TV
     */
    public static int getDeviceType(Context context) {
        if (deviceType <= 0) {
            // TV is checked first, so a large-screen TV reports 3 rather than 2.
            if (isTv(context)) {
                deviceType = 3;
            } else if (isTablet(context)) {
                return 2;
            } else {
                return 1;
            }
        }
        return deviceType;
    }

    /**
     * Android id
     */
    public static String getAndroidId() {
        if (TextUtils.isEmpty(androidId)) {
            try {
                // Read through the global context from InnerManager; if setContext has not run
                // yet, the call fails inside the try and null is returned.
                androidId = Settings.Secure.getString(InnerManager.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Throwable e) {

            }
        }
        return androidId;
    }
}
