// Stand-in for PRDownloader 0.6.0's Progress: bytes fetched so far and in all (-1 if the server does not say).
package com.downloader;

public class Progress {

    public long currentBytes;
    public long totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
