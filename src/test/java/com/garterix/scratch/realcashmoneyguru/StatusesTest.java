/*
 * Checks the status screen that lists images and videos found in the device's status folders.
 * Files are placed in storage, the screen is opened, and its two lists are counted. Single items
 * are then opened in their pager viewers to share, send and save them. Saving copies the file byte
 * for byte into `HDVideoStatus` and shows a toast. A second test uses the business-app folder and
 * makes unresolvable launches fail. A third test shows both no-data views when there are no
 * statuses.
 */
package com.garterix.scratch.realcashmoneyguru;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garterix.scratch.realcashmoneyguru.ui.ImageViewActivity_sb;
import com.garterix.scratch.realcashmoneyguru.ui.MusicStatusActivity_sb;
import com.garterix.scratch.realcashmoneyguru.ui.VideoActivity_sb;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

// J12: WhatsApp statuses from the device's status folder, viewed, shared and saved to /HDVideoStatus/.
public class StatusesTest extends StatusHost {

    @Test
    public void statusImagesAndVideosAreSharedAndSavedFromTheDashboard() throws Exception {
        // `.nomedia` is neither `.jpg` nor `.mp4`, so it is left out, leaving two images and two
        // videos.
        File statuses = place("WhatsApp/Media/.Statuses", "a.jpg", "c.jpg", "b.mp4", "d.mp4", ".nomedia");
        List<String> images = files(statuses, false), videos = files(statuses, true);
        MusicStatusActivity_sb status = videoScreenButton(R.id.ll_bottom_status);
        assertEquals(2, count(status, R.id.rv_whatsappimg));
        assertEquals(2, count(status, R.id.rv_whatsappdownloads));
        assertFalse(describe(status).contains("No record found"));

        ImageViewActivity_sb image = open(status, R.id.rv_whatsappimg, 0);
        View page = swipe(image, 1);
        tap(page.findViewById(R.id.iv_send));
        // Share goes through a chooser, whose inner intent streams the provider URI of the image
        // on page 1.
        assertEquals(provider(statuses, images.get(1)), stream(shadowOf(image).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)));
        tap(page.findViewById(R.id.iv_whatsapp));
        Intent whatsapp = shadowOf(image).getNextStartedActivity();
        // The send intent is pinned to one package and streams the same provider URI.
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertEquals(provider(statuses, images.get(1)), stream(whatsapp));
        tap(page.findViewById(R.id.iv_save));
        assertSaved(statuses, images.get(1));

        VideoActivity_sb player = open(status, R.id.rv_whatsappdownloads, 1);
        VideoView shown = page(player.findViewById(R.id.vp_slider)).findViewById(R.id.vv_status);
        // The player is given the raw file path, not a provider URI.
        assertEquals(new File(statuses, videos.get(1)).getPath(), shadowOf(shown).getVideoURIString());
        assertEquals(ShadowVideoView.START, shadowOf(shown).getCurrentVideoState());
        // Swiping to page 0 starts that page's video and pauses the one shown before.
        page = swipe(player, 0);
        assertEquals(ShadowVideoView.START, shadowOf((VideoView) page.findViewById(R.id.vv_status)).getCurrentVideoState());
        assertEquals(ShadowVideoView.PAUSE, shadowOf(shown).getCurrentVideoState());
        tap(page.findViewById(R.id.iv_send));
        Intent shared = shadowOf(player).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(provider(statuses, videos.get(0)), stream(shared));
        // A shared video is typed as any video.
        assertEquals("video/*", shared.getType());
        tap(page.findViewById(R.id.iv_whatsapp));
        assertEquals(provider(statuses, videos.get(0)), stream(shadowOf(player).getNextStartedActivity()));
        tap(page.findViewById(R.id.iv_save));
        assertSaved(statuses, videos.get(0));
    }

    @Test
    public void aWhatsAppBusinessUserSeesItsStatusesAndIsToldWhatsAppIsMissing() throws Exception {
        File statuses = place("WhatsApp Business/Media/.Statuses", "a.jpg", "b.mp4");
        // Started straight from an intent, the screen still finds statuses under the business-app
        // folder.
        MusicStatusActivity_sb status = loaded(start(new Intent(context, MusicStatusActivity_sb.class)));
        assertEquals(1, count(status, R.id.rv_whatsappimg));
        assertEquals(1, count(status, R.id.rv_whatsappdownloads));
        VideoActivity_sb player = open(status, R.id.rv_whatsappdownloads, 0);
        // With one video in the folder, the player's pager holds a single page.
        assertEquals(1, ((ViewPager) player.findViewById(R.id.vp_slider)).getAdapter().getCount());

        ImageViewActivity_sb image = open(status, R.id.rv_whatsappimg, 0);
        View page = swipe(image, 0);
        // From here on, starting an activity that nothing resolves fails. The send button catches
        // the failure and shows a toast starting with "exception".
        shadowOf((Application) context).checkActivities(true);
        tap(page.findViewById(R.id.iv_whatsapp));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("exception"));
        tap(page.findViewById(R.id.iv_save));
        // Saving does not depend on the messaging app, so it still succeeds.
        assertSaved(statuses, "a.jpg");
    }

    @Test
    public void withoutStatusesBothListsShowTheNoDataView() {
        MusicStatusActivity_sb status = loaded(start(new Intent(context, MusicStatusActivity_sb.class)));
        // With no statuses, each list is hidden and its no-data view is shown in its place.
        assertEquals(View.VISIBLE, status.findViewById(R.id.rl_no_cat).getVisibility());
        assertEquals(View.GONE, status.findViewById(R.id.rv_whatsappimg).getVisibility());
        assertEquals(View.VISIBLE, status.findViewById(R.id.rl_no_video).getVisibility());
        assertEquals(View.GONE, status.findViewById(R.id.rv_whatsappdownloads).getVisibility());
    }

    private static int count(Activity activity, int list) {
        return ((RecyclerView) activity.findViewById(list)).getAdapter().getItemCount();
    }

    /**
     * Checks the save toast, then compares the source file's bytes with those of the copy under
     * `HDVideoStatus/` in external storage.
     */
    private static void assertSaved(File from, String name) throws Exception {
        assertToast("Save Successfully");
        assertArrayEquals(Files.readAllBytes(new File(from, name).toPath()),
                Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "HDVideoStatus/" + name).toPath()));
    }
}
