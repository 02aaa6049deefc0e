// Stand-in for the content SDK's internals: its ad play bus (the listeners of the draw ad pages).
package com.bytedance.sdk.dp.impl.event;

import java.util.concurrent.CopyOnWriteArrayList;

public final class AdPlayManager {
    private static final AdPlayManager INSTANCE = new AdPlayManager();
    private final CopyOnWriteArrayList<AdProgressListener> listeners = new CopyOnWriteArrayList<>();

    public static AdPlayManager getInstance() {
        return INSTANCE;
    }

    public void registerPlayListener(AdProgressListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void unregisterPlayListener(AdProgressListener listener) {
        listeners.remove(listener);
    }
}
