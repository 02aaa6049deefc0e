// Stand-in for the content SDK's internals: names and avatars of the users the content server has named.
package com.bytedance.sdk.dp.proguard.comment;

import java.util.HashMap;
import java.util.Map;

public final class UserInfoManager {
    private static final UserInfoManager INSTANCE = new UserInfoManager();
    private final Map<Long, String[]> users = new HashMap<>();

    public static UserInfoManager getInstance() {
        return INSTANCE;
    }

    public synchronized void put(long userId, String name, String avatar) {
        users.put(userId, new String[]{name, avatar});
    }

    public synchronized String getUserName(Long userId) {
        String[] user = users.get(userId);
        return user == null ? null : user[0];
    }

    public synchronized String getUserAvatar(Long userId) {
        String[] user = users.get(userId);
        return user == null ? null : user[1];
    }
}
