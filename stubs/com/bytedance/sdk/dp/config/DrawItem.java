// Stand-in for the content SDK's internals: one item of a feed (video, ad, live, news).
package com.bytedance.sdk.dp.config;

import com.bytedance.sdk.dp.core.model.Author;

import org.json.JSONObject;

public class DrawItem {
    private JSONObject liveInfo;
    private long groupId;
    private String title;
    private String videoKey;
    private double videoDuration;
    private int likeCount;
    private int commentCount;
    private boolean liked;
    private Author author;

    public static DrawItem from(JSONObject json) {
        DrawItem item = new DrawItem();
        item.liveInfo = json.optJSONObject("live_info");
        item.groupId = json.optLong("group_id");
        item.title = json.optString("title");
        item.videoKey = json.optString("video_id");
        item.videoDuration = json.optDouble("duration");
        item.likeCount = json.optInt("digg_count");
        item.commentCount = json.optInt("comment_count");
        item.liked = json.optBoolean("user_digg");
        JSONObject author = json.optJSONObject("author");
        item.author = author == null ? null : Author.from(author);
        return item;
    }

    public JSONObject getLiveInfo() {
        return liveInfo;
    }

    public long getGroupId() {
        return groupId;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoKey() {
        return videoKey;
    }

    public double getVideoDuration() {
        return videoDuration;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public Author getAuthor() {
        return author;
    }
}
