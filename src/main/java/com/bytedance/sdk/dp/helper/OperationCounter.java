/*
 * Keeps a per-key integer count in one shared instance, raised by increment and lowered by
 * decrement, and reports whether a key's count has reached 1. Writes go through one synchronized
 * method so their check-then-put steps don't interleave, while isReached reads the concurrent map
 * without locking.
 */
package com.bytedance.sdk.dp.helper;

import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class OperationCounter {
    private final Map<String, Integer> counters = new ConcurrentHashMap<>();
    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built object.
     */
    private static volatile OperationCounter instance;

    private OperationCounter() {
    }

    private boolean isLimitReached(String key) {
        try {
            // Empty keys, unseen keys and any thrown error all yield false.
            if (!TextUtils.isEmpty(key) && counters.containsKey(key)) {
                return NumberUtils.Ints.atLeast(counters.get(key), 1);
            }
        } catch (Throwable e) {
        }
        return false;
    }

    private synchronized void updateCount(boolean isIncrement, String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (isIncrement) {
            // A first increment starts the key at 0, so it ends at 1.
            if (!counters.containsKey(key)) {
                counters.put(key, 0);
            }
            int curCount = NumberUtils.Ints.add(counters.get(key), 1);
            counters.put(key, curCount);
        } else {
            // Decrementing an unseen key is ignored rather than creating an entry.
            if (counters.containsKey(key)) {
                int curCount = NumberUtils.Ints.subtract(counters.get(key), 1);
                counters.put(key, curCount);
            }
        }
    }

    public static OperationCounter getInstance() {
        if (instance == null) {
            synchronized (OperationCounter.class) {
                if (instance == null) {
                    instance = new OperationCounter();
                }
            }
        }
        return instance;
    }

    public boolean isReached(String key) {
        return isLimitReached(key);
    }

    public void decrement(String key) {
        updateCount(false, key);
    }

    public void increment(String key) {
        updateCount(true, key);
    }
}
