// Stand-in for PRDownloader 0.6.0's PRDownloader: starts building a download (see request.DownloadRequest).
package com.downloader;

import com.downloader.request.DownloadRequestBuilder;

public class PRDownloader {

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }
}
