/*
 * Wraps the Libs ad SDK for template, interstitial and rewarded-video ads, mostly with fixed
 * position ids. Preload methods fetch ads ahead of time. Launch methods show them, send the SDK's
 * report code to reportEvent, and preload again so a later show has an ad waiting. reportEvent
 * needs an OAID: it reads the value cached in IdiomApp, or fetches one through OAIDHelper, caches
 * it, and then sends the event.
 */
package com.gartazo.android.utils

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.gartazo.android.IdiomApp
import com.gartazo.android.api.DictionaryApi
import com.sant.libs.Libs
import com.yzytmac.commonlib.OAIDHelper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object AdHelper {
    fun preloadTemplateAd(
        context: Context,
        key: String = posMbBigImg,
        onSuccess: (() -> Unit)? = null,
        onError: ((error: Throwable) -> Unit)? = null,
    ) {
        // The full screen width in pixels is passed as the ad width, so template ads are sized to
        // the whole display.
        Libs.obtain(context)
            .preloadMobrainTemplateAd(
                context,
                key,
                context.resources.displayMetrics.widthPixels,
                onSuccess, onError
            )
    }

    fun preloadInspireVideo(
        activity: Activity,
        mbVideoPosId: String = posMbRewardVideo,
    ) {
        Libs.obtain(activity)
            .preloadMobrainInspireVideo(activity, mbVideoPosId)
    }

    fun preloadInterstitial(
        activity: Activity,
        onSuccess: (() -> Unit)? = null,
        onError: ((error: Throwable) -> Unit)? = null,
    ) {
        Libs.obtain(activity).preloadInterstitialAd(
            activity,
            posMbHalfInsertScreen,
            activity.resources.displayMetrics.widthPixels,
            onSuccess = onSuccess,
            onError = onError
        )
    }

    /**
     * 上报广告事件
     */
    fun reportEvent(context: Context, act: String, code: String?) {
        // A null or empty cached OAID sends control to the fetch branch; any other value is used
        // directly.
        val currentOaid = IdiomApp.instance().getOAID()
        if (TextUtils.isEmpty(currentOaid)) {
            // 没有 OAID 时先获取，再上报
            OAIDHelper(object : OAIDHelper.AppIdsUpdater {
                override fun onIdsAvalid(oaid: String) {
                    MainScope().launch {
                        // The fetched OAID is cached first, so later calls skip the fetch and take
                        // the else branch.
                        IdiomApp.instance().setOAID(oaid)
                        // Failures in building the service or sending the report are caught and
                        // printed, so a failed report never reaches the ad callers.
                        try {
                            val service = DictionaryApi.FACTORY.createService()
                            service.reportEvent(oaid, act, code)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }).getDeviceIds(context)
        } else {
            MainScope().launch {
                try {
                    // A new service is created for each report rather than kept between calls.
                    val service = DictionaryApi.FACTORY.createService()
                    service.reportEvent(currentOaid, act, code)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Always uses posMbLImgRText and tags reports "image_text_flow". Unlike launchTemplateAd, it
     * preloads nothing afterwards.
     */
    fun loadTemplateAd(
        view: ViewGroup,
        onAdClick: ((ad: View) -> Unit)? = null,
        onAdShow: (() -> Unit)? = null,
        onFinish: (() -> Unit)? = null,
    ) {
        Libs.obtain(view.context)
            .loadMobrainTemplateAdvert(
                view,
                posMbLImgRText,
                onAdClick = onAdClick,
                onAdFinish = onFinish,
                callBack = { _, _, report ->
                    reportEvent(view.context, "image_text_flow", report)
                },
                onAdShow = onAdShow)
    }

    fun launchTemplateAd(
        view: ViewGroup,
        key: String = posMbBigImg,
        onAdClick: ((ad: View) -> Unit)? = null,
        onAdShow: (() -> Unit)? = null,
        onFinish: (() -> Unit)? = null,
    ) {
        // Both onAdClose and callBack preload the same key again, so one shown ad can start two
        // preloads.
        Libs.obtain(view.context)
            .launchMobrainTemplateAd(
                view,
                key,
                onAdClick = onAdClick,
                onAdClose = {
                    preloadTemplateAd(view.context, key)
                },
                onFinish = onFinish,
                callBack = { _, _, report ->
                    reportEvent(view.context, "image_flow", report)
                    preloadTemplateAd(view.context, key)
                },
                onAdShow = onAdShow
            )
    }

    /**
     *     插屏广告
     */
    fun launchInterstitialAd(
        activity: Activity,
        callback: ((code: String?) -> Unit)? = null,
        onClose: (() -> Unit)? = null
    ) {
        // The caller's callback receives the report code only after it has been passed to
        // reportEvent. Closing the ad runs onClose and then preloads the next interstitial at the
        // same position.
        Libs.obtain(activity).launchInterstitialAd(
            activity,
            posMbHalfInsertScreen,
            callBack = { _, _, report ->
                reportEvent(activity, "Interstitial", report)
                callback?.invoke(report)
            },
            onAdClose = { isShowAdv, _ ->
                onClose?.invoke()
                preloadInterstitial(activity)
            })
    }

    /**
     * 激励视频
     */
    fun launchInspireVideo(
        activity: Activity,
        mbVideoPosId: String = posMbRewardVideo,
        onShow: ((code: String?) -> Unit)? = null,
        onResult: ((success: Boolean, ecpm: String) -> Unit)? = null
    ): Boolean {
        // ecpm stays empty unless callBack runs before onResult is invoked; report + "" turns a
        // nullable report into a String, so a null report gives the text "null".
        var ecpm = ""
        // On close, onResult gets isShowAdv: false for a video closed before it was fully shown.
        val result = Libs.obtain(activity).launchMobrainInspireVideo(
            activity,
            mbVideoPosId,
            false,
            false,
            callBack = { _, _, report ->
                ecpm = report + ""
                reportEvent(activity, "urge_video", report)
                onShow?.invoke(report + "")
            },
            onAdClose = { isShowAdv, _ ->
                preloadInspireVideo(activity, mbVideoPosId)
                onResult?.invoke(isShowAdv, ecpm)
            }
        )
        // A false launch result still preloads a new video and calls onResult with false. At that
        // point ecpm holds whatever callBack has set, or the empty string if it has not run.
        if (!result) {
            preloadInspireVideo(activity, mbVideoPosId)
            onResult?.invoke(false, ecpm)
        }
        // Callers can use the return value to tell whether the SDK accepted the launch.
        return result
    }
}
