// Stand-in for the content SDK's internals: one item of a feed (video, ad, live, news).
package com.bytedance.sdk.dp.config;

import com.bytedance.sdk.dp.core.model.Author;

import org.json.JSONArray;
import org.json.JSONObject;

public class DrawItem {
    private static final int TYPE_AD = 171;

    private JSONObject liveInfo;
    private long groupId;
    private int type;
    private String title;
    private String summary;
    private String videoKey;
    private int videoDuration;
    private long videoSize;
    private long createTime;
    private int likeCount;
    private int commentCount;
    private int shareCount;
    private boolean liked;
    private boolean stick;
    private int category;
    private String categoryServer;
    private int contentType;
    private String extra;
    private String wordsContent;
    private JSONArray coverList;
    private PlayInfo video;
    private Author author;
    private JSONObject json;
    private PlayInfo cover;
    private Music music;
    private Collection collection;
    private boolean adShown;

    public static DrawItem from(JSONObject json) {
        DrawItem item = new DrawItem();
        item.liveInfo = json.optJSONObject("live_info");
        item.groupId = json.optLong("group_id");
        item.type = json.optInt("type");
        item.title = json.optString("title");
        item.summary = json.optString("description");
        item.videoKey = json.optString("video_id");
        item.videoDuration = json.optInt("duration");
        item.videoSize = json.optLong("video_size");
        item.createTime = json.optLong("create_time");
        item.likeCount = json.optInt("digg_count");
        item.commentCount = json.optInt("comment_count");
        item.shareCount = json.optInt("share_count");
        item.liked = json.optBoolean("user_digg");
        item.stick = json.optBoolean("is_stick");
        item.category = json.optInt("category");
        item.categoryServer = json.optString("category_server");
        item.contentType = json.optInt("content_type");
        item.extra = json.optString("extra");
        item.wordsContent = json.optString("words_content");
        item.coverList = json.optJSONArray("cover_list");
        JSONObject author = json.optJSONObject("author");
        item.author = author == null ? null : Author.from(author);
        item.json = json;
        JSONObject cover = json.optJSONObject("cover");
        item.cover = cover == null ? null : PlayInfo.from(cover);
        JSONObject music = json.optJSONObject("music");
        item.music = music == null ? null : new Music(music);
        JSONObject collection = json.optJSONObject("mix_info");
        item.collection = collection == null ? null : new Collection(collection);
        return item;
    }

    public JSONObject getLiveInfo() {
        return liveInfo;
    }

    public long getGroupId() {
        return groupId;
    }

    public int getType() {
        return type;
    }

    public boolean isAd() {
        return type == TYPE_AD;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getVideoKey() {
        return videoKey;
    }

    public int getVideoDuration() {
        return videoDuration;
    }

    public long getVideoSize() {
        return videoSize;
    }

    public long getCreateTime() {
        return createTime;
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

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public boolean isStick() {
        return stick;
    }

    public int getCategory() {
        return category;
    }

    public String getCategoryServer() {
        return categoryServer;
    }

    public int getContentType() {
        return contentType;
    }

    public String getExtra() {
        return extra;
    }

    public String getWordsContent() {
        return wordsContent;
    }

    public JSONArray getCoverList() {
        return coverList;
    }

    public PlayInfo getVideo() {
        return video;
    }

    public void setVideo(PlayInfo video) {
        this.video = video;
    }

    public Author getAuthor() {
        return author;
    }

    public String getAdCodeId() {
        return json.optString("ad_code_id", null);
    }

    public DrawItem getAdItem() {
        return part("ad_item");
    }

    public DrawItem getPrimaryAd() {
        return part("first_ad");
    }

    public DrawItem getSecondaryAd() {
        return part("second_ad");
    }

    public DrawItem getDrawAd() {
        return part("draw_ad");
    }

    public DrawItem getBottomAd() {
        return part("bottom_ad");
    }

    private DrawItem part(String key) {
        JSONObject part = json.optJSONObject(key);
        return part == null ? null : from(part);
    }

    public boolean isAdLoaded() {
        return adShown;
    }

    public boolean isAdPlayed() {
        return adShown;
    }

    public void setAdVisible(boolean shown) {
        adShown = shown;
    }

    public boolean isDetached() {
        return json.optBoolean("is_detached");
    }

    public PlayInfo getCover() {
        return cover;
    }

    public String getCoverUrl() {
        JSONObject cover = coverList == null ? null : coverList.optJSONObject(0);
        return cover == null ? null : cover.optString("url");
    }

    public String getShareUrl() {
        return json.optString("share_url", null);
    }

    public Link getLinkInfo() {
        JSONObject link = json.optJSONObject("link_info");
        return link == null ? null : new Link(link);
    }

    public Link getAuthorTitle() {
        JSONObject link = json.optJSONObject("author_title");
        return link == null ? null : new Link(link);
    }

    public Music getMusic() {
        return music;
    }

    public boolean hasMusic() {
        return music != null;
    }

    public Collection getCollection() {
        return collection;
    }

    public boolean hasCollection() {
        return collection != null;
    }

    public static final class Music {
        private final String name;
        private final String coverUrl;

        Music(JSONObject json) {
            name = json.optString("name", null);
            coverUrl = json.optString("cover_url", null);
        }

        public String getName() {
            return name;
        }

        public String getCoverUrl() {
            return coverUrl;
        }
    }

    public static final class Link {
        private final String content;
        private final String url;

        Link(JSONObject json) {
            content = json.optString("content", null);
            url = json.optString("url", null);
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }
    }

    public static final class Collection {
        private final String title;

        Collection(JSONObject json) {
            title = json.optString("title", null);
        }

        public String getTitle() {
            return title;
        }
    }
}
