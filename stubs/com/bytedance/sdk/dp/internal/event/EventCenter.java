// Stand-in for the content SDK's internals: its event bus.
package com.bytedance.sdk.dp.internal.event;

import com.bytedance.sdk.dp.internal.base.BaseModel;

import java.util.concurrent.CopyOnWriteArrayList;

public final class EventCenter {
    private static final EventCenter INSTANCE = new EventCenter();
    private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();

    public static EventCenter getInstance() {
        return INSTANCE;
    }

    public void register(EventListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void unregister(EventListener listener) {
        listeners.remove(listener);
    }

    public void post(BaseModel event) {
        for (EventListener listener : listeners) {
            listener.onEvent(event);
        }
    }
}
