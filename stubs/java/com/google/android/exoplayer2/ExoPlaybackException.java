// Stand-in for ExoPlayer 2's ExoPlaybackException: only a type in Player.EventListener.
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {
}
