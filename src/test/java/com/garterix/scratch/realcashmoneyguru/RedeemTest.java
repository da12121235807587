package com.garterix.scratch.realcashmoneyguru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.garterix.scratch.realcashmoneyguru.ui.MainActivity_sb;
import com.garterix.scratch.realcashmoneyguru.ui.RedeemActivity_sb;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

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
        assertEquals("1000 = ₹ 10/-", ((TextView) redeem.findViewById(R.id.txt_rs)).getText().toString());
        click(redeem.findViewById(R.id.ll_one));
        idle();
        send(redeem, "9876543210");
        waitFor(() -> latestDialog().findViewById(R.id.txt_info) != null);

        assertEquals("You will get your payment within 7 days", ((TextView) latestDialog().findViewById(R.id.txt_info)).getText().toString());
        assertEquals("400", ((TextView) redeem.findViewById(R.id.txt_currunt_coin)).getText().toString());
        assertEquals(400, serverUser("2").coin);
        assertHistory("Withdrawal", "5000");
        assertEquals(1, history().get(0).type);
    }

    @Test
    public void aShortMobileNumberOrTooManyCoinsIsRefused() {
        RedeemActivity_sb redeem = openRedeem("asha@example.com");
        send(redeem, "");
        assertEquals("Please enter your mobile number", ShadowToast.getTextOfLatestToast());
        send(redeem, "987654321");
        assertEquals("Please enter a valid mobile number", ShadowToast.getTextOfLatestToast());
        click(redeem.findViewById(R.id.ll_two));
        idle();
        send(redeem, "9876543210");
        assertEquals("You do not have enough coins", ShadowToast.getTextOfLatestToast());

        assertEquals(12500, serverUser("1").coin);
        assertTrue(history().isEmpty());
    }
}
