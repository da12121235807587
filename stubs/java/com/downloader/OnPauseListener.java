// Stand-in for PRDownloader 0.6.0's OnPauseListener.
package com.downloader;

public interface OnPauseListener {

    void onPause();
}
