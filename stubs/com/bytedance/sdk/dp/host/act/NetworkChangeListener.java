// Stand-in for the content SDK's internals: told when the network type changes (0 none, 1 wifi, 2 mobile).
package com.bytedance.sdk.dp.host.act;

public interface NetworkChangeListener {
    void onNetworkChanged(int oldType, int newType);
}
