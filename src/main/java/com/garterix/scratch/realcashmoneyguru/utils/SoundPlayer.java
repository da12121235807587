/*
 * Plays one sound at a time through a single shared MediaPlayer, and each play releases the
 * previous player first.
 */
package com.garterix.scratch.realcashmoneyguru.utils;

import android.content.Context;
import android.media.MediaPlayer;

public class SoundPlayer {

    private static MediaPlayer player;

    public static void play(Context context, int resId, int volume) {
        release();
        player = MediaPlayer.create(context, resId);
        if (player != null) {
            // Volume is a percentage: 50 gives a gain of 0.5 on both channels.
            player.setVolume(volume / 100f, volume / 100f);
            player.start();
        }
    }

    public static void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
