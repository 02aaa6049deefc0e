// Stand-in for the content SDK's internals: a task for its thread pool.
package com.bytedance.sdk.dp.utils.thread;

public abstract class ThreadTask implements Runnable {
}
