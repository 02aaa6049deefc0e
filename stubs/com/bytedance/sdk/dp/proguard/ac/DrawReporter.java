// Stand-in for the content SDK's internals: the draw page's analytics events (play once per bind, pause, continue, over, taps).
package com.bytedance.sdk.dp.proguard.ac;

import com.bytedance.sdk.dp.DPRole;
import com.bytedance.sdk.dp.config.DrawItem;
import com.bytedance.sdk.dp.core.category.CategoryUtils;
import com.bytedance.sdk.dp.core.event.EventBuilder;

import java.util.Map;

public final class DrawReporter {
    private static final DrawReporter INSTANCE = new DrawReporter();

    private String sceneType;
    private String scene;
    private String authorId;
    private Map<String, Object> extraParams;
    private boolean played;

    static DrawReporter getInstance() {
        return INSTANCE;
    }

    void setParams(String sceneType, String scene, Map<String, Object> extraParams) {
        this.sceneType = sceneType;
        this.scene = scene;
        this.extraParams = extraParams;
    }

    void reset(String authorId, String scene, Map<String, Object> extraParams) {
        this.authorId = authorId;
        this.scene = scene;
        this.extraParams = extraParams;
        played = false;
    }

    void reportStart() {
        played = false;
    }

    boolean reportPlay(DrawItem item, int category, int enterSource, int position, int subCategory,
                       String videoType, String localType, long cacheSize, DPRole role) {
        if (item == null || played) {
            return false;
        }
        played = true;
        event("video_play", item, category, subCategory).put("position", position).put("video_type", videoType)
                .put("local_type", localType).put("role", role.name()).send();
        return true;
    }

    boolean reportOver(DrawItem item, int category, int enterSource, int position, long watchDuration, int percent,
                       int subCategory, String videoType, String localType, long cacheSize, DPRole role) {
        if (item == null) {
            return false;
        }
        event("video_over", item, category, subCategory).put("position", position).put("duration", watchDuration)
                .put("percent", percent).put("video_type", videoType).put("role", role.name()).send();
        return true;
    }

    void reportPause(DrawItem item, int category, int subCategory) {
        event("video_pause", item, category, subCategory).send();
    }

    void reportContinue(DrawItem item, int category, int subCategory) {
        event("video_continue", item, category, subCategory).send();
    }

    void reportSeek(DrawItem item, int category, long lastClickTime, int progress) {
        event("video_seek", item, category, 0).put("progress", progress).send();
    }

    void reportLikeClick(boolean like, DrawItem item, int mediaType, int position, int subCategory) {
        event(like ? "rt_like" : "rt_unlike", item, 0, subCategory).put("position", position).send();
    }

    void reportCommentClick(DrawItem item, int category, int subCategory) {
        event("click_comment", item, category, subCategory).send();
    }

    void reportAuthorClick(DrawItem item, int category, int subCategory) {
        event("click_author_name", item, category, subCategory).send();
    }

    void reportAvatarClick(DrawItem item, int category, int subCategory) {
        event("click_avatar", item, category, subCategory).send();
    }

    void reportFollowTip(int category, DrawItem item, int subCategory) {
        event("follow_tip_show", item, category, subCategory).send();
    }

    void openAuthorReport(DrawItem item) {
        event("enter_author_page", item, 0, 0).put("author_id", authorId).send();
    }

    void reportRingtone(DrawItem item) {
        event("click_ringtone", item, 0, 0).send();
    }

    void reportAdClick(DrawItem item) {
        event("ad_click", item, 0, 0).send();
    }

    void reportAdAvatarClick(DrawItem item) {
        event("ad_avatar_click", item, 0, 0).send();
    }

    void reportAdStart(DrawItem item) {
        event("ad_play", item, 0, 0).send();
    }

    public void init(String scene, String sceneType, Map<String, Object> extraParams) {
        setParams(sceneType, scene, extraParams);
    }

    public void reportCommentAdd(DrawItem item, int position, int sourceType) {
        event("comment_publish", item, 0, 0).put("position", position).put("source_type", sourceType).send();
    }

    public void reportCommentDelete(DrawItem item, int position, int sourceType) {
        event("comment_delete", item, 0, 0).put("position", position).put("source_type", sourceType).send();
    }

    public void reportInputClick(DrawItem item, int position, int sourceType) {
        event("comment_input_click", item, 0, 0).put("position", position).put("source_type", sourceType).send();
    }

    public void reportScroll(DrawItem item, int position, int sourceType) {
        event("comment_list_scroll", item, 0, 0).put("position", position).put("source_type", sourceType).send();
    }

    private EventBuilder event(String name, DrawItem item, int category, int subCategory) {
        return EventBuilder.create(scene, name, sceneType, extraParams)
                .put("group_id", item == null ? 0L : item.getGroupId())
                .put("category_name", CategoryUtils.getCategoryName(category, subCategory));
    }
}
