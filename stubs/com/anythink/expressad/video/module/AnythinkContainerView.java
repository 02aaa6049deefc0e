// Stand-in for the AnyThink ad SDK: the ad container with its H5 end card.
package com.anythink.expressad.video.module;

public class AnythinkContainerView {
    private H5EndCardView h5EndCardView;

    public H5EndCardView getH5EndCardView() {
        return h5EndCardView;
    }

    public static class H5EndCardView {
        private double volume;

        public void volumeChange(double volume) {
            this.volume = volume;
        }
    }
}
