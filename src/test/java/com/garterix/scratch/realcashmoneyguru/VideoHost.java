package com.garterix.scratch.realcashmoneyguru;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.garterix.scratch.realcashmoneyguru.ui.MusicbitiMainactivity_sb;
import com.garterix.scratch.realcashmoneyguru.ui.Videoplaymusicactiivty_sb;

import org.junit.Before;

import java.io.File;

// Steps shared by the video tests: a user who allowed storage, the video tile opened from the dashboard, a video
// opened from its list, the app's video folder, and what a share sent.
public abstract class VideoHost extends AppHost {

    /**
     * Runs before each test's body, so a test that wants storage refused must deny it inside the
     * test.
     */
    @Before
    public void allowStorage() {
        shadowOf((Application) context).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Returns only once the video list has at least one row, so callers can click a row at once;
     * tile 2 opens the video screen.
     */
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

    protected String shown(RecyclerView list) {
        // Runs pending main-thread work and lays the list out, so the text holds the rows of the
        // adapter's current data.
        idle();
        layOut(list);
        return texts(list);
    }

    protected static File appFolder() {
        // The app saves and lists its videos in "MusicBit" on external storage; the tests create,
        // read and check files there.
        return new File(Environment.getExternalStorageDirectory(), "MusicBit");
    }

    // The share intent that the activity starts next (the one inside a chooser).
    protected Intent shared(Activity from) {
        // peek leaves the intent queued; getNextStartedActivity then takes it off, so each call
        // reads one started activity.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent started = shadowOf(from).getNextStartedActivity();
        // A chooser carries the actual share intent in EXTRA_INTENT.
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
