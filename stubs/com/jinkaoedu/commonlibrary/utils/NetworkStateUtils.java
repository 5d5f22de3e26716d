// Stand-in for the maker's common library (com.jinkaoedu.commonlibrary), which no registry serves.
package com.jinkaoedu.commonlibrary.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network availability.
 */
public class NetworkStateUtils {
    public static boolean connectAble(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
