/*
 * Sets a repeating wake-up alarm that sends a broadcast to the given receiver class once a day.
 */
package com.garterix.scratch.realcashmoneyguru.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

public class ReminderAlarm {

    // Repeats daily at hour:minute, the next such time from now.
    public static void scheduleReminder(Context context, Class<?> receiver, int hour, int minute) {
        Calendar time = Calendar.getInstance();
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, minute);
        time.set(Calendar.SECOND, 0);
        // A time already past today moves to tomorrow: asking for 9:00 at 10:30 gives 9:00 the
        // next day, while asking at 8:00 gives today.
        if (time.getTimeInMillis() <= System.currentTimeMillis()) {
            time.add(Calendar.DAY_OF_MONTH, 1);
        }
        // The hour is the request code. A second call with the same hour and receiver updates the
        // same PendingIntent, so setRepeating replaces the earlier alarm; a different hour adds a
        // separate one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, hour, new Intent(context, receiver),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // From API 19, setRepeating is inexact, so delivery can drift from the chosen minute.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, time.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
    }
}
