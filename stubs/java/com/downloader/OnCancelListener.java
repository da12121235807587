// Stand-in for PRDownloader 0.6.0's OnCancelListener.
package com.downloader;

public interface OnCancelListener {

    void onCancel();
}
