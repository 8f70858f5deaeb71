/*
 * Reports whether the device currently has a connected active network.
 */
package com.cyvavo.divali.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkConnection {

    public static boolean isNetworkAvailable(Context context) {
        boolean isAvailable = false;
        ConnectivityManager conMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, and a network that
        // is still connecting is not yet connected, so both cases give false.
        if (activeNetwork != null && activeNetwork.isConnected()) {
            isAvailable = true;
        }
        return isAvailable;
    }
}
