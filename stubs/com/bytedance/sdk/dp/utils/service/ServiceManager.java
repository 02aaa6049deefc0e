// Stand-in for the content SDK's internals: the registry of its plug-in services.
package com.bytedance.sdk.dp.utils.service;

import com.bytedance.sdk.dp.internal.live.LivePreviewView;
import com.bytedance.sdk.dp.internal.live.LiveService;

import java.util.HashMap;
import java.util.Map;

public final class ServiceManager {
    private static final ServiceManager INSTANCE = new ServiceManager();
    private final Map<Class<?>, Object> services = new HashMap<>();

    private ServiceManager() {
        services.put(LiveService.class, (LiveService) (context, prefix, suffix) -> new LivePreviewView(context));
    }

    public static ServiceManager getInstance() {
        return INSTANCE;
    }

    public <T> T getService(Class<T> clazz) {
        return clazz.cast(services.get(clazz));
    }
}
