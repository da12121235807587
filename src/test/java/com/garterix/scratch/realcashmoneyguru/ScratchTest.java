/*
 * Plays the scratch-card screen reached from the second dashboard tile. With a user who still has
 * cards, all nine cards are opened to count the winners. One winner is scratched, claimed and
 * checked against the screen, the server record and the history, and the cooldown service is then
 * run. With a user who has no cards left, scratching a losing card shows the daily-limit dialog,
 * which leads to the purchase screen. The `scratch` helper fires touch events at the card's
 * scratch layer until it reports itself revealed.
 */
package com.garterix.scratch.realcashmoneyguru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.garterix.scratch.realcashmoneyguru.model.RewardResponse;
import com.garterix.scratch.realcashmoneyguru.services.BroadcastServiceThree;
import com.garterix.scratch.realcashmoneyguru.ui.GiftCardActivity_sb;
import com.garterix.scratch.realcashmoneyguru.ui.PurchaseActivity_sb;
import com.garterix.scratch.realcashmoneyguru.widgets.ScratchTextView;

import org.junit.Test;

public class ScratchTest extends EarnHost {

    @Test
    public void ofNineCardsThreeWinAndAScratchedWinIsClaimed() {
        // Index 1 of the dashboard tiles opens the scratch cards. User "1" starts with 12500
        // coins.
        GiftCardActivity_sb cards = openTile(dashboard("asha@example.com"), 1);
        RecyclerView grid = cards.findViewById(R.id.rv_scratch);
        assertEquals(9, grid.getAdapter().getItemCount());
        int winners = 0, winner = -1;
        // Each card is opened, and its hidden text is read before any scratching. Text starting
        // with "Ohh!" marks a loser. The card is then closed, and `winner` keeps the last winning
        // position.
        for (int i = 0; i < 9; i++) {
            Dialog card = openCard(grid, i);
            if (!text(card.findViewById(R.id.scratchTextTwo)).startsWith("Ohh!")) {
                winners++;
                winner = i;
            }
            click(card.findViewById(R.id.img_cancel));
        }
        assertEquals(3, winners);

        String shown = scratch(openCard(grid, winner));
        // The revealed text is the amount followed by " Tokens". For example, "50 Tokens" gives
        // "50".
        String amount = shown.substring(0, shown.indexOf(" Tokens"));
        Dialog reward = latestDialog();
        assertEquals("You won " + amount + " coins", info(reward));
        claim(reward);
        // The new balance is the start plus the prize: with a prize of 50, 12500 + 50 = 12550.
        long coins = 12500 + Long.parseLong(amount);
        assertEquals(String.valueOf(coins), text(cards.findViewById(R.id.txt_coin)));
        // The remaining-card count reads 4 on screen and on the server after one card is used.
        assertEquals("4", text(cards.findViewById(R.id.txt_spin)));
        RewardResponse.UserRecord user = serverUser("1");
        assertEquals(coins, user.coin);
        assertEquals("4", user.scratchcardLimitMainActivity);
        assertHistory("Scratch Card Reward", amount);
        runCooldown(cards, BroadcastServiceThree.class);
    }

    @Test
    public void anEmptyCardSaysSoAndWithNoCardsLeftLeadsToPurchase() {
        // User "3" has no scratch cards left and holds 3200 coins.
        GiftCardActivity_sb cards = openTile(dashboard("meera@example.com"), 1);
        RecyclerView grid = cards.findViewById(R.id.rv_scratch);
        Dialog card = openCard(grid, 0);
        // The loop starts at 1 because card 0 is already open. It closes each winning card and
        // opens the next until it reaches a losing one.
        for (int i = 1; !text(card.findViewById(R.id.scratchTextTwo)).startsWith("Ohh!"); i++) {
            click(card.findViewById(R.id.img_cancel));
            card = openCard(grid, i);
        }
        assertEquals("Ohh!\nTry again", scratch(card));
        // Revealing the losing card shows the daily-limit dialog rather than a reward.
        Dialog limit = latestDialog();
        assertEquals("Your scratch card limit for today is over", info(limit));
        click(limit.findViewById(R.id.txt_more));
        assertEquals(PurchaseActivity_sb.class.getName(), opened(cards));
        // The balance of 3200 is unchanged.
        assertEquals(3200, serverUser("3").coin);
    }

    /**
     * The card dialog appears only after the click has been processed, hence the `idle` before
     * `latestDialog`.
     */
    private Dialog openCard(RecyclerView grid, int position) {
        clickItem(grid, position);
        idle();
        return latestDialog();
    }

    // Rubs half a row of the card, which stays covered, then its scratch layer away row by row; returns the text it reveals.
    private String scratch(Dialog card) {
        ScratchTextView layer = card.findViewById(R.id.scratchTextTwo);
        // The touch coordinates below come from the layer's size, so it must already be laid out.
        assertTrue(layer.getWidth() > 0 && layer.getHeight() > 0);
        long time = SystemClock.uptimeMillis();
        layer.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 0, 0, 0));
        layer.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, layer.getWidth() / 2, 0, 0));
        // Idling 1.2 s gives any reveal time to surface before checking that the half-row rub
        // revealed nothing.
        idleFor(1200);
        assertFalse(layer.isRevealed()); // a short rub leaves the card covered: no reward dialog, no coins
        assertSame(card, latestDialog());
        // Zigzags across the layer, right edge at `y` and left edge at `y + 5`, stepping 10 px. It
        // stops once revealed or past the bottom; a height of 100 allows at most 11 passes.
        for (int y = 0; y <= layer.getHeight() && !layer.isRevealed(); y += 10) {
            layer.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, layer.getWidth(), y, 0));
            layer.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 0, y + 5, 0));
        }
        layer.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 0, 0, 0));
        assertTrue(layer.isRevealed());
        // Lets the reward or limit dialog that follows a reveal appear.
        idleFor(1200);
        return text(layer);
    }
}
