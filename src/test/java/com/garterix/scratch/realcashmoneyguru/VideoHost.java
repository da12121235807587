package com.garterix.scratch.realcashmoneyguru;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garterix.scratch.realcashmoneyguru.ui.MusicbitiMainactivity_sb;
import com.garterix.scratch.realcashmoneyguru.ui.Videoplaymusicactiivty_sb;

import org.junit.Before;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import stubs.StubSettings;

// Steps shared by the video tests: a user who allowed storage, the video tile opened from the dashboard, a video
// opened from its list, a file the server serves, and what a share sent.
public abstract class VideoHost extends AppHost {

    @Before
    public void allowStorage() {
        shadowOf((Application) context).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    protected MusicbitiMainactivity_sb videoScreen(String email) {
        MusicbitiMainactivity_sb videos = openTile(dashboard(email), 2);
        waitFor(() -> shown(videos.findViewById(R.id.categoryVideoRecyclerview)).length() > 0);
        return videos;
    }

    protected Videoplaymusicactiivty_sb play(MusicbitiMainactivity_sb videos, int position) {
        clickItem(videos.findViewById(R.id.categoryVideoRecyclerview), position);
        idleFor(800);
        return next(videos);
    }

    // Taps a button whose action follows after the app's 800 ms delay.
    protected void tap(View view) {
        click(view);
        idleFor(800);
    }

    protected String shown(RecyclerView list) {
        idle();
        layOut(list);
        return texts(list);
    }

    protected void setNetwork(boolean connected) {
        NetworkInfo.DetailedState state = connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED;
        shadowOf((ConnectivityManager) context.getSystemService(Application.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(state, ConnectivityManager.TYPE_WIFI, 0, true, connected));
    }

    protected static File appFolder() {
        return new File(Environment.getExternalStorageDirectory(), "MusicBit");
    }

    protected static byte[] served(String path) throws IOException {
        try (InputStream in = new URL(StubSettings.database().optJSONObject("Spinnerbhai_ads").optString("video_base_url") + path).openStream()) {
            return in.readAllBytes();
        }
    }

    // The share intent that the activity starts next (the one inside a chooser).
    protected Intent shared(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent started = shadowOf(from).getNextStartedActivity();
        return Intent.ACTION_CHOOSER.equals(started.getAction()) ? started.getParcelableExtra(Intent.EXTRA_INTENT) : started;
    }

    // The name and size of the file behind the share's content URI, as the receiving app sees them.
    protected String sharedFile(Intent share) {
        try (Cursor file = context.getContentResolver().query((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM), null, null, null, null)) {
            file.moveToFirst();
            return file.getString(file.getColumnIndex(OpenableColumns.DISPLAY_NAME)) + " " + file.getLong(file.getColumnIndex(OpenableColumns.SIZE));
        }
    }
}
