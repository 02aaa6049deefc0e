/*
 * Forwards volume changes reported by the MRAID volume receiver to the H5 end card of the owning
 * ATTempContainer, only while the container's settings report enabled.
 */
package com.anythink.expressad.video.bt.module;

import com.anythink.expressad.atsignalcommon.mraid.MraidVolumeChangeReceiver;
import com.anythink.expressad.foundation.h.n;
import com.anythink.expressad.video.module.AnythinkContainerView;

final class ATTempContainerVolumeListener implements MraidVolumeChangeReceiver.VolumeChangeListener {
    private final ATTempContainer attContainer;

    ATTempContainerVolumeListener(ATTempContainer atTempContainer) {
        this.attContainer = atTempContainer;
    }

    @Override // com.anythink.expressad.atsignalcommon.mraid.MraidVolumeChangeReceiver.VolumeChangeListener
    public final void onVolumeChanged(double volume) {
        n.d(ATTempContainer.getTag(), "volume is : " + volume);
        // Exceptions from the settings check or forwarding are caught here, so they do not escape
        // the listener callback.
        try {
            // While settings are disabled, changes are dropped, not queued for later.
            if (this.attContainer.settings.isEnabled()) {
                AnythinkContainerView anythinkContainerView = this.attContainer.containerView;
                // The container view and its end card may be absent, so both are checked before
                // forwarding.
                if (anythinkContainerView != null && anythinkContainerView.getH5EndCardView() != null) {
                    this.attContainer.containerView.getH5EndCardView().volumeChange(volume);
                }
            }
        } catch (Exception e) {
            n.d(ATTempContainer.getTag(), e.getMessage());
        }
    }
}
