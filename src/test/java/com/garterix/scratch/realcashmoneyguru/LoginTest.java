/*
 * Sign-in tests run from a login screen whose terms are accepted. The Facebook and Google buttons
 * start a login activity, whose result the test supplies itself, and the account set in
 * StubSettings is then sent to the stub server. The tests check four outcomes. A new user is
 * registered, the session is saved in prefs, a registration bonus row is written and the referral
 * screen opens. A known user goes to the dashboard. An account without an email is asked for one.
 * A blocked account gets a dialog.
 */
package com.garterix.scratch.realcashmoneyguru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.garterix.scratch.realcashmoneyguru.model.RewardResponse;
import com.garterix.scratch.realcashmoneyguru.network.ApiClient;
import com.garterix.scratch.realcashmoneyguru.network.ApiService;
import com.garterix.scratch.realcashmoneyguru.ui.LoginActivity_sb;
import com.garterix.scratch.realcashmoneyguru.ui.MainActivity_sb;
import com.garterix.scratch.realcashmoneyguru.ui.ReferralCodeActivity_sb;
import com.garterix.scratch.realcashmoneyguru.utils.AppConstants;

import org.json.JSONObject;
import org.junit.Test;

import stubs.StubSettings;

public class LoginTest extends AppHost {

    @Test
    public void facebookRegistersANewUserKeepsTheSessionAndOpensTheReferralScreen() {
        LoginActivity_sb login = acceptedLoginScreen();
        facebook(login);
        // Login is answered in the background, so the test waits until an activity has been
        // started.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(ReferralCodeActivity_sb.class, next(login).getClass());
        // AppConstants.userDetails holds the server's reply, and its first record is the signed-in
        // user, checked against the server's own copy.
        RewardResponse.UserRecord user = AppConstants.userDetails.data.get(0);
        assertEquals("Local User", serverUser(user.userId).userName);
        assertTrue(prefs().getBoolean("isLogin"));
        // The saved userdetails string must carry the new referral code, so the stored session
        // belongs to the user just registered.
        assertTrue(prefs().getString("userdetails").contains(user.referralCode));
        assertEquals("Registration Bonus", history().get(0).operation);
    }

    @Test
    public void aKnownUserGoesToTheDashboardWithoutRegistering() {
        Activity next = signIn(account("Asha", "asha@example.com"));
        assertEquals(MainActivity_sb.class, next.getClass());
        assertEquals("1", AppConstants.userDetails.data.get(0).userId);
        assertTrue(prefs().getBoolean("isLogin"));
        // A known user gets no bonus, so no history row is written.
        assertTrue(history().isEmpty());
    }

    @Test
    public void aFacebookAccountWithoutEmailMustEnterAValidOne() throws Exception {
        JSONObject account = account("No Mail", "none");
        // Without the email key, the login flow must ask for an email in a dialog before it
        // contacts the server.
        account.remove("email");
        StubSettings.setAccount(account);
        LoginActivity_sb login = acceptedLoginScreen();
        facebook(login);
        Dialog dialog = latestDialog();
        EditText email = dialog.findViewById(R.id.et_etEmail);
        // An empty field gets one toast and an address with nothing after the @ gets another. The
        // dialog stays open and no user is stored.
        click(dialog.findViewById(R.id.txt_ok));
        assertToast("Please enter your email");
        email.setText("no.mail@");
        click(dialog.findViewById(R.id.txt_ok));
        assertToast("Please enter a valid email");
        assertTrue(dialog.isShowing());
        assertNull(AppConstants.userDetails);

        email.setText("no.mail@example.com");
        click(dialog.findViewById(R.id.txt_ok));
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(ReferralCodeActivity_sb.class, next(login).getClass());
        // A direct synchronous call to the login endpoint with the same name and email returns
        // newUser 0 and the same id, which proves the email typed in the dialog was the one
        // registered.
        RewardResponse again = ApiClient.getClient().create(ApiService.class).login("No Mail", "no.mail@example.com", "", "facebook", "x", "pinktheme").execute().body();
        assertEquals(0, again.newUser);
        assertEquals(AppConstants.userDetails.data.get(0).userId, again.data.get(0).userId);
    }

    @Test
    public void aBlockedAccountGetsTheBlockedDialog() {
        StubSettings.setAccount(account("Blocked", "blocked@example.com"));
        LoginActivity_sb login = acceptedLoginScreen();
        google(login);
        // The blocked reply is shown as a dialog carrying txt_more; the test waits until that
        // dialog is the latest.
        waitFor(() -> latestDialog().findViewById(R.id.txt_more) != null);
        assertTrue(texts(latestDialog().getWindow().getDecorView()).contains("Your account has been blocked"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    // Taps the Facebook button and lets the Facebook login screen answer OK.
    private void facebook(LoginActivity_sb login) {
        click(login.findViewById(R.id.ll_facebook));
        // receiveResult delivers RESULT_OK with an empty intent for the intent just started, as if
        // the sign-in screen had returned.
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        idle();
    }
}
