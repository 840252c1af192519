/*
 * Turns the active network connection into an integer code, checking the connected state before
 * the transport type.
 */
package com.taldetor.base.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态帮助类
 */
public class NetWorkUtil {

    private NetWorkUtil() {
    }

    /**
     * 获取当前网络类型
     *
     * @return -1 没有网络，1 WIFI，2 移动数据，0 其他已连接的网络
     */
    public static int getAPNType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and the lack of an active network both end in the -1 case
        // below, as does a network that exists but is not yet connected.
        NetworkInfo networkInfo = manager == null ? null : manager.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnected()) {
            return -1;
        }
        if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            return 2;
        }
        return 0;
    }
}
