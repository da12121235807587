// Stand-in for ExoPlayer 2's source.TrackGroupArray: the stand-in player reports no tracks (EMPTY).
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {

    public static final TrackGroupArray EMPTY = new TrackGroupArray();
}
