// Stand-in for the content SDK's internals: hands a closed comment page to the preload pool, here as an analytics event of its stay.
package com.bytedance.sdk.dp.host.core.web;

import android.webkit.WebSettings;

import com.bytedance.sdk.dp.config.DrawItem;
import com.bytedance.sdk.dp.core.event.EventBuilder;

import java.util.Map;

public final class WebLauncher {
    private static final WebLauncher INSTANCE = new WebLauncher();

    public static WebLauncher getInstance() {
        return INSTANCE;
    }

    public static Params create(String dataKey, Map<String, Object> extraParams) {
        Params params = new Params();
        params.dataKey = dataKey;
        params.extraParams = extraParams;
        return params;
    }

    public void open(Params params) {
        EventBuilder.create(params.dataKey, "comment_page_stay", params.source, params.extraParams)
                .put("group_id", params.drawItem == null ? 0L : params.drawItem.getGroupId())
                .put("duration", params.duration)
                .put("user_agent", params.settings == null ? null : params.settings.getUserAgentString())
                .put("background", Integer.toHexString(params.backgroundColor))
                .send();
    }

    public static final class Params {
        private String dataKey;
        private Map<String, Object> extraParams;
        private WebSettings settings;
        private String source;
        private int backgroundColor;
        private DrawItem drawItem;
        private long duration;

        public void setSettings(WebSettings settings) {
            this.settings = settings;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setBackgroundColor(int color) {
            backgroundColor = color;
        }

        public void setDrawItem(DrawItem item) {
            drawItem = item;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }
    }
}
