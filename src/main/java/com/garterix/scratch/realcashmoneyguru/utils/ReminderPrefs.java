/*
 * Keeps a reminder's hour, minute and on/off flag in the private "reminder" preferences file. Each
 * setter writes one key with apply, so the write happens in the background but later reads see it
 * at once.
 */
package com.garterix.scratch.realcashmoneyguru.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class ReminderPrefs {

    private final SharedPreferences preferences;

    public ReminderPrefs(Context context) {
        preferences = context.getSharedPreferences("reminder", Context.MODE_PRIVATE);
    }

    public int getHour() {
        // Values never saved read as 08:00 and off.
        return preferences.getInt("hour", 8);
    }

    public void setHour(int hour) {
        preferences.edit().putInt("hour", hour).apply();
    }

    public int getMinute() {
        return preferences.getInt("minute", 0);
    }

    public void setMinute(int minute) {
        preferences.edit().putInt("minute", minute).apply();
    }

    public boolean isReminderSet() {
        return preferences.getBoolean("set", false);
    }

    public void setReminderSet(boolean set) {
        preferences.edit().putBoolean("set", set).apply();
    }
}
