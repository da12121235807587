/*
 * Plays the spin wheel behind the first dashboard tile. Pressing play spins the wheel. After ten
 * idle seconds the reward dialog names the item the wheel stopped on; that item is claimed, one
 * play is spent and the cooldown service runs. A second test pauses and resumes the screen before
 * spinning. A user with no spins left gets the limit dialog, which leads to purchase, and a
 * rewarded ad then gives that user one spin without touching their coins.
 */
package com.garterix.scratch.realcashmoneyguru;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.adefruandta.spinningwheel.SpinningWheelView;
import com.garterix.scratch.realcashmoneyguru.model.RewardResponse;
import com.garterix.scratch.realcashmoneyguru.services.BroadcastService;
import com.garterix.scratch.realcashmoneyguru.ui.MainActivity_sb;
import com.garterix.scratch.realcashmoneyguru.ui.PurchaseActivity_sb;
import com.garterix.scratch.realcashmoneyguru.ui.SpinbyEarnActivity_sb;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SpinTest extends EarnHost {

    @Test
    public void aSpinPaysTheWheelsItemSpendsAPlayAndStartsTheCooldown() {
        SpinbyEarnActivity_sb spin = openTile(dashboard("asha@example.com"), 0);
        // User "1" has 5 spins and 12500 coins at the start.
        assertEquals("5", text(spin.findViewById(R.id.txt_spin)));
        click(spin.findViewById(R.id.ll_play));
        // Ten idle seconds cover the spin and the dialog that follows it.
        idleFor(10000);
        // The selected item is the numeric coin label the wheel stopped on. It must match the
        // dialog and the new balance.
        String item = ((SpinningWheelView) spin.findViewById(R.id.wheel)).getSelectedItem();
        Dialog reward = latestDialog();
        assertEquals("You won " + item + " coins", info(reward));
        claim(reward);
        // For example, an item of "20" gives 12500 + 20 = 12520.
        long coins = 12500 + Long.parseLong(item);
        assertEquals(String.valueOf(coins), text(spin.findViewById(R.id.txt_coin)));
        assertEquals("4", text(spin.findViewById(R.id.txt_spin)));
        RewardResponse.UserRecord user = serverUser("1");
        assertEquals(coins, user.coin);
        assertEquals("4", user.spinLimitMainActivity);
        assertHistory("Spin Reward", item);
        // Hands the screen and the spin cooldown service to the shared cooldown check.
        runCooldown(spin, BroadcastService.class);
    }

    @Test
    public void aSpinAfterLeavingTheScreenAndReturningPays() {
        MainActivity_sb main = dashboard("asha@example.com");
        tapTile(main, 0);
        // The user leaves the wheel for a moment (e.g. pulls down the notifications) and comes back.
        SpinbyEarnActivity_sb spin = Robolectric.buildActivity(SpinbyEarnActivity_sb.class, shadowOf(main).getNextStartedActivity()).setup().pause().resume().get();
        click(spin.findViewById(R.id.ll_play));
        idleFor(10000);
        String item = ((SpinningWheelView) spin.findViewById(R.id.wheel)).getSelectedItem();
        assertEquals("You won " + item + " coins", info(latestDialog()));
    }

    @Test
    public void withNoSpinsLeftTheLimitLeadsToPurchaseAndARewardedAdAddsOne() {
        // User "3" has no spins left and holds 3200 coins.
        SpinbyEarnActivity_sb spin = openTile(dashboard("meera@example.com"), 0);
        click(spin.findViewById(R.id.ll_play));
        idleFor(10000);
        Dialog limit = latestDialog();
        assertEquals("Your spin limit for today is over", info(limit));
        click(limit.findViewById(R.id.txt_more));
        assertEquals(PurchaseActivity_sb.class.getName(), opened(spin));

        click(spin.findViewById(R.id.ll_moreSpin));
        // Watching the rewarded ad from the more-spins dialog grants one spin.
        tap(latestDialog().findViewById(R.id.txt_watchnow));
        Dialog reward = latestDialog();
        assertEquals("You get 1 spins", info(reward));
        claim(reward);
        assertEquals("1", text(spin.findViewById(R.id.txt_spin)));
        RewardResponse.UserRecord user = serverUser("3");
        assertEquals("1", user.spinLimitMainActivity);
        // The added spin costs no coins: the balance stays at 3200.
        assertEquals(3200, user.coin);
    }
}
