// Stand-in for the content SDK's internals: server settings; without a settings answer the defaults hold (insert and draw ads off, draw milestones off, author page off). The author page follows the settings' "author_page".
package com.bytedance.sdk.dp.internal.settings;

import com.bytedance.sdk.dp.setting.manager.SettingListener;

import org.json.JSONObject;

public final class SdkSettings implements SettingListener {
    private static final SdkSettings INSTANCE = new SdkSettings();
    private volatile JSONObject config;
    private final int newsInteractionAwake = -1;
    private final boolean newsInteractionLoop = false;
    private final int newsInteractionLoopInterval = 0;
    private final float authorTextSize = 15f;
    private final float descTextSize = 14f;
    private final float marqueeTextSize = 12f;
    private final float ringtoneTextSize = 12f;
    private final boolean likeEnabled = true;
    private final boolean commentEnabled = true;
    private final boolean shareEnabled = true;
    private final boolean musicEnabled = true;
    private final boolean authorPageEnabled = false;
    private final int adLimit = 0;
    private final int adCount = 0;
    private final int firstAdFlag = 1;
    private final int secondAdFlag = 1;
    private final int followTipCount = 1;
    private final int likeTipCount = 1;
    private final int milestoneOnePercent = 0;
    private final int milestoneTwoPercent = 0;
    private final int milestoneThreePercent = 0;

    public static SdkSettings getInstance() {
        return INSTANCE;
    }

    @Override
    public void onSettingChanged(JSONObject config) {
        this.config = config;
    }

    public int getNewsInteractionAwake() {
        return newsInteractionAwake;
    }

    public boolean isNewsInteractionLoop() {
        return newsInteractionLoop;
    }

    public int getNewsInteractionLoopInterval() {
        return newsInteractionLoopInterval;
    }

    public float getAuthorTextSize() {
        return authorTextSize;
    }

    public float getDescTextSize() {
        return descTextSize;
    }

    public float getMarqueeTextSize() {
        return marqueeTextSize;
    }

    public float getRingtoneTextSize() {
        return ringtoneTextSize;
    }

    public boolean isLikeEnabled() {
        return likeEnabled;
    }

    public boolean isCommentEnabled() {
        return commentEnabled;
    }

    public boolean isShareEnabled() {
        return shareEnabled;
    }

    public boolean isMusicEnabled() {
        return musicEnabled;
    }

    public boolean isAuthorPageEnabled() {
        JSONObject settings = config;
        return settings == null ? authorPageEnabled : settings.optBoolean("author_page", authorPageEnabled);
    }

    public int getAdLimit() {
        return adLimit;
    }

    public int getAdCount() {
        return adCount;
    }

    public int getFirstAdFlag() {
        return firstAdFlag;
    }

    public int getSecondAdFlag() {
        return secondAdFlag;
    }

    public int getFollowTipCount() {
        return followTipCount;
    }

    public int getLikeTipCount() {
        return likeTipCount;
    }

    public int getMilestoneOnePercent() {
        return milestoneOnePercent;
    }

    public int getMilestoneTwoPercent() {
        return milestoneTwoPercent;
    }

    public int getMilestoneThreePercent() {
        return milestoneThreePercent;
    }
}
