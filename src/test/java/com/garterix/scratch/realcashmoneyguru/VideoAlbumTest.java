/*
 * Checks the album screen, which lists the videos in the app's folder. A video is downloaded from
 * the player, then opened, shared and deleted from the album. A second test writes a file straight
 * into the folder and checks that its player keeps the position across pause and resume. A third
 * shows the no-data view when nothing in the folder qualifies. The album is reached either from
 * the video screen's bottom bar or from the dashboard drawer.
 */
package com.garterix.scratch.realcashmoneyguru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.garterix.scratch.realcashmoneyguru.ui.Albumactivity_music_sb;
import com.garterix.scratch.realcashmoneyguru.ui.MainActivity_sb;
import com.garterix.scratch.realcashmoneyguru.ui.MusicbitiMainactivity_sb;
import com.garterix.scratch.realcashmoneyguru.ui.SavedVideoPlayactivity_sb;
import com.garterix.scratch.realcashmoneyguru.ui.Videoplaymusicactiivty_sb;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class VideoAlbumTest extends VideoHost {

    @Test
    public void albumListsTheDownloadedVideoThatPlaysSharesAndIsDeletedAfterConfirmation() {
        MusicbitiMainactivity_sb videos = videoScreen("asha@example.com");
        Videoplaymusicactiivty_sb play = play(videos, 0);
        tap(play.findViewById(R.id.img_download));
        // The download ends when its success toast appears, so the test waits for that text.
        waitFor(() -> "Video Downloaded Successfully".equals(ShadowToast.getTextOfLatestToast()));
        click(play.findViewById(R.id.iv_back));
        tap(videos.findViewById(R.id.ll_bottom_album));
        Albumactivity_music_sb album = next(videos);
        RecyclerView list = album.findViewById(R.id.rv_mycreation);
        // `shown` gives the list's visible text: one row holding the downloaded file.
        assertEquals("  video1.mp4\n", shown(list));

        clickItem(list, 0);
        SavedVideoPlayactivity_sb saved = next(album);
        assertEquals("video1.mp4", text(saved.findViewById(R.id.txt_title)));
        tap(saved.findViewById(R.id.img_share));
        // The shared file's name and size: the download left 4096 bytes.
        assertEquals("video1.mp4 4096", sharedFile(shared(saved)));

        // The row's own share button shares the same file as the player does.
        click(row(list, 0).findViewById(R.id.imgShare));
        assertEquals("video1.mp4 4096", sharedFile(shared(album)));

        click(row(list, 0).findViewById(R.id.imgDelete));
        AlertDialog confirm = (AlertDialog) latestDialog();
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        // Idling after the positive answer lets the deletion and the list refresh run.
        idle();
        assertFalse(new File(appFolder(), "video1.mp4").exists());
        assertEquals("", shown(list));
        // Once the last row is gone, the no-data view appears.
        assertEquals(View.VISIBLE, album.findViewById(R.id.rl_nodata).getVisibility());
    }

    @Test
    public void aVideoNamedWithASpacePlaysOnFromWhereItWasPausedAndShares() throws IOException {
        appFolder().mkdirs();
        // A 4096-byte file whose name contains a space, written straight into the app folder.
        try (FileOutputStream video = new FileOutputStream(new File(appFolder(), "my video.mp4"))) {
            video.write(new byte[4096]);
        }
        Albumactivity_music_sb album = albumFromTheDrawer();
        clickItem(album.findViewById(R.id.rv_mycreation), 0);
        SavedVideoPlayactivity_sb saved = next(album);
        assertEquals("my video.mp4", text(saved.findViewById(R.id.txt_title)));
        ((SimpleExoPlayer) ((PlayerView) saved.findViewById(R.id.player_view)).getPlayer()).seekTo(600);
        // Pause and resume are driven through instrumentation on the running player screen. The
        // position sought to, 600 ms, must survive the pair.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(saved);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(saved);
        assertEquals(600, ((SimpleExoPlayer) ((PlayerView) saved.findViewById(R.id.player_view)).getPlayer()).getCurrentPosition());
        tap(saved.findViewById(R.id.img_share));
        // The space in the file name survives sharing.
        assertEquals("my video.mp4 4096", sharedFile(shared(saved)));
    }

    @Test
    public void albumOfAFolderWithoutVideosShowsTheNoDataView() throws IOException {
        appFolder().mkdirs();
        // Neither a `.txt` file nor a 100-byte `.mp4` gets a row, so the album shows its no-data
        // view instead of its data view.
        try (FileOutputStream notes = new FileOutputStream(new File(appFolder(), "notes.txt"));
             FileOutputStream stub = new FileOutputStream(new File(appFolder(), "broken.mp4"))) {
            notes.write(new byte[2048]);
            stub.write(new byte[100]);
        }
        Albumactivity_music_sb album = albumFromTheDrawer();
        assertEquals(View.VISIBLE, album.findViewById(R.id.rl_nodata).getVisibility());
        assertEquals(View.GONE, album.findViewById(R.id.rl_data).getVisibility());
    }

    private Albumactivity_music_sb albumFromTheDrawer() {
        MainActivity_sb main = dashboard("asha@example.com");
        // Opens the dashboard drawer. The `idle` that follows lets it open before its download
        // item is tapped.
        click(main.findViewById(R.id.img_left));
        idle();
        tap(main.findViewById(R.id.ll_download));
        return next(main);
    }
}
