/*
 * Checks the daily reward from the dashboard tile: the claim raises the user's four play limits on
 * the server, the new spin count shows on the spin screen, and a second claim the same day is
 * refused.
 */
package com.garterix.scratch.realcashmoneyguru;

import static org.junit.Assert.assertEquals;

import com.garterix.scratch.realcashmoneyguru.model.RewardResponse;
import com.garterix.scratch.realcashmoneyguru.ui.DailyRewardActivity_sb;
import com.garterix.scratch.realcashmoneyguru.ui.MainActivity_sb;
import com.garterix.scratch.realcashmoneyguru.ui.SpinbyEarnActivity_sb;

import org.junit.Test;

public class DailyRewardTest extends AppHost {

    @Test
    public void theDailyRewardAddsToThePlaysOnceADay() {
        MainActivity_sb main = dashboard("ravi@example.com");
        DailyRewardActivity_sb daily = openTile(main, 8);
        assertEquals("2", text(daily.findViewById(R.id.txt_spin)));
        click(daily.findViewById(R.id.txt_claim));
        waitFor(() -> !daily.progressDialog.isShowing());
        assertEquals("Congratulations! You got your daily reward", info(latestDialog()));
        // Reads the record back from the server with the app's own client, so these are the stored
        // values, not what the screen shows.
        RewardResponse.UserRecord user = serverUser("2");
        assertEquals("5", user.spinLimitMainActivity);
        assertEquals("4", user.scratchcardLimitMainActivity);
        assertEquals("6", user.videoEarnLimitMainActivity);
        assertEquals("7", user.numberPlayLimitMainActivity);

        SpinbyEarnActivity_sb spin = openTile(main, 0);
        // The spin screen opened after the claim shows the server's new spin limit of 5.
        assertEquals("5", text(spin.findViewById(R.id.txt_spin)));

        idleFor(1000);
        // A second claim on the same day is rejected with a toast, and the server's spin limit
        // stays at 5.
        click(daily.findViewById(R.id.txt_claim));
        waitFor(() -> !daily.progressDialog.isShowing());
        assertToast("You have already claimed today's reward");
        assertEquals("5", serverUser("2").spinLimitMainActivity);
    }
}
