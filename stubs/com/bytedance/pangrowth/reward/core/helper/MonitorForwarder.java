// Stand-in for the pangrowth reward SDK's monitor forwarder: writes events to logcat.
package com.bytedance.pangrowth.reward.core.helper;

import android.util.Log;

import java.util.Map;

public final class MonitorForwarder {
    public static void onMonitorEvent(String eventName, Map<String, String> dimension, Map<String, Double> metric) {
        Log.d("RewardMonitor", eventName + " " + dimension + " " + metric);
    }
}
