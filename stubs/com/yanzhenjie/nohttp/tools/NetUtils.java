// Stand-in for NoHttp (com.yanzhenjie.nohttp 1.1.x): network state through ConnectivityManager.
package com.yanzhenjie.nohttp.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.yanzhenjie.nohttp.NoHttp;

/**
 * True only when an active network exists and is connected.
 */
public class NetUtils {
    /** 需先调用 NoHttp.initialize(context) */
    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) NoHttp.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
