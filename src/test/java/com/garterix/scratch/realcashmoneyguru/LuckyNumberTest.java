/*
 * Tests of the number spin game. Tile 3 opens a grid of 1 to 9, a picked number opens a wheel, and
 * every spin ends in a dialog. The first test spins until the wheel stops on the picked number,
 * closing each one-coin miss dialog on the way. The win pays 500 coins and uses one play, and
 * runCooldown then checks the timer kept by BroadcastServiceTwo. A user with no plays left is sent
 * to the purchase screen.
 */
package com.garterix.scratch.realcashmoneyguru;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.adefruandta.spinningwheel.SpinningWheelView;
import com.garterix.scratch.realcashmoneyguru.model.RewardResponse;
import com.garterix.scratch.realcashmoneyguru.services.BroadcastServiceTwo;
import com.garterix.scratch.realcashmoneyguru.ui.NumberSpinActivity_sb;
import com.garterix.scratch.realcashmoneyguru.ui.PlayandEarnActivity_sb;
import com.garterix.scratch.realcashmoneyguru.ui.PurchaseActivity_sb;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LuckyNumberTest extends EarnHost {

    // The picked number, chosen from the grid of 1-9, with the wheel ready to spin.
    private NumberSpinActivity_sb pick(String email, int number) {
        PlayandEarnActivity_sb numbers = openTile(dashboard(email), 3);
        // Grid positions are zero-based, so number 7 is at index 6.
        clickItem(numbers.findViewById(R.id.rv_number), number - 1);
        return next(numbers);
    }

    private String spin(NumberSpinActivity_sb wheel) {
        click(wheel.findViewById(R.id.ll_play));
        // Ten seconds of looper time lets the wheel come to rest before its selected item is read.
        idleFor(10000);
        return ((SpinningWheelView) wheel.findViewById(R.id.wheel)).getSelectedItem();
    }

    @Test
    public void aMissOffersOneCoinAndTheWheelStoppingOnThePickedNumberPays500() {
        NumberSpinActivity_sb wheel = pick("asha@example.com", 7);
        assertEquals("5", text(wheel.findViewById(R.id.txt_spin)));
        // The loop stops when a spin lands on the picked number or after 200 misses. The cap keeps
        // the test from running forever; if it is reached, the win assertions below fail.
        for (int spins = 0; !spin(wheel).equals("7") && spins < 200; spins++) {
            Dialog miss = latestDialog();
            assertEquals("You won 1 coins", info(miss));
            // Closing a miss with img_back adds nothing: after the win the balance is 12500 + 500
            // = 13000.
            click(miss.findViewById(R.id.img_back));
        }
        Dialog win = latestDialog();
        assertEquals("You won 500 coins", info(win));
        claim(win);
        assertEquals("13000", text(wheel.findViewById(R.id.txt_coin)));
        // Plays left drop from 5 to 4, both on screen and in the server's
        // numberPlayLimitMainActivity.
        assertEquals("4", text(wheel.findViewById(R.id.txt_spin)));
        RewardResponse.UserRecord user = serverUser("1");
        assertEquals(13000, user.coin);
        assertEquals("4", user.numberPlayLimitMainActivity);
        assertHistory("Number Play Reward", "500");
        runCooldown(wheel, BroadcastServiceTwo.class);
    }

    @Test
    public void aSpinAfterLeavingTheWheelAndReturningIsPlayed() {
        PlayandEarnActivity_sb numbers = openTile(dashboard("asha@example.com"), 3);
        clickItem(numbers.findViewById(R.id.rv_number), 6);
        // The user leaves the wheel (e.g. to the home screen) and comes back to it.
        NumberSpinActivity_sb wheel = Robolectric.buildActivity(NumberSpinActivity_sb.class, shadowOf(numbers).getNextStartedActivity())
                .setup().pause().stop().restart().start().resume().get();
        // The wheel is taken through pause, stop, restart, start and resume before the spin. The
        // spin must still end in its dialog: 500 coins if it landed on 7, otherwise 1.
        assertEquals("You won " + (spin(wheel).equals("7") ? 500 : 1) + " coins", info(latestDialog()));
    }

    @Test
    public void withNoPlaysLeftTheWheelLeadsToPurchase() {
        // Seeded user 3 has no number plays left; the spin shows the limit dialog and the coins
        // stay at 3200.
        NumberSpinActivity_sb wheel = pick("meera@example.com", 3);
        spin(wheel);
        Dialog limit = latestDialog();
        assertEquals("Your number game limit for today is over", info(limit));
        click(limit.findViewById(R.id.txt_more));
        assertEquals(PurchaseActivity_sb.class.getName(), opened(wheel));
        assertEquals(3200, serverUser("3").coin);
    }
}
