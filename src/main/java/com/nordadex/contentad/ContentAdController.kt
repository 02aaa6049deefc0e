/*
 * Starts the SDKs this module depends on through a single public init, in a fixed order. First, a
 * process whose name contains "miniapp" gets its own WebView data directory. Next, AppLog is
 * started with the given id. Then TTAdSdk is started with the ad id, and only its success callback
 * goes on to initialize MediaServiceImpl. Media features therefore depend on the ad SDK reporting
 * success first. The object keeps no state, so each call to init repeats every step.
 */
package com.nordadex.contentad

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.webkit.WebView

import com.bytedance.applog.AppLog
import com.bytedance.applog.InitConfig
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.nordadex.contentad.media.MediaServiceImpl

object ContentAdController {
    /**
     * 初始化 穿山甲 AppLog SDK
     *
     * @param app Application
     */
    private fun initAppLog(app: Application, appLogId: String) {
        val config = InitConfig(appLogId, "")
        config.setUriConfig(0)
        // 自定义logger，不输出日志
        config.setLogger { _, _ -> }
        // 数据上报控制策略
        config.setAbEnable(true)
        config.setAutoStart(true)
        // 初始化AppLog。
        AppLog.init(app, config)
    }

    /**
     * 初始化音视频平台服务
     *
     * @param app Application
     */
    private fun initMediaService(app: Application) {
        MediaServiceImpl.getInstance().init(app)
    }

    /**
     * WebView 数据存储目录设置
     *
     * @param app Application
     */
    private fun initWebViewDataDir(app: Application) {
        // WebView.setDataDirectorySuffix exists only from API 28. Android does not let two
        // processes of one app share a WebView data directory, so each miniapp process gets its
        // own suffix while the main process keeps the default. The call throws if a WebView was
        // already used in the process.
        if (Build.VERSION.SDK_INT >= 28) {
            val processName = getProcessName(app)
            if (processName.contains("miniapp")) {
                // The full process name becomes the suffix, so every distinct miniapp process gets
                // a separate directory.
                WebView.setDataDirectorySuffix(processName)
            }
        }
    }

    /**
     * 初始化穿山甲SDK
     *
     * @param app        Application
     * @param appId      穿山甲投放广告的AppId
     * @param onInitDone 初始化成功后的回调
     */
    private fun initTTAdSdk(app: Application, appId: String, onInitDone: () -> Unit) {
        // onInitDone runs only from success(), so whatever it starts waits until the SDK reports a
        // successful init. The app name shown by the SDK comes from this module's app_name string.
        TTAdSdk.init(
            app,
            TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(true)
                .appName(app.getString(R.string.app_name))
                .titleBarTheme(1)
                .allowShowNotify(false)
                .allowShowPageWhenScreenLock(false)
                .debug(false)
                .directDownloadNetworkType(
                    4,
                    3
                )
                .supportMultiProcess(true)
                .needClearTaskReset()
                .build(),
            object : TTAdSdk.InitCallback {
                override fun success() {
                    onInitDone()
                }

                override fun fail(code: Int, msg: String) {
                }
            }
        )
    }

    /**
     * Scans the running app processes for an entry whose pid matches this process. If no entry
     * matches, it returns an empty string, and initWebViewDataDir then sets no suffix because the
     * empty name does not contain "miniapp".
     */
    private fun getProcessName(app: Application): String {
        val myPid = Process.myPid()
        val am =
            app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        var processName = ""
        for (processInfo in am.runningAppProcesses) {
            if (processInfo.pid == myPid) {
                processName = processInfo.processName
            }
        }
        return processName
    }

    /**
     * The WebView directory is set before either SDK starts, since that call must come before any
     * WebView use in the process. The media service is not started here; it waits for the ad SDK's
     * success callback.
     */
    fun init(application: Application,ttAdId: String,applogId: String) {
        initWebViewDataDir(application)
        initAppLog(application,applogId)
        initTTAdSdk(application,ttAdId) { initMediaService(application) }
    }
}
