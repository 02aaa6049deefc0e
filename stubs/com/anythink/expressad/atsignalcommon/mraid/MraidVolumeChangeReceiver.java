// Stand-in for the AnyThink ad SDK: the MRAID volume receiver's listener contract.
package com.anythink.expressad.atsignalcommon.mraid;

public class MraidVolumeChangeReceiver {
    public interface VolumeChangeListener {
        void onVolumeChanged(double volume);
    }
}
