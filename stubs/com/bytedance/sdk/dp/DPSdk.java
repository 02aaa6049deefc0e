// Stand-in for the content SDK's entry point: start-up state and its widget factory.
package com.bytedance.sdk.dp;

import android.content.Context;

import com.bytedance.sdk.dp.helper.CrashHandler;
import com.bytedance.sdk.dp.host.core.budraw.DPDrawFragment;
import com.bytedance.sdk.dp.internal.settings.ConfigManager;
import com.bytedance.sdk.dp.internal.settings.SdkSettings;
import com.bytedance.sdk.dp.setting.manager.SettingPresenter;
import com.bytedance.sdk.dp.utils.InnerManager;

public final class DPSdk {
    private static volatile boolean initSuccess;

    private static final IDPWidgetFactory FACTORY = new IDPWidgetFactory() {
        @Override
        public IDPWidget createDraw(DPWidgetDrawParams params) {
            return new DPDrawFragment(params);
        }
    };

    public static void init(Context context) {
        InnerManager.setContext(context);
        CrashHandler.getInstance();
        SettingPresenter.getInstance().addListener(ConfigManager.getInstance());
        SettingPresenter.getInstance().addListener(SdkSettings.getInstance());
        SettingPresenter.getInstance().requestSetting();
        initSuccess = true;
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static IDPWidgetFactory factory() {
        return FACTORY;
    }
}
