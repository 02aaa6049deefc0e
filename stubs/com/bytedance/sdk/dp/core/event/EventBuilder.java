// Stand-in for the content SDK's analytics: builds an event and writes it to the SDK log.
package com.bytedance.sdk.dp.core.event;

import com.bytedance.sdk.dp.utils.LG;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EventBuilder {
    private final String event;
    private final Map<String, Object> params = new LinkedHashMap<>();

    private EventBuilder(String event) {
        this.event = event;
    }

    public static EventBuilder create(String scene, String event, String from, Map<String, Object> extra) {
        EventBuilder builder = new EventBuilder(event);
        builder.put("scene", scene);
        builder.put("enter_from_merge", from);
        if (extra != null) {
            builder.params.putAll(extra);
        }
        return builder;
    }

    public EventBuilder put(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public void send() {
        LG.d("EventBuilder", event + " " + params);
    }
}
