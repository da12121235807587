/*
 * Checks the saved-statuses screen, which has an images tab and a videos tab. Files are written
 * straight into the status folder of external storage, and the screen is opened through the
 * dashboard's video screen. The first test works through the image viewer's share, send and delete
 * buttons, one page at a time, then switches tabs and plays a video. The second checks that a
 * video is removed only after a positive answer, and that each empty tab shows its own no-data
 * view.
 */
package com.garterix.scratch.realcashmoneyguru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garterix.scratch.realcashmoneyguru.ui.SavedStatusActivity_sb;
import com.garterix.scratch.realcashmoneyguru.ui.SavedVideoPlayactivity_sb;
import com.garterix.scratch.realcashmoneyguru.ui.SavedWAImageActivity_sb;
import com.garterix.scratch.realcashmoneyguru.utils.AppConstants;

import org.junit.Test;

import java.io.File;
import java.util.List;

// J13: the statuses saved in /HDVideoStatus/, in an images tab and a videos tab; viewed, shared, played and deleted.
public class SavedStatusesTest extends StatusHost {

    @Test
    public void savedImagesAreSharedAndDeletedAndSavedVideosPlay() throws Exception {
        // Each file's bytes are its own name. The two `.jpg` files are the images; `b.mp4` is the
        // only video.
        File saved = place("HDVideoStatus", "a.jpg", "c.jpg", "b.mp4");
        // The image names come back in the app's listing order, so `images.get(1)` is the file on
        // pager page 1.
        List<String> images = files(saved, false);
        SavedStatusActivity_sb tabs = videoScreenButton(R.id.ll_bottom_saved_status);
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.ll_image).getVisibility());
        assertEquals(View.GONE, tabs.findViewById(R.id.ll_video).getVisibility());
        // Only the two images are listed in the images tab, which is the one shown first.
        assertEquals(2, ((RecyclerView) tabs.findViewById(R.id.rv_images)).getAdapter().getItemCount());

        SavedWAImageActivity_sb image = open(tabs, R.id.rv_images, 0);
        View page = swipe(image, 1);
        tap(page.findViewById(R.id.iv_send));
        // Share wraps its target in a chooser. The inner intent's stream is the FileProvider
        // content URI of the image on page 1.
        assertEquals(provider(saved, images.get(1)), stream(shadowOf(image).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)));
        tap(page.findViewById(R.id.iv_whatsapp));
        // The send button starts its intent directly, with the same content URI as its stream.
        assertEquals(provider(saved, images.get(1)), stream(shadowOf(image).getNextStartedActivity()));
        tap(page.findViewById(R.id.iv_delete));
        assertToast("Image Deleted Successfully");
        // Delete needs no confirmation in the image viewer: the file is gone at once.
        assertFalse(new File(saved, images.get(1)).exists());
        ViewPager pager = image.findViewById(R.id.vp_slider);
        // The pager drops the deleted page and keeps the one image left.
        assertEquals(1, pager.getAdapter().getCount());
        tap(page(pager).findViewById(R.id.iv_delete));
        assertFalse(new File(saved, images.get(0)).exists());
        // Deleting the last remaining image closes the viewer.
        assertTrue(image.isFinishing());

        tap(tabs.findViewById(R.id.txt_videos));
        assertEquals(View.GONE, tabs.findViewById(R.id.ll_image).getVisibility());
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.ll_video).getVisibility());
        SavedVideoPlayactivity_sb player = open(tabs, R.id.rv_videos, 0);
        assertEquals("Whatsapp status video", text(player.findViewById(R.id.txt_title)));
        // Opening a saved video stores that file's full path in the static
        // `AppConstants.downloadPath`.
        assertEquals(new File(saved, "b.mp4").getPath(), AppConstants.downloadPath);
    }

    @Test
    public void aSavedVideoIsDeletedOnlyAfterYesAndEmptyTabsShowTheirNoDataView() throws Exception {
        File saved = place("HDVideoStatus", "b.mp4");
        // The screen is started straight from an intent, not through the dashboard.
        SavedStatusActivity_sb tabs = loaded(start(new Intent(context, SavedStatusActivity_sb.class)));
        // With no images in the folder, the images tab shows its no-data view.
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.ll_no_internet).getVisibility());
        RecyclerView videos = tabs.findViewById(R.id.rv_videos);
        // A negative answer keeps both the file and its row.
        deleteFirst(videos, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(new File(saved, "b.mp4").exists());
        assertEquals(1, videos.getAdapter().getItemCount());
        deleteFirst(videos, DialogInterface.BUTTON_POSITIVE);
        assertToast("Video Deleted Successfully");
        assertFalse(new File(saved, "b.mp4").exists());
        assertEquals(0, videos.getAdapter().getItemCount());
        // The videos tab's no-data view appears once its last row is deleted.
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.ll_no_internet_two).getVisibility());
    }

    /**
     * Taps the delete icon of the first row, then the given button of the confirmation dialog that
     * the tap opens.
     */
    private void deleteFirst(RecyclerView list, int answer) {
        tap(row(list, 0).findViewById(R.id.imgDelete));
        tap(((AlertDialog) latestDialog()).getButton(answer));
    }
}
