// Stand-in for ExoPlayer 2's upstream.TransferListener (non-generic, as from 2.9): only a type.
package com.google.android.exoplayer2.upstream;

public interface TransferListener {
}
