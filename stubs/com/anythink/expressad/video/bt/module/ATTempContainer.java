// Stand-in for the AnyThink ad SDK: the temporary ad container and its settings.
package com.anythink.expressad.video.bt.module;

import com.anythink.expressad.video.module.AnythinkContainerView;

public class ATTempContainer {
    Settings settings = new Settings();
    AnythinkContainerView containerView;

    public static String getTag() {
        return "ATTempContainer";
    }

    static class Settings {
        boolean isEnabled() {
            return true;
        }
    }
}
