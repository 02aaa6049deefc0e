// Stand-in for the content SDK's internals: authors the user blocked on this device.
package com.bytedance.sdk.dp.core.util;

import com.bytedance.sdk.dp.core.model.Author;

import java.util.HashSet;
import java.util.Set;

public final class BlockHelper {
    private static final Set<Long> BLOCKED = new HashSet<>();

    public static boolean isBlocked(Author author) {
        return BLOCKED.contains(author.getId());
    }

    public static void setBlocked(long authorId, boolean blocked) {
        if (blocked) {
            BLOCKED.add(authorId);
        } else {
            BLOCKED.remove(authorId);
        }
    }
}
