// Stand-in for the content SDK's internals: one connectivity receiver that tells its listeners the old and new network type.
package com.bytedance.sdk.dp.host.act;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.NetworkUtils;

import java.util.concurrent.CopyOnWriteArrayList;

public final class DPGlobalReceiver extends BroadcastReceiver {
    private static final CopyOnWriteArrayList<NetworkChangeListener> LISTENERS = new CopyOnWriteArrayList<>();
    private static DPGlobalReceiver receiver;
    private int networkType;

    public static synchronized void register(NetworkChangeListener listener) {
        LISTENERS.addIfAbsent(listener);
        if (receiver == null) {
            Context context = InnerManager.getContext();
            receiver = new DPGlobalReceiver();
            receiver.networkType = NetworkUtils.getNetworkType(context);
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public static synchronized void unregister(NetworkChangeListener listener) {
        LISTENERS.remove(listener);
        if (LISTENERS.isEmpty() && receiver != null) {
            InnerManager.getContext().unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int oldType = networkType;
        networkType = NetworkUtils.getNetworkType(context);
        for (NetworkChangeListener listener : LISTENERS) {
            listener.onNetworkChanged(oldType, networkType);
        }
    }
}
