/*
 * Test of the install-apps screen, opened as tile 4, for seeded user 1 against the stub server
 * that EarnHost provides. A row's install link opens the app's store page. Claiming its coins is
 * refused until the package manager reports the app installed; the coins are then paid once
 * through the reward dialog, and a repeat claim is refused.
 */
package com.garterix.scratch.realcashmoneyguru;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garterix.scratch.realcashmoneyguru.ui.AppEarnActivity_sb;

import org.junit.Test;

public class InstallAppsTest extends EarnHost {

    @Test
    public void anInstalledAppsCoinsArePaidOnceAndAnAppNotInstalledIsRefused() {
        AppEarnActivity_sb apps = openTile(dashboard("asha@example.com"), 4);
        RecyclerView list = apps.findViewById(R.id.rv_apps);
        // The rows load from the server in the background, so the test waits until all three are
        // bound before reading row 0.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        View wordQuiz = row(list, 0);
        assertEquals("Word Quiz", text(wordQuiz.findViewById(R.id.txt_appName)));
        assertEquals("100 Coins", text(wordQuiz.findViewById(R.id.txt_coins)));

        click(wordQuiz.findViewById(R.id.txt_installnow));
        Intent store = shadowOf(apps).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.wordquiz", store.getDataString());

        click(wordQuiz.findViewById(R.id.txt_getcoin));
        assertToast("Install and open the app first to get the coins");
        // The refused claim never reaches the balance, which stays at the starting 12500.
        assertEquals(12500, serverUser("1").coin);

        // Robolectric's shadow package manager installs a fake package under the same name as in
        // the store link, which is the name the claim looks for.
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.wordquiz";
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = installed.packageName;
        shadowOf(apps.getPackageManager()).installPackage(installed);
        click(wordQuiz.findViewById(R.id.txt_getcoin));
        // The claim goes to the server behind a loading dialog; once that dialog closes, the
        // reward dialog is the latest one.
        waitFor(() -> !apps.loadingDialog.isShowing());
        Dialog reward = latestDialog();
        assertEquals("You won 100 coins", info(reward));
        claim(reward);
        // 12500 + 100 = 12600, both on screen and on the server, with a matching history row.
        assertEquals("12600", text(apps.findViewById(R.id.txt_coin)));
        assertEquals(12600, serverUser("1").coin);
        assertHistory("App Install Reward", "100");

        // A second claim for the same app is refused after a server round trip, and the balance
        // stays at 12600.
        click(wordQuiz.findViewById(R.id.txt_getcoin));
        waitFor(() -> !apps.loadingDialog.isShowing());
        assertToast("This app is already installed");
        assertEquals(12600, serverUser("1").coin);
    }
}
