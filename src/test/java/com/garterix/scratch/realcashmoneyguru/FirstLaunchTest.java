/*
 * Follows a user's first launches. Picking Hindi from the language list stores the choice and
 * leads to login. A later launch skips the list, and the privacy dialog and dashboard show Hindi
 * text until the drawer switches back to English. A second test shows that a logged-in user goes
 * from the splash straight to the dashboard, with coins loaded even after the in-memory user
 * record is cleared.
 */
package com.garterix.scratch.realcashmoneyguru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.CheckBox;

import com.garterix.scratch.realcashmoneyguru.ui.LanguageActivity_sb;
import com.garterix.scratch.realcashmoneyguru.ui.LoginActivity_sb;
import com.garterix.scratch.realcashmoneyguru.ui.MainActivity_sb;
import com.garterix.scratch.realcashmoneyguru.utils.AppConstants;

import org.junit.Test;

import stubs.StubSettings;

public class FirstLaunchTest extends AppHost {

    @Test
    public void choosingHindiShowsLoginAndTheDashboardInHindiUntilTheDrawerTurnsItBackToEnglish() {
        LanguageActivity_sb language = launchPastSplash();
        // Position 1 chooses Hindi; the stored language index becomes 1 and islangSele becomes
        // true, the flag the splash checks first.
        clickItem(language.findViewById(R.id.rv_language), 1);
        assertEquals(LoginActivity_sb.class, next(language).getClass());
        assertTrue(prefs().getBoolean("islangSele"));
        assertEquals(1, prefs().getIntOrOne(AppConstants.languageSelectedKey));

        StubSettings.setAccount(account("Asha", "asha@example.com"));
        // islangSele is now true and isLogin is false, so the splash opens LoginActivity_sb
        // directly.
        LoginActivity_sb login = launchPastSplash(); // later launches skip the list
        idle();
        Dialog privacy = latestDialog();
        // The accept button's text shows the chosen language already applies to the privacy
        // dialog.
        assertEquals("स्वीकार करें", text(privacy.findViewById(R.id.txt_accept)));
        ((CheckBox) privacy.findViewById(R.id.cb_privacy)).setChecked(true);
        click(privacy.findViewById(R.id.txt_accept));
        google(login);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity_sb main = next(login);
        assertEquals("दैनिक इनाम", text(main.findViewById(R.id.txt_dailyReward)));

        click(main.findViewById(R.id.ll_language));
        LanguageActivity_sb again = next(main);
        // Position 0 chooses English again; handing its result to the dashboard makes it start a
        // new dashboard in English.
        clickItem(again.findViewById(R.id.rv_language), 0);
        shadowOf(main).receiveResult(again.getIntent(), shadowOf(again).getResultCode(), shadowOf(again).getResultIntent());
        MainActivity_sb restarted = next(main);
        assertEquals("Daily Reward", text(restarted.findViewById(R.id.txt_dailyReward)));
    }

    @Test
    public void aLoggedInUserLaunchesStraightToTheDashboard() {
        signIn(account("Asha", "asha@example.com"));
        // Clearing the in-memory record makes the dashboard rebuild the user from the stored
        // session, as after a process restart.
        AppConstants.userDetails = null; // as in a new process
        MainActivity_sb main = launchPastSplash();
        waitFor(() -> !main.progressDialog.isShowing());
        // The coins come from the server after the progress dialog closes: 12500 for this seeded
        // user.
        assertEquals("12500", text(main.findViewById(R.id.txt_coin)));
    }
}
