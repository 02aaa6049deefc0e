// Stand-in for the content SDK's internals: the dislike state a panel reports to.
package com.bytedance.sdk.dp.host.core.view.dislike;

public interface IDislikeManager {
    void setDisliked(boolean disliked);

    void refresh();

    class Callbacks {
        public Listener listener;
    }

    interface Listener {
        void onClick();
    }
}
