// Stand-in for the ad aggregator SDK: shows no ad, reports each ad as shown and closed so the code after it runs;
// isLimitsAllow follows the setting idiom.mode ("ad", the default, or "plain"), less the keys listed in idiom.limits.off.
package com.sant.libs

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup

class Libs private constructor() {
    private val main = Handler(Looper.getMainLooper())

    fun isLimitsAllow(any: Any?, key: String): Boolean =
        System.getProperty("idiom.mode", "ad") == "ad" && key !in System.getProperty("idiom.limits.off", "").split(",")

    fun preloadMobrainTemplateAd(
        context: Context, posId: String, width: Int,
        onSuccess: (() -> Unit)? = null, onError: ((Throwable) -> Unit)? = null,
    ) {
        main.post { onSuccess?.invoke() }
    }

    fun preloadMobrainInspireVideo(activity: Activity, posId: String) {}

    fun preloadInterstitialAd(
        activity: Activity, posId: String, width: Int,
        onSuccess: (() -> Unit)? = null, onError: ((Throwable) -> Unit)? = null,
    ) {
        main.post { onSuccess?.invoke() }
    }

    fun loadMobrainTemplateAdvert(
        view: ViewGroup, posId: String,
        onAdClick: ((View) -> Unit)? = null, onAdFinish: (() -> Unit)? = null,
        callBack: ((String?, String?, String?) -> Unit)? = null, onAdShow: (() -> Unit)? = null,
    ) {
        main.post {
            onAdShow?.invoke()
            callBack?.invoke(AD_TYPE, posId, ECPM)
        }
    }

    fun launchMobrainTemplateAd(
        view: ViewGroup, posId: String,
        onAdClick: ((View) -> Unit)? = null, onAdClose: (() -> Unit)? = null, onFinish: (() -> Unit)? = null,
        callBack: ((String?, String?, String?) -> Unit)? = null, onAdShow: (() -> Unit)? = null,
    ) = loadMobrainTemplateAdvert(view, posId, onAdClick, onFinish, callBack, onAdShow)

    fun launchInterstitialAd(
        activity: Activity, posId: String,
        callBack: ((String?, String?, String?) -> Unit)? = null, onAdClose: ((Boolean, String?) -> Unit)? = null,
        onAdClick: (() -> Unit)? = null,
    ): Boolean = launch(posId, callBack, onAdClose)

    fun launchMobrainInspireVideo(
        activity: Activity, posId: String, muted: Boolean, landscape: Boolean,
        callBack: ((String?, String?, String?) -> Unit)? = null, onAdClose: ((Boolean, String?) -> Unit)? = null,
        onAdClick: (() -> Unit)? = null,
    ): Boolean = launch(posId, callBack, onAdClose)

    fun preloadTopOnTemplateAd(
        context: Context, posId: String, width: Int,
        onSuccess: (() -> Unit)? = null, onError: ((Throwable) -> Unit)? = null,
    ) = preloadMobrainTemplateAd(context, posId, width, onSuccess, onError)

    fun preloadTopOnInspireVideo(activity: Activity, posId: String) = preloadMobrainInspireVideo(activity, posId)

    fun preloadTopOnInterstitialAd(
        activity: Activity, posId: String, width: Int,
        onSuccess: (() -> Unit)? = null, onError: ((Throwable) -> Unit)? = null,
    ) = preloadInterstitialAd(activity, posId, width, onSuccess, onError)

    fun launchTopOnTemplateAd(
        view: ViewGroup, posId: String,
        onAdClick: ((View) -> Unit)? = null, onAdClose: (() -> Unit)? = null, onFinish: (() -> Unit)? = null,
        callBack: ((String?, String?, String?) -> Unit)? = null, onAdShow: (() -> Unit)? = null,
    ) = launchMobrainTemplateAd(view, posId, onAdClick, onAdClose, onFinish, callBack, onAdShow)

    fun launchTopOnInterstitialAd(
        activity: Activity, posId: String,
        callBack: ((String?, String?, String?) -> Unit)? = null, onAdClose: ((Boolean, String?) -> Unit)? = null,
        onAdClick: (() -> Unit)? = null,
    ): Boolean = launch(posId, callBack, onAdClose)

    fun launchTopOnInspireVideo(
        activity: Activity, posId: String, muted: Boolean, landscape: Boolean,
        callBack: ((String?, String?, String?) -> Unit)? = null, onAdClose: ((Boolean, String?) -> Unit)? = null,
        onAdClick: (() -> Unit)? = null,
    ): Boolean = launch(posId, callBack, onAdClose)

    private fun launch(
        posId: String, callBack: ((String?, String?, String?) -> Unit)?, onAdClose: ((Boolean, String?) -> Unit)?,
    ): Boolean {
        main.post {
            callBack?.invoke(AD_TYPE, posId, ECPM)
            onAdClose?.invoke(true, posId)
        }
        return true
    }

    companion object {
        private const val AD_TYPE = "stand-in"
        private const val ECPM = "0"
        private val libs = Libs()

        @JvmStatic
        fun obtain(context: Context): Libs = libs
    }
}
