// Stand-in for the content SDK's internals: its ad state bus (the listeners of the draw ad pages).
package com.bytedance.sdk.dp.internal.bus;

import java.util.concurrent.CopyOnWriteArrayList;

public final class AdEventHub {
    private static final AdEventHub INSTANCE = new AdEventHub();
    private final CopyOnWriteArrayList<AdProgressListener> listeners = new CopyOnWriteArrayList<>();

    public static AdEventHub getInstance() {
        return INSTANCE;
    }

    public void register(AdProgressListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void unregister(AdProgressListener listener) {
        listeners.remove(listener);
    }
}
