/*
 * Plays the first video to its end and checks the reward: the dialog offers 10 coins, and claiming
 * them updates the screen, the server's coins and remaining plays, and the history. A claim still
 * pays if the screen pauses straight after it and pays nothing offline. An account with no plays
 * left goes to the purchase screen unpaid.
 */
package com.garterix.scratch.realcashmoneyguru;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import com.garterix.scratch.realcashmoneyguru.model.HistoryItem;
import com.garterix.scratch.realcashmoneyguru.ui.PurchaseActivity_sb;
import com.garterix.scratch.realcashmoneyguru.ui.Videoplaymusicactiivty_sb;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;

import java.util.List;

public class VideoPlayEarnTest extends VideoHost {

    @Test
    public void claimingAtTheEndOfAVideoPaysCoinsAndSpendsAVideoPlay() {
        Videoplaymusicactiivty_sb play = play(videoScreen("asha@example.com"), 0);
        // These are the starting values of this account: 12500 coins and 5 video plays.
        assertEquals("Love Song One / 12500 coins / 5 plays", text(play.findViewById(R.id.txt_title)) + " / " + text(play.findViewById(R.id.txt_coin)) + " coins / " + text(play.findViewById(R.id.txt_spin)) + " plays");
        // SimpleExoPlayer here ends each video 1000 ms after it is ready and playing, which is
        // when the dialog is expected.
        idleFor(1000);
        Dialog reward = latestDialog();
        assertEquals("You won 10 coins", info(reward));
        idleFor(5000);
        click(reward.findViewById(R.id.txt_more));
        waitFor(() -> !reward.isShowing());
        assertEquals("12510 coins / 4 plays", text(play.findViewById(R.id.txt_coin)) + " coins / " + text(play.findViewById(R.id.txt_spin)) + " plays");
        assertToast("Coins added successfully");
        // User "1" is this account on the server: 12500 + 10 = 12510 coins, and the plays, kept as
        // a string, drop from 5 to 4.
        assertEquals(12510, serverUser("1").coin);
        assertEquals("4", serverUser("1").videoEarnLimitMainActivity);
        List<HistoryItem> history = history();
        assertEquals(1, history.size());
        // Type 1 prints a minus and any other type a plus, so "+10" also checks that the entry is
        // not of type 1.
        assertEquals("Video Reward +10", history.get(0).operation + (history.get(0).type == 1 ? " -" : " +") + history.get(0).amount);
    }

    @Test
    public void claimingAndLeavingBeforeTheAnswerStillPays() {
        Videoplaymusicactiivty_sb play = play(videoScreen("asha@example.com"), 0);
        idleFor(6000);
        click(latestDialog().findViewById(R.id.txt_more));
        // Pausing right after the tap, before the server answers, must not lose the payout.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(play);
        waitFor(() -> "12510".equals(text(play.findViewById(R.id.txt_coin))));
        assertToast("Coins added successfully");
    }

    @Test
    public void claimingWithoutNetworkPaysNothing() {
        Videoplaymusicactiivty_sb play = play(videoScreen("asha@example.com"), 0);
        idleFor(6000);
        setNetwork(false);
        click(latestDialog().findViewById(R.id.txt_more));
        idle();
        assertToast("Please check your internet connection");
        assertEquals(12500, serverUser("1").coin);
        assertEquals(0, history().size());
    }

    @Test
    public void withNoVideoPlaysLeftTheEndOfAVideoLeadsToThePurchaseScreen() {
        Videoplaymusicactiivty_sb play = play(videoScreen("meera@example.com"), 0);
        idleFor(1000);
        Dialog limit = latestDialog();
        assertEquals("Your video limit for today is over", info(limit));
        click(limit.findViewById(R.id.txt_more));
        assertEquals(PurchaseActivity_sb.class, next(play).getClass());
        assertEquals(3200, serverUser("3").coin);
    }
}
