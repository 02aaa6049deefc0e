// Stand-in for the content SDK's internals: the play info of a video.
package com.bytedance.sdk.dp.config;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlayInfo {
    private String videoId;
    private double duration;
    private JSONArray playList;
    private int width;
    private int height;

    public static PlayInfo from(JSONObject json) {
        PlayInfo payload = new PlayInfo();
        payload.videoId = json.optString("video_id", null);
        payload.duration = json.optDouble("duration");
        payload.playList = json.optJSONArray("play_list");
        payload.width = json.optInt("width");
        payload.height = json.optInt("height");
        return payload;
    }

    public String getVideoId() {
        return videoId;
    }

    public double getDuration() {
        return duration;
    }

    public JSONArray getPlayList() {
        return playList;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
