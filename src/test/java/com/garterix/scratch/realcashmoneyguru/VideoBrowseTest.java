/*
 * Drives the video screen, opened as dashboard tile 2, and checks its category and video lists,
 * its no-internet panel and retry, the live Volley threads across category switches, and a storage
 * permission refused twice. VideoHost's @Before grants storage first, so the permission test
 * denies it again before the screen opens.
 */
package com.garterix.scratch.realcashmoneyguru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garterix.scratch.realcashmoneyguru.ui.MainActivity_sb;
import com.garterix.scratch.realcashmoneyguru.ui.MusicbitiMainactivity_sb;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class VideoBrowseTest extends VideoHost {

    @Test
    public void videoTileShowsTheServersCategoriesAndTheVideosOfTheOneTapped() {
        MusicbitiMainactivity_sb videos = videoScreen("asha@example.com");
        RecyclerView categories = videos.findViewById(R.id.categoryRecyclerView);
        RecyclerView list = videos.findViewById(R.id.categoryVideoRecyclerview);
        // Categories appear in the order the server sends them, and the first category's videos
        // are listed before any tap.
        assertEquals("  Love\n  Sad\n  Funny\n", shown(categories));
        assertEquals("  Love Song One\n  Love Song Two\n", shown(list));
        clickItem(categories, 1);
        // The new list arrives asynchronously after the tap, so the test polls until a "Sad" title
        // shows before checking the whole list.
        waitFor(() -> shown(list).contains("Sad"));
        assertEquals("  Sad Song One\n  Sad Song Two\n", shown(list));
    }

    @Test
    public void withoutNetworkTheVideoScreenShowsNoInternetUntilRetriedOnline() {
        MainActivity_sb main = dashboard("asha@example.com");
        setNetwork(false);
        MusicbitiMainactivity_sb videos = openTile(main, 2);
        assertEquals(View.VISIBLE, videos.findViewById(R.id.ll_no_internet).getVisibility());
        assertEquals(View.GONE, videos.findViewById(R.id.ll_data).getVisibility());
        setNetwork(true);
        click(videos.findViewById(R.id.txt_network));
        waitFor(() -> shown(videos.findViewById(R.id.categoryVideoRecyclerview)).contains("Love Song One"));
        assertEquals(View.GONE, videos.findViewById(R.id.ll_no_internet).getVisibility());
    }

    @Test
    public void switchingCategoriesStartsNoNewRequestThreads() {
        MusicbitiMainactivity_sb videos = videoScreen("asha@example.com");
        RecyclerView categories = videos.findViewById(R.id.categoryRecyclerView);
        long threads = volleyThreads();
        clickItem(categories, 1);
        waitFor(() -> shown(videos.findViewById(R.id.categoryVideoRecyclerview)).contains("Sad"));
        clickItem(categories, 2);
        waitFor(() -> shown(videos.findViewById(R.id.categoryVideoRecyclerview)).contains("Funny"));
        // The baseline was taken after the first load had finished. Equal counts mean two category
        // switches left no extra Volley threads alive, as a request queue started on each tap
        // would.
        assertEquals(threads, volleyThreads());
    }

    @Test
    public void storageDeniedForGoodIsNotAskedForAgain() {
        shadowOf((Application) context).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MusicbitiMainactivity_sb videos = videoScreen("asha@example.com");
        ShadowActivity.PermissionsRequest request = shadowOf(videos).getLastRequestedPermission();
        videos.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // assertSame holds only if no new request was recorded after both permissions were
        // answered as denied, that is, the screen did not ask again.
        assertSame(request, shadowOf(videos).getLastRequestedPermission());
    }

    private static long volleyThreads() {
        // Volley's dispatcher threads are Thread subclasses in the com.android.volley package, so
        // filtering the live threads by class name counts them.
        return Thread.getAllStackTraces().keySet().stream().filter(thread -> thread.getClass().getName().startsWith("com.android.volley.")).count();
    }
}
