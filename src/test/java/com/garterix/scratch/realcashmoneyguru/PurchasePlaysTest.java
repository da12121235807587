/*
 * Tests of the purchase screen, opened as tile 10, which lists four offers loaded from the server.
 * Buying the first offer with enough coins takes its price, adds its plays to the server record,
 * writes a history row, and the dashboard shows the new values once it resumes. A newly registered
 * user holding 100 coins is refused the third offer, and nothing is changed.
 */
package com.garterix.scratch.realcashmoneyguru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.garterix.scratch.realcashmoneyguru.model.RewardResponse;
import com.garterix.scratch.realcashmoneyguru.ui.MainActivity_sb;
import com.garterix.scratch.realcashmoneyguru.ui.PurchaseActivity_sb;
import com.garterix.scratch.realcashmoneyguru.utils.AppConstants;

import org.junit.Test;

public class PurchasePlaysTest extends AppHost {

    @Test
    public void buyingAnOfferTakesItsCoinsAndAddsItsPlays() {
        MainActivity_sb main = dashboard("asha@example.com");
        PurchaseActivity_sb purchase = openTile(main, 10);
        RecyclerView offers = purchase.findViewById(R.id.rv_draw);
        // The offers load in the background; the click waits until all four are bound.
        waitFor(() -> offers.getAdapter().getItemCount() == 4);
        clickItem(offers, 0);
        // The purchase is answered in the background; the success dialog is the one carrying
        // txt_subInfo.
        waitFor(() -> latestDialog().findViewById(R.id.txt_subInfo) != null);

        assertEquals("  Get 5 Spins\n  Pay 500 coins Only.\n", texts(offers.getChildAt(0)));
        Dialog done = latestDialog();
        assertEquals("You got Get 5 Spins added successfully", info(done));
        assertEquals("500 coins have been taken from your wallet", text(done.findViewById(R.id.txt_subInfo)));
        // 12500 - 500 = 12000, on screen and on the server.
        assertEquals("12000", text(purchase.findViewById(R.id.txt_coin)));
        RewardResponse.UserRecord asha = serverUser("1");
        assertEquals(12000, asha.coin);
        // The offer's spins are added to the server's spin limit, which must now read 10.
        assertEquals("10", asha.spinLimitMainActivity);
        assertHistory("Get 5 Spins", "500");
        // The purchase row is type 1, the same type the withdrawal row in the redeem test uses.
        assertEquals(1, history().get(0).type);

        click(done.findViewById(R.id.txt_more));
        click(purchase.findViewById(R.id.iv_back));
        // onResume is called on the dashboard directly, so it re-reads coins and limits as it
        // would when it comes back into view.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        assertEquals("12000", text(main.findViewById(R.id.txt_coin)));
        // Row 0 of the dashboard menu, the spin tile, now shows the limit of 10.
        assertEquals("10", text(row(main.findViewById(R.id.rv_menu), 0).findViewById(R.id.txt_limit)));
    }

    @Test
    public void tooFewCoinsIsRefused() {
        register("newcomer");
        MainActivity_sb main = dashboard("newcomer@example.com");
        PurchaseActivity_sb purchase = openTile(main, 10);
        RecyclerView offers = purchase.findViewById(R.id.rv_draw);
        waitFor(() -> offers.getAdapter().getItemCount() == 4);
        // The offer at index 2 is tried by a user holding only the 100 coins a new registration
        // gives.
        clickItem(offers, 2);
        idle();

        assertToast("You do not have enough coins");
        assertNull(latestDialog().findViewById(R.id.txt_subInfo));
        RewardResponse.UserRecord user = serverUser(AppConstants.userDetails.data.get(0).userId);
        assertEquals(100, user.coin);
        // The user's record is unchanged: 100 coins, the video limit still 5, and no history row.
        assertEquals("5", user.videoEarnLimitMainActivity);
        assertTrue(history().isEmpty());
    }
}
