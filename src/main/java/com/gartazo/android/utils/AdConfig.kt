/*
 * Exposes string resources as ad position ids and wx keys, and turns a stored preference plus a
 * Libs limit check into yes/no switches. Each switch rereads the permission_lib preferences on
 * every call, so a changed flag takes effect without a restart. The resource-backed vals are read
 * only once. The AdConfig object maps the names the screens use onto these same functions and
 * vals, and adds TN ids that are read fresh on each call.
 */
package com.gartazo.android.utils

import android.content.Context
import com.gartazo.android.IdiomApp
import com.gartazo.android.R
import com.sant.libs.Libs

/**
 * When set to true, each permission check below skips the Libs limit result, though base_fun_open
 * still gates it.
 */
private val forceAllow = false

//保存的tt的key
val ttKey = IdiomApp.instance.getString(R.string.TT_KEY)
/**
 * All these top-level vals are set up together the first time any member of this file is touched,
 * so IdiomApp.instance must already be set by then.
 */
val productId = IdiomApp.instance.getString(R.string.PRODUCT_ID)
val ttName = IdiomApp.instance.getString(R.string.TT_NAME)
val wxAppId = IdiomApp.instance.getString(R.string.WX_APP_ID)
val wxAppSecret = IdiomApp.instance.getString(R.string.WX_APP_SECRET)


//保存的mb 全屏广告的posId
val posMbFullScreen = IdiomApp.instance.getString(R.string.POS_MB_FULL_SCREEN)

//保存的分页广告的posId
val posMbBigImg = IdiomApp.instance.getString(R.string.POS_MB_BIG_IMG)

//保存的分页广告的posId
val posMbLImgRText = IdiomApp.instance.getString(R.string.POS_MB_L_IMG_R_TEXT)

//保存的开屏广告的posId
val posMbSplashFullVideo = IdiomApp.instance.getString(R.string.POS_MB_SPLASH_FULL_VIDEO)

//保存的激励视频广告的posId
val posMbRewardVideo = IdiomApp.instance.getString(R.string.POS_MB_REWARD_VIDEO)

//出题界面的内道广告
val posMbOutBigImg = IdiomApp.instance.getString(R.string.POS_MB_OUT_BIG_IMG)

//出题界面的外道广告
val posMbOutLImgRText = IdiomApp.instance.getString(R.string.POS_MB_OUT_L_IMG_R_TEXT)

//半屏的广告
val posMbHalfInsertScreen = IdiomApp.instance.getString(R.string.POS_MB_HALF_INSERT_SCREEN)

//图文
val posMbScreenLImgRText = IdiomApp.instance.getString(R.string.POS_MB_SCREEN_L_IMG_R_TEXT)

//全屏视频
val posMbOutFullScreen = IdiomApp.instance.getString(R.string.POS_MB_OUT_FULL_SCREEN)

//激励视频
val posMbOutRewardVideo = IdiomApp.instance.getString(R.string.POS_MB_OUT_REWARD_VIDEO)

//开屏广告
val posMbOutSplashFullVideo = IdiomApp.instance.getString(R.string.POS_MB_OUT_SPLASH_FULL_VIDEO)

//有道内部广告
val ydInsideAd = IdiomApp.instance.getString(R.string.YD_INSIDE_AD)
val ydRewardVideoTips = IdiomApp.instance.getString(R.string.YD_REWARD_VIDEO_TIPS)
val ydCalendar = IdiomApp.instance.getString(R.string.YD_CALENDAR)
val ydShortVideoAndBook = IdiomApp.instance.getString(R.string.YD_SHORT_VIDEO_AND_BOOK)



/**
 * True only when base_fun_open is false and Libs allows the ydCalendar key. An absent preference
 * counts as false, so on a fresh install the answer depends on Libs alone.
 */
fun isCalendarPermitted(): Boolean {
  return !IdiomApp.instance.getSharedPreferences(
    "permission_lib",
    Context.MODE_PRIVATE
  )
    .getBoolean(
      "base_fun_open",
      false
    ) && (Libs.obtain(IdiomApp.instance).isLimitsAllow(null, ydCalendar) || forceAllow)
}

