// Stand-in for ExoPlayer 2's Timeline: only a type in Player.EventListener.
package com.google.android.exoplayer2;

public abstract class Timeline {
}
