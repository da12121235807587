/*
 * Tests of the privacy dialog on the login screen and of the settings that screen loads. Opening
 * it stores the stub server's base url in prefs and shows the privacy dialog. Accepting needs the
 * age checkbox, and acceptance is saved under privacyAcceptKey so that a later login screen skips
 * the dialog. Declining shows an age dialog, and sign-in stays blocked until the terms are
 * accepted. With the network off, the screen offers a retry that loads the settings once the
 * network is back.
 */
package com.garterix.scratch.realcashmoneyguru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.garterix.scratch.realcashmoneyguru.ui.LoginActivity_sb;
import com.garterix.scratch.realcashmoneyguru.utils.AppConstants;

import org.junit.Test;

public class PrivacyTest extends AppHost {

    @Test
    public void loginLoadsItsSettingsAndAsksForThePrivacyTermsUntilAccepted() {
        loginScreen();
        // The baseurl preference holding the stub server's address shows that the settings request
        // completed.
        assertEquals("http://127.0.0.1:8765/", prefs().getString("baseurl"));
        Dialog privacy = latestDialog();
        assertTrue(privacy.isShowing());

        // Accepting with the checkbox unchecked gives a toast and leaves the dialog open.
        click(privacy.findViewById(R.id.txt_accept));
        assertToast("Please accept you are 18 year old.");
        assertTrue(privacy.isShowing());
        ((CheckBox) privacy.findViewById(R.id.cb_privacy)).setChecked(true);
        click(privacy.findViewById(R.id.txt_accept));
        assertFalse(privacy.isShowing());
        assertTrue(prefs().getBoolean(AppConstants.privacyAcceptKey));

        // A second login screen shows no dialog with the checkbox, so the saved acceptance is
        // honoured.
        start(new Intent(context, LoginActivity_sb.class));
        idle();
        assertNull(latestDialog().findViewById(R.id.cb_privacy));
    }

    @Test
    public void decliningShowsTheAgeDialogAndSignInWaitsForAcceptance() {
        LoginActivity_sb login = loginScreen();
        Dialog privacy = latestDialog();
        click(privacy.findViewById(R.id.txt_decline));
        Dialog age = latestDialog();
        assertTrue(texts(age.getWindow().getDecorView()).contains("18"));
        // Accepting the age dialog closes only that dialog; the privacy dialog stays open and no
        // acceptance is saved.
        click(age.findViewById(R.id.txt_accept));
        assertFalse(age.isShowing());
        assertTrue(privacy.isShowing());
        assertFalse(prefs().getBoolean(AppConstants.privacyAcceptKey));

        // A sign-in tap before acceptance starts no activity and opens a new privacy dialog, a
        // different object from the first.
        click(login.findViewById(R.id.ll_google));
        idle();
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNotSame(privacy, latestDialog());
        assertTrue(latestDialog().findViewById(R.id.cb_privacy).isShown());
    }

    @Test
    public void theTermsAndPrivacyLinksOpenTheirPages() {
        LoginActivity_sb login = loginScreen();
        Dialog privacy = latestDialog();
        click(privacy.findViewById(R.id.txt_termsandcond));
        // Each link opens a page screen with its title and the matching page on the stub server.
        assertPage(next(login), "Terms and Conditions", "http://127.0.0.1:8765/terms.html");
        click(privacy.findViewById(R.id.txt_privacy));
        assertPage(next(login), "Privacy Policy", "http://127.0.0.1:8765/privacy.html");
    }

    @Test
    public void withoutNetworkLoginOffersRetryAndLoadsItsSettingsOnceBack() {
        Activity language = launchPastSplash();
        clickItem(language.findViewById(R.id.rv_language), 0);
        // The network goes off before the login screen is created, so its settings request fails
        // and baseurl stays empty.
        setNetwork(false);
        LoginActivity_sb login = next(language);
        idle();
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_no_internet).getVisibility());
        assertEquals("", prefs().getString("baseurl"));

        setNetwork(true);
        // txt_network retries the request; once it succeeds the banner hides, baseurl is stored
        // and the privacy dialog appears.
        click(login.findViewById(R.id.txt_network));
        idle();
        assertEquals(View.GONE, login.findViewById(R.id.ll_no_internet).getVisibility());
        assertEquals("http://127.0.0.1:8765/", prefs().getString("baseurl"));
        assertTrue(latestDialog().findViewById(R.id.cb_privacy).isShown());
    }
}
