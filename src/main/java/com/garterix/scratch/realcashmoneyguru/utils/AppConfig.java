/*
 * Answers whether an active network is connected, using the system ConnectivityManager.
 */
package com.garterix.scratch.realcashmoneyguru.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AppConfig {

    private final Context context;

    public AppConfig(Context context) {
        // Holding the application context means this object can outlive the activity that created
        // it without keeping that activity alive.
        this.context = context.getApplicationContext();
    }

    public boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network gives null, which is reported as not connected.
        return info != null && info.isConnected();
    }
}
