/*
 * Reports whether the device has an active, connected network, asking through the Manager's
 * application context.
 */
package com.ralnotor.reader.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ralnotor.reader.ui.components.Manager;

public class Utils {

    public static boolean isInternetAvailable() {
        ConnectivityManager manager = (ConnectivityManager) Manager.getInstance().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null, which counts as offline.
        return info != null && info.isConnected();
    }
}
