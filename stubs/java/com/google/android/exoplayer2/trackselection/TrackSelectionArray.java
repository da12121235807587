// Stand-in for ExoPlayer 2's trackselection.TrackSelectionArray: the stand-in player reports an empty one.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
}
