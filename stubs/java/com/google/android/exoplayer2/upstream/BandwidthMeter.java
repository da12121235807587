// Stand-in for ExoPlayer 2's upstream.BandwidthMeter: only a type.
package com.google.android.exoplayer2.upstream;

public interface BandwidthMeter {
}
