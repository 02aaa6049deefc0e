/*
 * Adds shared tracking fields: version and ad SDK fields go on URL parameters, and version, app id
 * and login fields go on app-log JSON. Monitor events get the version before they are forwarded.
 * Log events go straight to ALogForwarder.
 */
package com.bytedance.pangrowth.reward.core.helper

import android.util.Log
import com.bykv.vk.openvk.TTVfSdk
import com.bytedance.pangrowthsdk.luckycat.api.basic.log.ILogService
import com.bytedance.pangrowthsdk.luckycat.impl.RedPackageManager
import com.bytedance.sdk.dp.utils.AdSdkUtils
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.ug.product.luckycat.impl.config.LuckyCatToBConfigManager
import com.bytedance.ug.sdk.luckycat.api.LuckyCatSDK
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

class LuckyCatLogService : ILogService {
    override fun addUrlCommonParams(params: MutableMap<String, String>) {
        params["pangrowth_luckycat_version_code"] = "" + LuckyCatSDK.VERSION_CODE
        params["pangrowth_luckycat_version_name"] = LuckyCatSDK.VERSION_NAME
        // When isOppo() is true the version comes from TTVfSdk, otherwise from TTAdSdk.
        params["pangrowth_ad_version"] = if (!AdSdkUtils.isOppo()) {
            TTAdSdk.getAdManager().sdkVersion
        } else {
            TTVfSdk.getVfManager().sdkVersion
        }
    }

    override fun addApplogCommonParams(params: JSONObject) {
        // If a put throws, the fields added before it stay in params and the later fields are
        // skipped. The error is only printed.
        try {
            params.put("pangrowth_luckycat_version", "1.0.1.0")
            params.put("pangrowth_luckycat_version_code", LuckyCatSDK.VERSION_CODE.toString())
            params.put("pangrowth_luckycat_version_name", LuckyCatSDK.VERSION_NAME)
            params.put("app_id", RedPackageManager.getRedConfig().getmAppId())
            // The login state is stored as 1 or 0, not as a JSON boolean.
            params.put("is_loggedin", if (LuckyCatToBConfigManager.getInstance()
                    .isLogin()
            ) 1 else 0)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun onALogEvent(levelValue: Int, tag: String, log: String?, throwable: Throwable?) {
        ALogForwarder.onALogEvent(levelValue, tag, log, throwable)
    }

    override fun onMonitorEvent(
        eventName: String?,
        dimension: MutableMap<String, String>?,
        metric: MutableMap<String, Double>?
    ) {
        val dimensions = dimension ?: HashMap<String, String>()
        dimensions.put("pangrowth_luckycat_version", LuckyCatSDK.VERSION_CODE.toString())
        // When dimension is null, the version goes into a new map that the log line and the
        // forwarded event get. A caller's map is changed in place.
        Log.d("RedLogImpl", "event = " + eventName + " dimension = " + dimensions + " metric = " + metric)
        MonitorForwarder.onMonitorEvent(eventName, dimensions, metric)
    }
}
