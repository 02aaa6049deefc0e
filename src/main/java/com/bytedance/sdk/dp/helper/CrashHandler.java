/*
 * Installs itself as the process-wide uncaught exception handler, keeping the handler that was set
 * before it so every crash is still passed on. When a stack trace mentions the SDK's own package,
 * the crash is reported and counted in a properties file under the crash cache directory. Other
 * crashes only go to the previous handler. Three counted SDK crashes within five minutes of the
 * first one delete the file and run the recovery step.
 */
package com.bytedance.sdk.dp.helper;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.utils.CacheDirUtils;
import com.bytedance.sdk.dp.utils.CrashRecovery;
import com.bytedance.sdk.dp.utils.CrashReporter;
import com.bytedance.sdk.dp.utils.IOUtil;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.LG;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Properties;

/**
 * SDK 内崩溃计数逻辑
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Handler that was the default before this one; null when none was set.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Stays null while no context is available, and recordCrash retries the lookup before giving
     * up.
     */
    private String crashDirPath;

    /**
     * Registration happens here, so creating an instance is what installs the handler.
     */
    private CrashHandler() {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        initCrashDir();
    }

    private void onRepeatedCrash() {
        CrashRecovery.recover();
    }

    private void initCrashDir() {
        Context context = InnerManager.getContext();
        if (context == null) {
            return;
        }
        try {
            crashDirPath = CacheDirUtils.getCrashDir(context).getAbsolutePath();
        } catch (Throwable e) {
        }
    }

    /**
     * Each call builds a new instance, and each one installs itself and chains to whatever handler
     * was the default at that moment.
     */
    public static CrashHandler getInstance() {
        return new CrashHandler();
    }

    /**
     * 5 分钟内累计崩溃 3 次时清空记录并触发恢复
     */
    private void recordCrash(Thread t, Throwable e) {
        boolean limitReached = false;
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            if (TextUtils.isEmpty(crashDirPath)) {
                initCrashDir();
            }
            if (TextUtils.isEmpty(crashDirPath)) {
                return;
            }
            File file = new File(crashDirPath, "dp_crash.pro");
            // An existing readable file continues a window; otherwise a fresh file is written with
            // count 1 and the current time.
            if (file.exists() && file.isFile() && file.canRead()) {
                Properties properties = new Properties();
                in = new FileInputStream(file);
                properties.load(in);
                // A malformed value throws here and is logged by the outer catch, leaving the file
                // unwritten.
                int crashCount = Integer.valueOf(properties.getProperty("count", "0"));
                long crashTime = Long.valueOf(properties.getProperty("last_time", "0"));
                // last_time marks the window start and is rewritten only when a new window opens.
                // So crashes at t, t+1 min and t+2 min give counts 1, 2 and 3 and trigger
                // recovery, while a crash at t+6 min restarts at 1.
                boolean timeInRange = System.currentTimeMillis() - crashTime < 5 * 60 * 1000;
                if (timeInRange) {
                    crashCount = crashCount + 1;
                } else {
                    crashCount = 1;
                }
                limitReached = crashCount >= 3;
                if (limitReached) {
                    crashCount = 0;
                }
                LG.e("DPCrash", "==" + crashCount + ", " + limitReached + ", " + !timeInRange);
                if (!limitReached) {
                    properties.setProperty("count", String.valueOf(crashCount));
                    if (!timeInRange) {
                        properties.setProperty("last_time", String.valueOf(System.currentTimeMillis()));
                    }
                    out = new FileOutputStream(file);
                    properties.store(out, "dp_crash_info");
                } else {
                    // The file is deleted instead of storing count 0, so the next crash starts
                    // over through the else branch.
                    try {
                        file.delete();
                    } catch (Throwable et) {
                    }
                }
            } else {
                Properties properties = new Properties();
                properties.setProperty("count", String.valueOf(1));
                properties.setProperty("last_time", String.valueOf(System.currentTimeMillis()));
                out = new FileOutputStream(file);
                properties.store(out, "dp_crash_info");
                LG.e("DPCrash", "==first");
            }

            // Recovery runs after the file is handled, and it is still inside the try, so its
            // failures are only logged.
            if (limitReached) {
                onRepeatedCrash();
            }
        } catch (Throwable err) {
            LG.e("DPCrash", "crash count error", err);
        } finally {
            // Closes both streams; either may still be null.
            IOUtil.closeIOQuietly(in, out);
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // A crash counts as the SDK's when the printed trace, causes included, contains the DPSdk
        // package name. Any failure while building the trace leaves this false.
        boolean isSdkCrash = false;
        String stackTrace = null;
        try {
            StringWriter info = new StringWriter();
            PrintWriter printWriter = new PrintWriter(info);
            e.printStackTrace(printWriter);
            stackTrace = info.toString();
            if (stackTrace != null) {
                isSdkCrash = stackTrace.contains(DPSdk.class.getPackage().getName());
            }
        } catch (Throwable err) {
        }
        if (isSdkCrash) {
            CrashReporter.report(stackTrace, t);
            recordCrash(t, e);
        }
        // The self check stops the handler from calling itself when it was already the default at
        // construction.
        if (defaultHandler != null && defaultHandler != this) {
            defaultHandler.uncaughtException(t, e);
        }
    }
}
