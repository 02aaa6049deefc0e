// Stand-in for the OPPO build of the ad SDK: reports its version only.
package com.bykv.vk.openvk;

public final class TTVfSdk {
    private static final VfManager MANAGER = new VfManager();

    public static VfManager getVfManager() {
        return MANAGER;
    }

    public static final class VfManager {
        public String getSdkVersion() {
            return "0.0.0";
        }
    }
}
