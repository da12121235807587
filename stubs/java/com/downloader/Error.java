// Stand-in for PRDownloader 0.6.0's Error: passed to OnDownloadListener.onError; the app reads nothing from it.
package com.downloader;

public class Error {
}
