// Stand-in for the content SDK's grid feed listener: the draw feed's callbacks plus the grid's, with empty defaults.
package com.bytedance.sdk.dp;

import java.util.Map;

public abstract class IDPGridListener extends IDPDrawListener {
    public void onDPGridItemClick(Map<String, Object> map) {
    }

    public void onDPClientShow(Map<String, Object> map) {
    }
}
