// Stand-in for ExoPlayer 2's trackselection.TrackSelector: what ExoPlayerFactory.newSimpleInstance takes.
package com.google.android.exoplayer2.trackselection;

public abstract class TrackSelector {
}
