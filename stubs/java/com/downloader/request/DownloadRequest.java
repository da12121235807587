// Stand-in for PRDownloader 0.6.0's request.DownloadRequest: start() really fetches the URL into dirPath/fileName on a
// background thread and reports start, progress, completion or error on the main thread. It offers no pause or
// cancel, so the pause and cancel listeners are accepted and never called.
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class DownloadRequest {

    private final String url;
    private final String dirPath;
    private final String fileName;
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnProgressListener onProgressListener;

    DownloadRequest(DownloadRequestBuilder builder) {
        url = builder.url;
        dirPath = builder.dirPath;
        fileName = builder.fileName;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener onStartOrResumeListener) {
        this.onStartOrResumeListener = onStartOrResumeListener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener onPauseListener) {
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener onCancelListener) {
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
        return this;
    }

    public int start(OnDownloadListener onDownloadListener) {
        Handler main = new Handler(Looper.getMainLooper());
        // Each start runs its own plain thread and keeps no record of it. The library instead
        // queues downloads on its executor and can pause, resume or cancel them by the returned
        // id.
        new Thread(() -> {
            if (onStartOrResumeListener != null) {
                main.post(onStartOrResumeListener::onStartOrResume);
            }
            try {
                URLConnection connection = new URL(url).openConnection();
                long totalBytes = connection.getContentLengthLong();
                new File(dirPath).mkdirs();
                // The file is always written from its first byte, while the library can resume a
                // partial file.
                try (InputStream in = connection.getInputStream();
                     OutputStream out = new FileOutputStream(new File(dirPath, fileName))) {
                    byte[] buffer = new byte[8192];
                    long currentBytes = 0;
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        currentBytes += n;
                        if (onProgressListener != null) {
                            Progress progress = new Progress(currentBytes, totalBytes);
                            main.post(() -> onProgressListener.onProgress(progress));
                        }
                    }
                }
                main.post(onDownloadListener::onDownloadComplete);
            } catch (IOException e) {
                main.post(() -> onDownloadListener.onError(new Error()));
            }
        }).start();
        return (url + File.separator + dirPath + File.separator + fileName).hashCode();
    }
}
