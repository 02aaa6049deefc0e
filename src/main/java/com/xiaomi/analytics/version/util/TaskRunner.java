/*
 * Runs background work on a shared pool sized to the processor count, and offers a separate
 * single-thread executor for tasks that must run one after another.
 */
package com.xiaomi.analytics.version.util;

import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskRunner {
    private static int cpuCount = Runtime.getRuntime().availableProcessors();
    /**
     * Core and maximum sizes match and the queue is unbounded, so extra tasks wait in line instead
     * of being rejected.
     */
    private static ThreadPoolExecutor executor = new ThreadPoolExecutor(cpuCount, cpuCount, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    public static final ExecutorService serialExecutor;

    static {
        // let idle core threads exit after the keep-alive time
        executor.allowCoreThreadTimeOut(true);
        serialExecutor = Executors.newSingleThreadExecutor();
    }

    public static void execute(Runnable command) {
        try {
            executor.execute(command);
        } catch (Exception e) {
            // Submission failures, such as a rejection, are logged and not rethrown to the caller.
            Log.e(StringResolver.resolve("TaskRunner"), "execute e", e);
        }
    }
}
