/*
 * Adds to BaseActivity by handing this screen's connectivity checker to the static NetworkUtil,
 * and offers a media-store scan for a file path.
 */
package com.garterix.scratch.realcashmoneyguru;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Bundle;

import com.garterix.scratch.realcashmoneyguru.ui.NetworkUtil;

// The base of the video and status screens.
public class BaseActivity2 extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each new screen overwrites the static field. The checker holds only the application
        // context, so keeping it doesn't retain this activity.
        NetworkUtil.appConfig = networkChecker;
    }

    public void scanFile(Context context, String path) {
        // No MIME types and no callback are given: the scanner works out the type and the result
        // isn't observed.
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
