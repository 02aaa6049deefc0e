// Stand-in for the luckycat reward SDK: the host's log service contract.
package com.bytedance.pangrowthsdk.luckycat.api.basic.log;

import org.json.JSONObject;

import java.util.Map;

public interface ILogService {
    void addUrlCommonParams(Map<String, String> params);

    void addApplogCommonParams(JSONObject params);

    void onALogEvent(int levelValue, String tag, String log, Throwable throwable);

    void onMonitorEvent(String eventName, Map<String, String> dimension, Map<String, Double> metric);
}
