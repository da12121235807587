// Stand-in for ExoPlayer 2's PlaybackParameters: only a type in Player.EventListener.
package com.google.android.exoplayer2;

public final class PlaybackParameters {
}
