/*
 * Drives the referral-code screen that follows sign-in, the way a user would: type a code, press
 * submit, then check the toast, the coins held by both users, the reward history and the next
 * screen. The `submit` helper finishes only once the request has settled, so each test asserts
 * right after it. A new account starts with 100 coins and one history entry. A valid code lifts it
 * to 300, and the referrer with 12500 gets 100 more.
 */
package com.garterix.scratch.realcashmoneyguru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.garterix.scratch.realcashmoneyguru.ui.MainActivity_sb;
import com.garterix.scratch.realcashmoneyguru.ui.ReferralCodeActivity_sb;
import com.garterix.scratch.realcashmoneyguru.utils.AppConstants;

import org.junit.Test;

public class ReferralCodeTest extends AppHost {

    @Test
    public void aValidCodeOfAnotherUserRewardsBothAndOpensTheDashboard() {
        // `userId` is read straight after sign-in, so the server record can be checked later by
        // id.
        ReferralCodeActivity_sb referral = signIn(account("Nina", "nina@example.com"));
        String userId = AppConstants.userDetails.data.get(0).userId;
        submit(referral, "ASHA2024");
        assertToast("Referral code applied successfully");
        assertEquals(300, serverUser(userId).coin);
        // User "1" owns ASHA2024 and gains 100: 12500 + 100 = 12600.
        assertEquals(12600, serverUser("1").coin);
        assertEquals(300, AppConstants.userDetails.data.get(0).coin);
        // Index 1 because sign-in already left one entry at index 0. The referral adds the second,
        // worth 200 (100 → 300).
        assertEquals("Referral Reward", history().get(1).operation);
        assertEquals("200", history().get(1).amount);
        // The dashboard opens after a short delay, so 800 ms of idling comes before `next` looks
        // for it.
        idleFor(800);
        MainActivity_sb main = next(referral);
        // The dashboard is told the user is new through the `isNewKey` extra set to 1.
        assertEquals(1, main.getIntent().getIntExtra(AppConstants.isNewKey, 0));
    }

    @Test
    public void emptyShortWrongAndOwnCodesAreRefused() {
        ReferralCodeActivity_sb referral = signIn(account("Nina", "nina@example.com"));
        String userId = AppConstants.userDetails.data.get(0).userId;
        submit(referral, "");
        assertToast("Please enter a referral code");
        submit(referral, "ASHA");
        assertToast("Please enter a valid referral code");
        submit(referral, "WRONG123");
        assertToast("This referral code is not valid");
        // The user's own code gets the same refusal as an unknown one.
        submit(referral, AppConstants.userDetails.data.get(0).referralCode);
        assertToast("This referral code is not valid");
        // After four refused submissions the balance is still 100 and the history still has one
        // entry.
        assertEquals(100, serverUser(userId).coin);
        assertEquals(1, history().size());
        idleFor(800);
        // The same 800 ms wait that leads to the dashboard after a valid code ends with no screen
        // started here.
        assertNull(shadowOf(referral).getNextStartedActivity());
    }

    @Test
    public void skipOpensTheDashboardWithoutAReward() {
        ReferralCodeActivity_sb referral = signIn(account("Nina", "nina@example.com"));
        // Skipping leads to the dashboard and leaves the starting 100 coins alone.
        tap(referral.findViewById(R.id.txt_skip));
        assertEquals(MainActivity_sb.class, next(referral).getClass());
        assertEquals(100, serverUser(AppConstants.userDetails.data.get(0).userId).coin);
    }

    private void submit(ReferralCodeActivity_sb referral, String code) {
        ((EditText) referral.findViewById(R.id.et_etRefCode)).setText(code);
        click(referral.findViewById(R.id.txt_submit));
        // Waits for the loading dialog to close, which marks the end of the submission. The extra
        // second lets the toast and any follow-up run before the caller asserts.
        waitFor(() -> !referral.loadingDialog.isShowing());
        idleFor(1000);
    }
}
