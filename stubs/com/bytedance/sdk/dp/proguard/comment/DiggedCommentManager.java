// Stand-in for the content SDK's internals: which comments of an item the user has liked, as the comment page reports them.
package com.bytedance.sdk.dp.proguard.comment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class DiggedCommentManager {
    private static final DiggedCommentManager INSTANCE = new DiggedCommentManager();
    private final Map<String, Set<String>> digged = new HashMap<>();

    static DiggedCommentManager getInstance() {
        return INSTANCE;
    }

    synchronized void updateStatus(String groupId, String commentId, boolean isDigg) {
        Set<String> ids = digged.get(groupId);
        if (ids == null) {
            ids = new LinkedHashSet<>();
            digged.put(groupId, ids);
        }
        if (isDigg) {
            ids.add(commentId);
        } else {
            ids.remove(commentId);
        }
    }

    synchronized List<String> getDiggedComments(String groupId) {
        Set<String> ids = digged.get(groupId);
        return ids == null ? null : new ArrayList<>(ids);
    }
}
