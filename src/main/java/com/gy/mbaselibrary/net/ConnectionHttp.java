/*
 * Reports whether the device's active network is connected, using ConnectivityManager.
 */
package com.gy.mbaselibrary.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络连接检查
 */
public class ConnectionHttp {

    public static boolean connection_Internet(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // When there is no active network the info is null, which counts as offline.
        return info != null && info.isConnected();
    }
}
