/*
 * Runs an eleven-second countdown once the service is created, broadcasting the remaining
 * milliseconds under "countdown" about every second, then stops itself.
 */
package com.garterix.scratch.realcashmoneyguru.services;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;

public class BroadcastService extends Service {
    Intent countdownIntent = new Intent("com.garterix.scratch.realcash.countdown_br");
    /**
     * Built and started in onCreate, so repeated start requests to a running instance do not
     * restart it.
     */
    CountDownTimer timer = null;

    @Override
    public void onCreate() {
        super.onCreate();

        timer = new CountDownTimer(11000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                countdownIntent.putExtra("countdown", millisUntilFinished);
                // A tick under one second (900 ms gives 0) is not sent; onFinish sends the final
                // zero.
                if (millisUntilFinished / 1000 != 0) {
                    sendBroadcast(countdownIntent);
                }
            }

            @Override
            public void onFinish() {
                countdownIntent.putExtra("countdown", 0);
                sendBroadcast(countdownIntent);
                // Stopping leads to onDestroy, which cancels the timer.
                stopSelf();
            }

        };
        timer.start();
    }

    @Override
    public IBinder onBind(Intent i) {
        // Returning null means clients cannot bind; the service only runs when started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }
}
