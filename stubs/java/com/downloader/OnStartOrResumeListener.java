// Stand-in for PRDownloader 0.6.0's OnStartOrResumeListener.
package com.downloader;

public interface OnStartOrResumeListener {

    void onStartOrResume();
}
