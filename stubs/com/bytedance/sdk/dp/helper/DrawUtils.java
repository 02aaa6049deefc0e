// Stand-in for the content SDK's internals: an item's author follow state.
package com.bytedance.sdk.dp.helper;

import com.bytedance.sdk.dp.config.DrawItem;
import com.bytedance.sdk.dp.core.config.ContentConfig;
import com.bytedance.sdk.dp.core.follow.FollowManager;
import com.bytedance.sdk.dp.core.model.Author;
import com.bytedance.sdk.dp.proguard.data.FollowEvent;

public final class DrawUtils {
    public static boolean isFollowing(Author author) {
        return author != null && (author.isFollowed() || FollowManager.getInstance().isFollowing(author.getId()));
    }

    public static boolean isFollowing(ContentConfig config) {
        return config != null && config.isFollowing();
    }

    public static void applyFollowEvent(DrawItem item, FollowEvent event) {
        item.getAuthor().setFollowed(event.isFollowed());
    }
}
