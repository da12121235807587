/*
 * Tests of the redeem screen, reached through tile 6 and its accept dialog. An amount is picked
 * with ll_one or ll_two, a mobile number is entered and the request is sent. The server takes the
 * coins, the screen shows the new balance and a withdrawal row is saved. One test destroys the
 * screen before the reply arrives; another checks the number checks and the balance check.
 */
package com.garterix.scratch.realcashmoneyguru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.garterix.scratch.realcashmoneyguru.network.ApiClient;
import com.garterix.scratch.realcashmoneyguru.ui.MainActivity_sb;
import com.garterix.scratch.realcashmoneyguru.ui.RedeemActivity_sb;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import okhttp3.OkHttpClient;

public class RedeemTest extends AppHost {

    private RedeemActivity_sb openRedeem(String email) {
        MainActivity_sb main = dashboard(email);
        tapTile(main, 6);
        click(latestDialog().findViewById(R.id.txt_accept));
        return next(main);
    }

    private void send(RedeemActivity_sb redeem, String mobile) {
        ((EditText) redeem.findViewById(R.id.et_mobile)).setText(mobile);
        click(redeem.findViewById(R.id.cv_sendRequest));
        idle();
    }

    @Test
    public void redeemingSendsTheRequestAndTakesTheCoins() {
        RedeemActivity_sb redeem = openRedeem("ravi@example.com");
        assertEquals("1000 = ₹ 10/-", text(redeem.findViewById(R.id.txt_rs)));
        // ll_one is the 5000-coin amount: user 2 holds 5400, so 5400 - 5000 = 400.
        click(redeem.findViewById(R.id.ll_one));
        idle();
        send(redeem, "9876543210");
        waitFor(() -> latestDialog().findViewById(R.id.txt_info) != null);

        assertEquals("You will get your payment within 7 days", info(latestDialog()));
        assertEquals("400", text(redeem.findViewById(R.id.txt_currunt_coin)));
        assertEquals(400, serverUser("2").coin);
        assertHistory("Withdrawal", "5000");
        assertEquals(1, history().get(0).type);
    }

    @Test
    public void aScreenClosedWhileTheRequestIsSentShowsNoDialogAndKeepsTheWithdrawal() {
        MainActivity_sb main = dashboard("ravi@example.com");
        tapTile(main, 6);
        click(latestDialog().findViewById(R.id.txt_accept));
        // A controller is kept so that the test can destroy the screen while its request is in
        // flight.
        ActivityController<RedeemActivity_sb> redeem = Robolectric.buildActivity(RedeemActivity_sb.class, shadowOf(main).getNextStartedActivity()).setup();
        ((EditText) redeem.get().findViewById(R.id.et_mobile)).setText("9876543210");
        click(redeem.get().findViewById(R.id.cv_sendRequest));
        // The screen is torn down right after the send, before any reply is handled.
        redeem.pause().stop().destroy();
        // The request is answered and its callback runs.
        waitFor(() -> ((OkHttpClient) ApiClient.getClient().callFactory()).dispatcher().runningCallsCount() == 0);
        idle();

        // The destroyed screen shows no payment dialog, but the withdrawal row is still saved.
        assertNull(latestDialog().findViewById(R.id.txt_info));
        assertEquals(1, history().size());
    }

    @Test
    public void aShortMobileNumberOrTooManyCoinsIsRefused() {
        RedeemActivity_sb redeem = openRedeem("asha@example.com");
        // An empty field and a nine-digit number are both refused, so ten digits are needed.
        send(redeem, "");
        assertToast("Please enter your mobile number");
        send(redeem, "987654321");
        assertToast("Please enter a valid mobile number");
        // The amount behind ll_two is more than user 1's 12500 coins, so the request is refused
        // with nothing taken.
        click(redeem.findViewById(R.id.ll_two));
        idle();
        send(redeem, "9876543210");
        assertToast("You do not have enough coins");

        assertEquals(12500, serverUser("1").coin);
        assertTrue(history().isEmpty());
    }
}
