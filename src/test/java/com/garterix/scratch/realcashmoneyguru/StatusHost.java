package com.garterix.scratch.realcashmoneyguru;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

// Helpers shared by the status tests: files in the device's storage, the video tile, lists, pagers and shares.
public abstract class StatusHost extends AppHost {

    // The screen that a bottom button of the dashboard's video screen opens, with storage permission granted as a
    // user would.
    protected <T extends Activity> T videoScreenButton(int button) {
        // Granted before the tile opens, so the screens list their files without asking.
        shadowOf((Application) context).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity video = openTile(dashboard("asha@example.com"), 2);
        tap(video.findViewById(button));
        return loaded(next(video));
    }

    // The status screens list their files in the background, behind a loading dialog.
    protected <T extends Activity> T loaded(T screen) {
        // Must be read right after the screen starts, before any later dialog becomes the latest.
        Dialog loading = latestDialog();
        waitFor(() -> !loading.isShowing());
        return screen;
    }

    protected static File place(String folder, String... names) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
        dir.mkdirs();
        for (String name : names) {
            // Each file holds its own name, so a saved copy matches only its own original.
            Files.write(new File(dir, name).toPath(), name.getBytes());
        }
        return dir;
    }

    // The folder's videos (.mp4) or images (.jpg), in the order the app lists them.
    protected static List<String> files(File dir, boolean videos) {
        List<String> names = new ArrayList<>();
        for (File file : dir.listFiles()) {
            if (file.getName().contains(videos ? ".mp4" : ".jpg")) {
                names.add(file.getName());
            }
        }
        return names;
    }

    // Taps a row of the list and returns the screen it opens.
    protected <T extends Activity> T open(Activity list, int id, int position) {
        clickItem(list.findViewById(id), position);
        // Leaves time for the tap to start the next screen.
        idleFor(1000);
        T opened = next(list);
        idle();
        return opened;
    }

    // Swipes the screen's pager to a page and returns the page shown.
    protected View swipe(Activity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.vp_slider);
        // Without animation, the page is in place after one idle.
        pager.setCurrentItem(position, false);
        idle();
        return page(pager);
    }

    protected static View page(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page shown is the child whose left edge equals the pager's scroll position.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shown");
    }

    protected static Uri stream(Intent intent) {
        return intent.getParcelableExtra(Intent.EXTRA_STREAM);
    }

    // The content URI that the app's FileProvider gives a file in the device's storage.
    protected static Uri provider(File dir, String name) {
        // The path below the storage root follows "external". For example, root +
        // /HDVideoStatus/a.jpg becomes …/external/HDVideoStatus/a.jpg.
        return Uri.parse("content://com.garterix.scratch.realcashmoneyguru.provider/external"
                + new File(dir, name).getPath().substring(Environment.getExternalStorageDirectory().getPath().length()));
    }
}
