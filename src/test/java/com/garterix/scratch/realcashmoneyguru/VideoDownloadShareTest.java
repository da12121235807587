/*
 * Checks the download and share buttons of the video player screen against the server. A download
 * writes the served bytes into the MusicBit folder and reports progress, and a second download is
 * refused. Each share button sends the file to its app or to a chooser, and with no network
 * neither button saves anything.
 */
package com.garterix.scratch.realcashmoneyguru;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.garterix.scratch.realcashmoneyguru.ui.Videoplaymusicactiivty_sb;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import stubs.StubSettings;

public class VideoDownloadShareTest extends VideoHost {

    @Test
    public void downloadSavesTheVideoIntoTheAppsFolderShowingItsProgress() throws Exception {
        Videoplaymusicactiivty_sb play = play(videoScreen("asha@example.com"), 0);
        tap(play.findViewById(R.id.img_download));
        waitFor(() -> "Video Downloaded Successfully".equals(ShadowToast.getTextOfLatestToast()));
        // The file is compared with the bytes fetched directly from the server, so a truncated or
        // altered file fails.
        assertArrayEquals(served("files/video1.mp4"), Files.readAllBytes(new File(appFolder(), "video1.mp4").toPath()));
        assertEquals(100, ((NumberProgressBar) play.findViewById(R.id.downloadPro)).getProgress());
        assertEquals(View.GONE, play.findViewById(R.id.llProgress).getVisibility());
        // The file now exists, so a second tap must only show the message.
        tap(play.findViewById(R.id.img_download));
        assertToast("Video is already downloaded");
    }

    @Test
    public void shareSendsTheDownloadedVideoToWhatsappFacebookInstagramOrTheChooser() {
        Videoplaymusicactiivty_sb play = play(videoScreen("asha@example.com"), 0);
        int[] buttons = {R.id.img_whatsapp, R.id.img_facebook, R.id.img_instagram, R.id.img_share};
        // null marks the generic share button, whose intent names no package; shared() takes that
        // intent out of the chooser.
        String[] apps = {"com.whatsapp", "com.facebook.katana", "com.instagram.android", null};
        for (int i = 0; i < buttons.length; i++) {
            tap(play.findViewById(buttons[i]));
            Intent share = shared(play);
            assertEquals(apps[i], share.getPackage());
            // The name and size are read through the content URI, as the receiving app would read
            // them; 4096 is the size expected for the served video1.mp4.
            assertEquals("video1.mp4 4096", sharedFile(share));
        }
    }

    @Test
    public void withoutNetworkDownloadAndShareAskForInternetAndSaveNothing() {
        Videoplaymusicactiivty_sb play = play(videoScreen("asha@example.com"), 0);
        setNetwork(false);
        for (int button : new int[]{R.id.img_download, R.id.img_whatsapp}) {
            // Clearing the toasts makes the assertion see only this tap's message.
            ShadowToast.reset();
            tap(play.findViewById(button));
            assertToast("Please start internet");
        }
        assertFalse(new File(appFolder(), "video1.mp4").exists());
    }

    private static byte[] served(String path) throws IOException {
        try (InputStream in = new URL(StubSettings.database().optJSONObject("Spinnerbhai_ads").optString("video_base_url") + path).openStream()) {
            return in.readAllBytes();
        }
    }
}
