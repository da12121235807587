// Stand-in for ExoPlayer 2's SimpleExoPlayer: decodes nothing; once prepared it reports its tracks, then BUFFERING and
// READY, and while playWhenReady it reaches ENDED after a short fixed duration; its position moves only by seeks.
// Listeners are called on the main Looper.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {

    /**
     * Every media ends after this one second, whatever its real length. Each reportState restarts
     * the full second, so a seek or a pause and play starts it again, unlike a real player, which
     * continues from its position.
     */
    private static final long DURATION_MS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private final Runnable end = () -> setPlaybackState(STATE_ENDED);
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    private int windowIndex;
    private long positionMs;

    SimpleExoPlayer() {
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    /**
     * The media source and both reset flags are ignored, whereas the library would load and play
     * that source.
     */
    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        setPlaybackState(STATE_BUFFERING);
        handler.post(() -> {
            for (EventListener listener : listeners) {
                listener.onTracksChanged(TrackGroupArray.EMPTY, new TrackSelectionArray());
            }
            setPlaybackState(STATE_READY);
        });
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady;
            reportState();
        }
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void seekTo(long positionMs) {
        seekTo(0, positionMs);
    }

    public void seekTo(int windowIndex, long positionMs) {
        this.windowIndex = windowIndex;
        this.positionMs = positionMs;
        if (playbackState != STATE_IDLE) {
            setPlaybackState(STATE_BUFFERING);
            handler.post(() -> setPlaybackState(STATE_READY));
        }
    }

    public int getCurrentWindowIndex() {
        return windowIndex;
    }

    public long getCurrentPosition() {
        return positionMs;
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
        setPlaybackState(STATE_IDLE);
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
    }

    private void setPlaybackState(int playbackState) {
        if (this.playbackState != playbackState) {
            this.playbackState = playbackState;
            reportState();
        }
    }

    private void reportState() {
        handler.removeCallbacks(end);
        if (playWhenReady && playbackState == STATE_READY) {
            handler.postDelayed(end, DURATION_MS);
        }
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }
}
