/*
 * On each broadcast, makes sure the notification channel exists, then posts an auto-cancelling
 * notification whose tap starts SplashActivity_sb.
 */
package com.garterix.scratch.realcashmoneyguru.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.garterix.scratch.realcashmoneyguru.R;
import com.garterix.scratch.realcashmoneyguru.ui.SplashActivity_sb;

// The daily reminder: a notification that opens the app.
public class AlarmReceivervideoVideo extends BroadcastReceiver {

    private static final String CHANNEL_ID = "daily_reminder";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8.0. Creating one that already exists with this id
        // changes nothing, so repeating it on every broadcast is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Request code 0 and an identical intent give the same PendingIntent each time;
        // FLAG_IMMUTABLE is required by Android 12 and later.
        PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, SplashActivity_sb.class), PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText("Spin, scratch and play today to earn more coins!")
                .setContentIntent(open)
                .setAutoCancel(true);
        // The fixed id 1 means a new reminder replaces any earlier one still showing instead of
        // stacking.
        manager.notify(1, builder.build());
    }
}
