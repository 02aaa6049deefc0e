// Stand-in for the video player engine: the network client it asks for play info.
package com.ss.ttvideoengine.net;

import com.ss.ttvideoengine.utils.Error;

import org.json.JSONObject;

import java.util.Map;

public abstract class TTVNetClient {
    public abstract void startTask(String url, Map<String, String> headers, JSONObject body, int method, CompletionListener listener);

    public abstract void cancel();

    public interface CompletionListener {
        void onCompletion(JSONObject json, Error error);
    }
}
