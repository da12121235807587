/*
 * Signs in to the dashboard and checks that it has set a daily alarm for 08:00 local time. The
 * test then fires that alarm by hand and checks that the notification it posts carries the app
 * name and opens the splash screen.
 */
package com.garterix.scratch.realcashmoneyguru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;

import com.garterix.scratch.realcashmoneyguru.ui.SplashActivity_sb;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

public class ReminderTest extends AppHost {

    @Test
    public void dashboardSchedulesTheDailyReminderAt8WhoseAlarmPostsANotification() {
        // The dashboard's own AlarmManager: Robolectric keeps alarms per manager, and each screen's context has its own.
        AlarmManager alarmManager = dashboard("asha@example.com").getSystemService(AlarmManager.class);
        ShadowAlarmManager.ScheduledAlarm reminder = null;
        // Each scheduled alarm's trigger time is read in the local calendar. If several fall at
        // 08:00, the last one wins.
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms()) {
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(alarm.getTriggerAtMs());
            if (at.get(Calendar.HOUR_OF_DAY) == 8 && at.get(Calendar.MINUTE) == 0) {
                reminder = alarm;
            }
        }
        assertNotNull("no alarm at 08:00", reminder);
        // The alarm must repeat once a day, not fire only once.
        assertEquals(AlarmManager.INTERVAL_DAY, reminder.getIntervalMs());
        // Firing the alarm sends its pending intent. The `idle` that follows lets the receiver
        // post the notification.
        shadowOf(alarmManager).fireAlarm(reminder);
        idle();
        // The notification is read from the application context's manager, and the first one
        // posted is taken.
        Notification notification = shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals(context.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
        // The notification's content intent must launch the splash screen.
        assertEquals(SplashActivity_sb.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
