// Stand-in for PRDownloader 0.6.0's OnProgressListener.
package com.downloader;

public interface OnProgressListener {

    void onProgress(Progress progress);
}