/**
 * Uses the same gate as the calendar check, keyed by ydInsideAd. Several AdConfig switches route
 * here.
 */
fun isInsideAdPermitted(): Boolean {
  return !IdiomApp.instance.getSharedPreferences(
    "permission_lib",
    Context.MODE_PRIVATE
  )
    .getBoolean(
      "base_fun_open",
      false
    ) && (Libs.obtain(IdiomApp.instance).isLimitsAllow(null, ydInsideAd) || forceAllow)
}

/**
 * This is the raw flag that the three checks negate. AdConfig's feature and sound switches return
 * its inverse, so they stay true until the preference is written as true.
 */
fun isBaseFunOpen(): Boolean {
  return IdiomApp.instance.getSharedPreferences("permission_lib", Context.MODE_PRIVATE)
    .getBoolean(
      "base_fun_open",
      false
    )
}

/**
 * Keyed by ydRewardVideoTips. The energy and reward-video-open aliases below resolve here on each
 * access.
 */
fun isRewardVideoPermitted(): Boolean {
  return !IdiomApp.instance.getSharedPreferences(
    "permission_lib",
    Context.MODE_PRIVATE
  )
    .getBoolean(
      "base_fun_open",
      false
    ) && (Libs.obtain(IdiomApp.instance).isLimitsAllow(null, ydRewardVideoTips) || forceAllow)
}

fun isEnergyAdEnabled() = isRewardVideoPermitted()

val isRewardVideoOpen get() = isRewardVideoPermitted()

/**
 * Without this name the getter would compile to isInsideAdPermitted() and clash on the JVM with
 * the function of the same name. The parenthesised call in the getter invokes that function, not
 * the property itself.
 */
@get:JvmName("insideAdPermitted")
val isInsideAdPermitted get() = isInsideAdPermitted()

/**
 * Renamed on the JVM because the wxAppId val already produces a getWxAppId getter there.
 */
@JvmName("wxAppIdOf")
fun getWxAppId() = wxAppId

fun getWxSecret() = wxAppSecret

/** The switches and ids the screens read as AdConfig members. */
object AdConfig {
    fun isAdEnabled() = isInsideAdPermitted()

    fun isAdOpen() = isInsideAdPermitted()

    fun isFeatureEnabled() = !isBaseFunOpen()

    fun isShowAnswer() = isInsideAdPermitted()

    fun isSoundAllowed() = !isBaseFunOpen()

    fun getWxAppId() = wxAppId

    fun getWxAppSecret() = wxAppSecret

    val 微信APPID get() = wxAppId

    val 微信APPSECRET get() = wxAppSecret

    fun mbTemplateId() = posMbBigImg

    fun mbImageTextTemplateId() = posMbLImgRText

    fun mbVideoId() = posMbRewardVideo

    fun preferredMbVideoId() = posMbFullScreen

    /** Mb leads whenever no TopOn app is configured. */
    fun isMbPreferred() = tnAppId().isEmpty()

    fun interstitialId() = posMbHalfInsertScreen

    /**
     * When no half-screen id is configured, callers are told to use secondaryInterstitialId, which
     * is the full-screen id, instead.
     */
    fun useSecondaryInterstitial() = posMbHalfInsertScreen.isEmpty()

    fun secondaryInterstitialId() = posMbFullScreen

    /**
     * Unlike the vals above, the TN ids are read from resources on every call.
     */
    fun tnAppId(): String = IdiomApp.instance.getString(R.string.TN_APP_ID)

    fun tnTemplateId(): String = IdiomApp.instance.getString(R.string.TN_TEMPLATE)

    fun tnVideoId(): String = IdiomApp.instance.getString(R.string.TN_REWARD_VIDEO)

    fun tnInterstitialId(): String = IdiomApp.instance.getString(R.string.TN_INTERSTITIAL)
}
