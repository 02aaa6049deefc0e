/*
 * Wraps the Libs ad library for two backends, the Mobrain calls and the TopOn calls, covering
 * template ads, interstitials and inspire videos, and reports each ad impression and click to a
 * server through ApiClient. Public entry points pick a backend from SP.isMbEnabled() and
 * AdConfig.isMbPreferred(), then hand off to private launch or show helpers. After an ad closes,
 * finishes or fails to launch, each helper asks Libs to preload another ad of the same kind.
 * Callers can therefore preload once at start and then just launch. Reporting first needs the oaid
 * value cached on IdiomApp, fetching it through OAIDHelper when it is empty, and sends on the main
 * dispatcher in a fresh MainScope with errors only printed.
 */
package com.gartazo.android.utils

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.gartazo.android.api.ApiClient
import com.gartazo.android.IdiomApp
import com.sant.libs.Libs
import com.yzytmac.commonlib.OAIDHelper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object ADNHelper {

    /**
     * Asks Libs to preload a Mobrain template for posId, sized to the current screen width in
     * pixels; showMBPreloadImage calls it again after each show to refill the same key.
     */
    private fun preloadMbTemplate(
        context: Context,
        posId: String = AdConfig.mbTemplateId(),
        onLoad: (() -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null
    ) {
        val libs: Libs = Libs.obtain(context)
        val screenWidth = context.resources.displayMetrics.widthPixels
        libs.preloadMobrainTemplateAd(context, posId, screenWidth, onLoad, onError)
    }

    /**
     * Mobrain templates are always requested, while TopOn ones are only requested when
     * AdConfig.tnAppId() is non-empty; onLoad and onError are handed to both requests, so with
     * TopOn configured they can be called for either backend.
     */
    fun preloadTemplates(
        context: Context,
        mbTempId: String = AdConfig.mbTemplateId(),
        tbTempId: String = AdConfig.tnTemplateId(),
        onLoad: (() -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null
    ) {
        preloadMbTemplate(context, mbTempId, onLoad, onError)
        if (AdConfig.tnAppId().isNotEmpty()) {
            preloadTnTemplate(context, tbTempId, onLoad, onError)
        }
    }


    /**
     * Loads the Mobrain image-text template straight into view with no preload step and no refill
     * afterwards; impressions and clicks are reported as "image_text_flow", and fecPm reaches show
     * as text.
     */
    @JvmOverloads
    fun showLImgRTextDirect(
        view: ViewGroup,
        onShow: ((View) -> Unit)? = null,
        show: ((String?) -> Unit)? = null,
        onClose: (() -> Unit)? = null
    ) {
        val libs = Libs.obtain(view.context)
        libs.loadMobrainTemplateAdvert(
            view,
            AdConfig.mbImageTextTemplateId(),
            onAdShow = { onShow?.invoke(view) }, onAdClick = {
                reportClickAdEvent(view.context, "image_text_flow")
            }, callBack = { _, _, fecPm ->
                reportEvent(view.context, "image_text_flow", fecPm)
                show?.invoke(fecPm + "")
            },
            onAdFinish = onClose
        )
    }


    /**
     * Chooses the backend from SP.isMbEnabled() alone, unlike the interstitial and video entry
     * points, which also accept AdConfig.isMbPreferred(); both template ids default to AdConfig
     * values read at each call, and only the chosen backend's id is used.
     */
    @JvmOverloads
    fun showTemplate(
        view: ViewGroup,
        mbTempId: String = AdConfig.mbTemplateId(),
        tnTempId: String = AdConfig.tnTemplateId(),
        onShow: ((View) -> Unit)? = null,
        onReady: ((String?) -> Unit)? = null,
        onClose: (() -> Unit)? = null
    ) {
        if (SP.isMbEnabled()) {
            showMBPreloadImage(
                view,
                mbTempId,
                onShow, onReady, onClose
            )
        } else {
            showTNPreloadImage(
                view,
                tnTempId,
                onShow, onReady, onClose
            )
        }
    }


    @JvmOverloads
    fun launchInterstitialAd(
        activity: Activity,
        show: ((String?) -> Unit)? = null,
        close: (() -> Unit)? = null
    ) {
        // Mobrain wins when either flag is true; only with both false does the ad come from TopOn
        // using AdConfig.tnInterstitialId().
        if (SP.isMbEnabled() || AdConfig.isMbPreferred()) {
            launchMBInterstitialAd(
                activity,
                show,
                close,
            )
        } else {
            launchTNInterstitialAd(
                activity,
                show,
                close,
            )
        }
    }

    /**
     * Returns whether the chosen backend started the video; the default mbVideoPosId follows the
     * same isMbPreferred rule as preloadMbInspireVideo, so the launched id matches the preloaded
     * one.
     */
    fun launchInspireVideo(
        activity: Activity,
        mbVideoPosId: String = if (AdConfig.isMbPreferred()) AdConfig.preferredMbVideoId() else AdConfig.mbVideoId(),
        tnVideoPosId: String = AdConfig.tnVideoId(),
        show: ((String?) -> Unit)? = null,
        close: ((Boolean, String?) -> Unit)?
    ): Boolean {
        // Negated form of the interstitial test: SP.isMbEnabled() or AdConfig.isMbPreferred()
        // being true sends both videos and interstitials to Mobrain.
        return if (!SP.isMbEnabled() && !AdConfig.isMbPreferred()) {
            launchTNInspireVideo(activity, tnVideoPosId, show, close)
        } else {
            launchMBInspireVideo(activity, mbVideoPosId, show, close)
        }
    }


    /**
     * Same pattern as preloadTemplates: the Mobrain interstitial is always requested, the TopOn
     * one only when a TopOn app id is set, with both callbacks shared.
     */
    @JvmOverloads
    fun preloadInterstitials(
        activity: Activity,
        onLoad: (() -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null
    ) {
        preloadMbInterstitialAd(activity, onLoad, onError)
        if (AdConfig.tnAppId().isNotEmpty()) {
            preloadTnInterstitialAd(activity, onLoad, onError)
        }
    }

    /**
     * Preloads with each backend's default video id and offers no load or error callbacks.
     */
    fun preloadInspireVideos(
        activity: Activity
    ) {
        preloadMbInspireVideo(
            activity
        )
        if (AdConfig.tnAppId().isNotEmpty()) {
            preloadTnInspireVideo(
                activity
            )
        }
    }

    /**
     * close is reached either from onAdClose after a shown video or directly below when the launch
     * returns false, and both paths request a replacement preload before calling close.
     */
    private fun launchMBInspireVideo(
        activity: Activity,
        posId: String,
        show: ((String?) -> Unit)?,
        close: ((Boolean, String?) -> Unit)?
    ): Boolean {
        // Written by callBack so close can receive the fecPm text of the shown ad; if callBack
        // never ran, close gets this initial value.
        var ecpm = ""

        val success = Libs.obtain(activity).launchMobrainInspireVideo(
            activity, posId, false,
            false,
            callBack = { adType, pangId, fecPm ->
                ecpm = fecPm + ""
                reportEvent(activity, "urge_video", fecPm)
                show?.invoke(fecPm + "")
            }, onAdClick = {
                reportClickAdEvent(activity, "urge_video")
            },
            onAdClose = { isShowAdv, _ ->
                preloadMbInspireVideo(activity)
                close?.invoke(isShowAdv, ecpm)
            }
        )
        // On a false return the caller still gets close with false, so code waiting on close can
        // carry on.
        if (!success) {
            preloadMbInspireVideo(activity)
            close?.invoke(false, ecpm)
        }
        return success
    }

    /**
     * The default posId is chosen again at each call from AdConfig.isMbPreferred(), matching
     * launchInspireVideo's default.
     */
    private fun preloadMbInspireVideo(
        activity: Activity,
        posId: String = if (AdConfig.isMbPreferred()) AdConfig.preferredMbVideoId() else AdConfig.mbVideoId()
    ) {
        Libs.obtain(activity).preloadMobrainInspireVideo(
            activity, posId
        )
    }

    @JvmOverloads
    private fun launchMBInterstitialAd(
        activity: Activity,
        show: ((String?) -> Unit)? = null,
        close: (() -> Unit)? = null
    ) {
        // Impressions and clicks are reported as "interstitial"; when the ad closes, close runs
        // first and the next preload is requested after it.
        val success =
            Libs.obtain(activity).launchInterstitialAd(activity,
                if (AdConfig.useSecondaryInterstitial()) AdConfig.secondaryInterstitialId() else AdConfig.interstitialId(),
                callBack = { adType, pangId, fecPm ->
                    reportEvent(activity, "interstitial", fecPm)
                    show?.invoke(fecPm + "")
                }, onAdClick = {
                    reportClickAdEvent(activity, "interstitial")
                }, onAdClose = { _, _ ->
                    close?.invoke()
                    preloadMbInterstitialAd(activity)
                })
        // A failed launch only requests a preload; close is not invoked here, unlike the inspire
        // video path.
        if (!success) {
            preloadMbInterstitialAd(activity)
        }
    }

    @JvmOverloads
    private fun preloadMbInterstitialAd(
        activity: Activity,
        onLoad: (() -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null
    ) {
        // Repeats launchMBInterstitialAd's id choice, so preload and launch use the same id as
        // long as AdConfig.useSecondaryInterstitial() does not change between them.
        Libs.obtain(activity).preloadInterstitialAd(
            activity,
            if (AdConfig.useSecondaryInterstitial()) AdConfig.secondaryInterstitialId() else AdConfig.interstitialId(),
            activity.resources.displayMetrics.widthPixels, onLoad, onError = onError
        )
    }

    /**
     * TopOn counterpart of preloadMbTemplate, also sized to the screen width in pixels, passing
     * onLoad as onSuccess.
     */
    private fun preloadTnTemplate(
        context: Context,
        posId: String = AdConfig.tnTemplateId(),
        onLoad: (() -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null
    ) {
        val libs: Libs = Libs.obtain(context)
        val screenWidth = context.resources.displayMetrics.widthPixels
        libs.preloadTopOnTemplateAd(context, posId, screenWidth, onSuccess = onLoad, onError = onError)
    }

    private fun preloadTnInspireVideo(
        activity: Activity,
        posId: String = AdConfig.tnVideoId()
    ) {
        Libs.obtain(activity).preloadTopOnInspireVideo(
            activity,
            posId
        )
    }

    /**
     * Mirrors launchMBInspireVideo for TopOn, but reports with adType "tn", which makes
     * reportEvent scale fecPm by 100 before sending.
     */
    private fun launchTNInspireVideo(
        activity: Activity,
        posId: String,
        show: ((String?) -> Unit)?,
        close: ((Boolean, String?) -> Unit)?
    ): Boolean {
        var ecpm = ""
        val success = Libs.obtain(activity).launchTopOnInspireVideo(
            activity, posId, false,
            false,
            callBack = { _, _, fecPm ->
                ecpm = fecPm + ""
                reportEvent(activity, "urge_video", fecPm, "tn")
                show?.invoke(fecPm + "")
            }, onAdClick = {
                reportClickAdEvent(activity, "urge_video", "tn")
            },
            onAdClose = { isShowAdv, _ ->
                preloadTnInspireVideo(activity)
                close?.invoke(isShowAdv, ecpm)
            }
        )
        if (!success) {
            preloadTnInspireVideo(activity)
            close?.invoke(false, ecpm)
        }
        return success
    }

    /**
     * TopOn interstitials always use AdConfig.tnInterstitialId(); the Mobrain secondary-id switch
     * has no counterpart here.
     */
    @JvmOverloads
    private fun preloadTnInterstitialAd(
        activity: Activity,
        onLoad: (() -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null
    ) {
        Libs.obtain(activity).preloadTopOnInterstitialAd(
            activity,
            AdConfig.tnInterstitialId(),
            activity.resources.displayMetrics.widthPixels, onLoad, onError = onError
        )
    }

    private fun launchTNInterstitialAd(
        activity: Activity,
        show: ((String?) -> Unit)? = null,
        close: (() -> Unit)? = null
    ) {
        val success = Libs.obtain(activity)
            .launchTopOnInterstitialAd(activity,
                AdConfig.tnInterstitialId(),
                callBack = { adType, pangId, fecPm ->
                    reportEvent(activity, "interstitial", fecPm, "tn")
                    show?.invoke(fecPm + "")
                }, onAdClick = {
                    reportClickAdEvent(activity, "interstitial", "tn")
                }, onAdClose = { _, _ ->
                    close?.invoke()
                    preloadTnInterstitialAd(activity)
                })
        // As on the Mobrain side, failure only requests a new preload and close is not called.
        if (!success) {
            preloadTnInterstitialAd(activity)
        }
    }


    /**
     * Shows the Mobrain template stored under key and labels events "image_text_flow" when key
     * equals AdConfig.mbImageTextTemplateId(), otherwise "image_flow". Both callBack and onFinish
     * request a new preload of key, so a single show can trigger two preload requests.
     */
    private fun showMBPreloadImage(
        view: ViewGroup,
        key: String,
        onShow: ((View) -> Unit)?,
        show: ((String?) -> Unit)?,
        onClose: (() -> Unit)?
    ) {
        Libs.obtain(view.context).launchMobrainTemplateAd(
            view,
            key,
            onAdShow = { onShow?.invoke(view) }, onFinish = {
                preloadMbTemplate(view.context, key)
            }, onAdClick = {
                reportClickAdEvent(
                    view.context,
                    if (AdConfig.mbImageTextTemplateId() == key) "image_text_flow" else "image_flow"
                )
            }, callBack = { _, _, fecPm ->
                show?.invoke(fecPm + "")
                reportEvent(
                    view.context,
                    if (AdConfig.mbImageTextTemplateId() == key) "image_text_flow" else "image_flow",
                    fecPm
                )
                preloadMbTemplate(view.context, key)
            },
            onAdClose = onClose
        )
    }


    /**
     * TopOn version: every event is labelled "image_flow" with adType "tn" whatever key is, and
     * key is preloaded again from both callBack and onFinish.
     */
    private fun showTNPreloadImage(
        view: ViewGroup,
        key: String,
        onShow: ((View) -> Unit)?,
        show: ((String?) -> Unit)?,
        onClose: (() -> Unit)?
    ) {
        Libs.obtain(view.context).launchTopOnTemplateAd(
            view,
            key,
            onAdShow = { onShow?.invoke(view) }, onFinish = {
                preloadTnTemplate(view.context, key)
            }, onAdClick = {
                reportClickAdEvent(view.context, "image_flow", "tn")
            }, callBack = { _, _, fecPm ->
                show?.invoke(fecPm + "")
                reportEvent(view.context, "image_flow", fecPm, "tn")
                preloadTnTemplate(view.context, key)
            },
            onAdClose = onClose
        )
    }


    /*中台上报事件*/

    fun reportEvent(
        context: Context,
        act: String = "ecpm",
        element: String?,
        adType: String = "gm"
    ) {
        // Uses the oaid cached on IdiomApp when present; otherwise OAIDHelper fetches it, the
        // callback caches it and sends the report, so later calls take the direct branch.
        val oaid = IdiomApp.getInstance().oaid
        var ep = element
        // For adType "tn", element is parsed as a number and multiplied by 100, e.g. "1.5" is sent
        // as "150.0"; any other adType sends element unchanged.
        if (adType == "tn") ep = (element?.toDouble()?.times(100)).toString()
        if (TextUtils.isEmpty(oaid)) {
            OAIDHelper(object : OAIDHelper.AppIdsUpdater {
                override fun onIdsAvalid(oaid: String) {
                    MainScope().launch {
                        IdiomApp.getInstance().oaid = oaid
                        try {
                            val api = ApiClient.getApiServices()
                            api.reportAdEvent(
                                oaid,
                                act,
                                ep,
                                adType
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }).getDeviceIds(context)
        } else {
            // Each report runs in a new MainScope that nothing keeps; a failure from
            // getApiServices or the request is only printed and never reaches the caller.
            MainScope().launch {
                try {
                    val api = ApiClient.getApiServices()
                    api.reportAdEvent(
                        oaid,
                        act,
                        ep,
                        adType
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }

    /**
     * Click counterpart of reportEvent, with the same oaid lookup and caching; it sends type and
     * adType without any value scaling.
     */
    fun reportClickAdEvent(context: Context, type: String, adType: String = "gm") {
        val oaid = IdiomApp.getInstance().oaid

        if (TextUtils.isEmpty(oaid)) {
            OAIDHelper(object : OAIDHelper.AppIdsUpdater {
                override fun onIdsAvalid(oaid: String) {
                    MainScope().launch {
                        IdiomApp.getInstance().oaid = oaid
                        try {
                            val api = ApiClient.getApiServices()
                            api.reportClickAd(
                                oaid,
                                type,
                                adType = adType
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }).getDeviceIds(context)
        } else {
            MainScope().launch {
                try {
                    val api = ApiClient.getApiServices()
                    api.reportClickAd(
                        oaid,
                        type,
                        adType = adType
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }

    /*中台上报事件end*/


    fun loadGromorePrecent() {
        // Requests settings with the cached oaid and stores it.data.gromore through SPHelper only
        // when code is 0; any other code or an exception leaves the stored value unchanged.
        MainScope().launch {
            try {
                val api = ApiClient.getApiServices()
                val oaid = IdiomApp.getInstance().oaid
                api.getEcpm(oaid).also {
                    if (it.code == 0) {
                        SPHelper.putGromorePercent(it.data.gromore)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


}
