/*
 * Drives the dashboard as a signed-in user, from the launcher through the splash, against the
 * local server. The tests cover the tiles and their targets, the drawer actions, and storage
 * permission denial. They also cover logout, the one-time welcome reward, and forced logout for
 * unknown or blocked users or a stopped server. The last case is the offline retry panel. reopen
 * stores a session and the isLogin flag so that the splash routes straight to MainActivity_sb, and
 * assertLogsOut waits for the dashboard to finish and open the login screen.
 */
package com.garterix.scratch.realcashmoneyguru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garterix.scratch.realcashmoneyguru.model.HistoryItem;
import com.garterix.scratch.realcashmoneyguru.ui.*;
import com.garterix.scratch.realcashmoneyguru.utils.AppConstants;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

public class DashboardTest extends AppHost {

    @Test
    public void dashboardShowsCoinsTheirRupeesAndPlaysLeftAndItsTilesOpenTheirScreens() {
        MainActivity_sb main = dashboard("ravi@example.com");
        // The seeded user's 5400 coins show as 54.0, which is 100 coins per rupee.
        assertEquals("5400", text(main.findViewById(R.id.txt_coin)));
        assertEquals("54.0", text(main.findViewById(R.id.txt_spin)));
        RecyclerView tiles = main.findViewById(R.id.rv_menu);
        // Only the first four tiles carry a plays-left badge, so the badge is checked only while i
        // < 4.
        String[] playsLeft = {"3", "2", "4", "5"};
        Class<?>[] screens = {SpinbyEarnActivity_sb.class, GiftCardActivity_sb.class, MusicbitiMainactivity_sb.class,
                PlayandEarnActivity_sb.class, AppEarnActivity_sb.class, ReferandEarnActivity_sb.class, RedeemActivity_sb.class,
                LeaderBoardActivity_sb.class, DailyRewardActivity_sb.class, HistoryActivity_sb.class, PurchaseActivity_sb.class,
                WebUrlActivity_sb.class};
        for (int i = 0; i < screens.length; i++) {
            // Scrolling first makes the row at position i exist before it is laid out and clicked.
            tiles.scrollToPosition(i);
            clickItem(tiles, i);
            if (i < playsLeft.length) {
                // The badge is read from the row's view holder after the click, before the 800 ms
                // delay runs.
                assertEquals(playsLeft[i], text(tiles.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.txt_limit)));
            }
            idleFor(800);
            // Tiles 6 (redeem) and 7 (leaderboard) first show a dialog, and their screen opens
            // only once it is accepted.
            if (i == 6 || i == 7) {
                click(latestDialog().findViewById(R.id.txt_accept));
            }
            assertEquals(screens[i].getName(), opened(main));
        }
    }

    @Test
    public void drawerItemsDoWhatTheySay() {
        MainActivity_sb main = dashboard("asha@example.com");
        click(main.findViewById(R.id.ll_help));
        assertEquals(SupportActivity_sb.class.getName(), opened(main));
        // Each idle lets the previous action settle before the next drawer item is tapped, and
        // opened() takes the started intent, so each check sees only its own screen.
        idle();
        click(main.findViewById(R.id.ll_rates));
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + context.getPackageName(), rate.getDataString());
        idle();
        click(main.findViewById(R.id.ll_share));
        // Share asks for permissions first. The chooser intent started after the grant wraps the
        // share intent in EXTRA_INTENT.
        allowRequestedPermissions(main);
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("ASHA2024"));
        idle();
        click(main.findViewById(R.id.ll_setting));
        assertEquals(SettingActivity_sb.class.getName(), opened(main));
        idle();
        click(main.findViewById(R.id.txt_dailyReward));
        assertEquals(DailyRewardActivity_sb.class.getName(), opened(main));
        idle();
        click(main.findViewById(R.id.ll_download));
        allowRequestedPermissions(main);
        // The download screen opens after the app's 800 ms delay that follows the permission
        // grant.
        idleFor(800);
        assertEquals(Albumactivity_music_sb.class.getName(), opened(main));
        idle();
        click(main.findViewById(R.id.ll_language));
        LanguageActivity_sb language = next(main);
        // Position 1 is the second language in the list (Hindi in FirstLaunchTest). Choosing it
        // finishes the list with a result.
        clickItem(language.findViewById(R.id.rv_language), 1);
        assertTrue(language.isFinishing());
        // The result is handed to the dashboard by hand; the dashboard then stores index 1 and
        // restarts itself, which is why it is finishing with a new MainActivity_sb started.
        shadowOf(main).receiveResult(language.getIntent(), shadowOf(language).getResultCode(), shadowOf(language).getResultIntent());
        assertEquals(1, prefs().getIntOrOne(AppConstants.languageSelectedKey));
        assertEquals(MainActivity_sb.class.getName(), opened(main));
        assertTrue(main.isFinishing());
    }

    @Test
    public void aDeniedStoragePermissionIsNotAskedForAgain() {
        MainActivity_sb main = dashboard("asha@example.com");
        click(main.findViewById(R.id.ll_download));
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // Both permissions are answered as denied, matching the two-entry arrays used in
        // allowRequestedPermissions.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // The same request object means the denial led to no new permission request, only the
        // toast.
        assertSame(request, shadowOf(main).getLastRequestedPermission());
        assertToast("Please allow permission and try again");
    }

    @Test
    public void logoutEndsTheSessionAtTheLoginScreen() {
        MainActivity_sb main = dashboard("asha@example.com");
        click(main.findViewById(R.id.ll_logout));
        assertLogsOut(main);
        assertFalse(loggedIn());
    }

    @Test
    public void newUserClaimsTheOneTimeWelcomeRewardOnTheServerAndInTheHistory() {
        // A new email gets the referral-code screen after sign-in. Skipping it uses tap because of
        // the 800 ms delay.
        ReferralCodeActivity_sb referral = signIn(account("New User", "new.user@example.com"));
        tap(referral.findViewById(R.id.txt_skip));
        MainActivity_sb main = next(referral);
        // The dialog is waited for until it has a txt_info view, which tells the reward dialog
        // apart from the progress dialog.
        waitFor(() -> latestDialog() != null && latestDialog().isShowing() && latestDialog().findViewById(R.id.txt_info) != null);
        Dialog welcome = latestDialog();
        assertEquals("You won 50 token..!!!", info(welcome));
        click(welcome.findViewById(R.id.txt_more));
        // The coin count reaches 150 only after the claim goes through on the server.
        waitFor(() -> "150".equals(text(main.findViewById(R.id.txt_coin))));
        // rewardStatus "1" in the in-memory record marks the welcome reward as taken.
        assertEquals("1", AppConstants.userDetails.data.get(0).rewardStatus);
        List<HistoryItem> history = history();
        // The newest history row is the last one, and it reads "Start Reward 50".
        HistoryItem reward = history.get(history.size() - 1);
        assertEquals("Start Reward 50", reward.operation + " " + reward.amount);
    }

    @Test
    public void dashboardLogsOutAUserUnknownToTheServerOrBlockedSinceSignInOrWhenTheServerIsDown() {
        dashboard("asha@example.com");
        // The stored session JSON is reused with its user_id swapped: "99" is unknown to the
        // server and "4" is blocked there.
        String session = prefs().getString("userdetails");
        assertLogsOut(reopen(session.replace("\"user_id\":\"1\"", "\"user_id\":\"99\"")));
        assertFalse(loggedIn());
        MainActivity_sb blocked = reopen(session.replace("\"user_id\":\"1\"", "\"user_id\":\"4\""));
        // A blocked user sees a dialog first, and logout follows only after its button is tapped.
        waitFor(() -> latestDialog().isShowing() && latestDialog().findViewById(R.id.txt_more) != null);
        click(latestDialog().findViewById(R.id.txt_more));
        assertLogsOut(blocked);
        assertFalse(loggedIn());
        // With the server stopped, the untouched session must also end at the login screen.
        stopServer();
        assertLogsOut(reopen(session));
    }

    @Test
    public void dashboardWithoutNetworkShowsRetryWhichLoadsItOnceConnected() {
        dashboard("asha@example.com");
        setNetwork(false);
        // The app is reopened offline, so the dashboard shows the retry panel instead of its data.
        MainActivity_sb main = reopen(prefs().getString("userdetails"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_no_internet).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_data).getVisibility());
        setNetwork(true);
        click(main.findViewById(R.id.txt_network));
        // After reconnecting, retry loads the user's data: 12500 coins shown as 125.0.
        waitFor(() -> "125.0".equals(text(main.findViewById(R.id.txt_spin))));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_data).getVisibility());
    }

    // The app opened again from the launcher with the given stored session.
    private MainActivity_sb reopen(String session) {
        // Writes the session and login flag that the splash and dashboard read. The language flag
        // is already set by the earlier sign-in, so the splash opens MainActivity_sb.
        prefs().putString("userdetails", session);
        prefs().putBoolean("isLogin", true);
        return launchPastSplash();
    }

    private void assertLogsOut(MainActivity_sb main) {
        // Logout paths may wait on the server, so this polls until the dashboard is finishing and
        // then checks that the login screen was started.
        waitFor(main::isFinishing);
        assertEquals(LoginActivity_sb.class.getName(), opened(main));
    }

    private static void allowRequestedPermissions(MainActivity_sb main) {
        // Grants the permissions in the shadow as well as reporting them granted, so that later
        // permission checks pass too.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        shadowOf(main).grantPermissions(request.requestedPermissions);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
    }

    private boolean loggedIn() {
        return prefs().getBoolean("isLogin");
    }
}
