/*
 * Static connectivity check; appConfig must be assigned first, as BaseActivity2.onCreate does.
 */
package com.garterix.scratch.realcashmoneyguru.ui;

import com.garterix.scratch.realcashmoneyguru.utils.AppConfig;

public class NetworkUtil {

    public static AppConfig appConfig;

    public static boolean isConnected() {
        return appConfig.isConnected();
    }
}
