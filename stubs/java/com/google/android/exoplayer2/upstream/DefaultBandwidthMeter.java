// Stand-in for ExoPlayer 2's upstream.DefaultBandwidthMeter: measures nothing; it is a TransferListener as the real one.
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter implements BandwidthMeter, TransferListener {
}
