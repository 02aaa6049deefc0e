// Replacement for the content SDK's entry point: start-up state and its widget factory.
package com.bytedance.sdk.dp;

import android.content.Context;

import com.bytedance.sdk.dp.helper.CrashHandler;
import com.bytedance.sdk.dp.utils.InnerManager;

public final class DPSdk {
    private static volatile boolean initSuccess;

    private static final IDPWidgetFactory FACTORY = new IDPWidgetFactory() {
        @Override
        public IDPWidget createDraw(DPWidgetDrawParams params) {
            // The draw widget (feed pager and its DrawHolder items) is not part of the replacement yet.
            return null;
        }
    };

    public static void init(Context context) {
        InnerManager.setContext(context);
        CrashHandler.getInstance();
        initSuccess = true;
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static IDPWidgetFactory factory() {
        return FACTORY;
    }
}
