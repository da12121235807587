/*
 * Thin wrapper over the package-named SharedPreferences file with fixed defaults; writes use
 * apply, so they return at once and are saved in the background.
 */
package com.garterix.scratch.realcashmoneyguru.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {

    private final SharedPreferences preferences;

    public AppPreferences(Context context) {
        // The same file that BaseActivity.attachBaseContext reads the language choice from.
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public int getIntOrOne(String key) {
        // Missing keys read as 1, not 0.
        return preferences.getInt(key, 1);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
