/*
 * Robolectric tests that enter the app as a guest, by tapping skip on a login screen whose terms
 * are already accepted, and then check what a guest may do. The first dashboard tile opens the
 * free spin wheel. Its motion is checked by drawing the wheel into bitmaps before, during and
 * after the spin, and the spin must leave no dialog, user or history behind. Every other tile and
 * each drawer entry must open the login prompt, and that prompt leads on to the login screen.
 */
package com.garterix.scratch.realcashmoneyguru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.garterix.scratch.realcashmoneyguru.ui.FreeSpinActivity;
import com.garterix.scratch.realcashmoneyguru.ui.LoginActivity_sb;
import com.garterix.scratch.realcashmoneyguru.ui.OptionActivity;
import com.garterix.scratch.realcashmoneyguru.ui.SkipActivity;
import com.garterix.scratch.realcashmoneyguru.utils.AppConstants;

import org.junit.Test;

public class GuestTest extends AppHost {

    @Test
    public void aGuestsFirstTilePlaysTheFreeSpinWithoutReward() {
        SkipActivity guest = guestDashboard();
        // The guest dashboard must start with its no-internet banner hidden, so the tile taps
        // below run with the network up.
        assertEquals(View.GONE, guest.findViewById(R.id.ll_no_internet).getVisibility());
        FreeSpinActivity spin = openTile(guest, 0);
        View wheel = spin.findViewById(R.id.wheel);
        Bitmap still = draw(wheel); // the wheel turns, then stops
        click(spin.findViewById(R.id.ll_play));
        // One second of looper time after play must already change the drawing; otherwise the
        // wheel never started.
        idleFor(1000);
        assertFalse(draw(wheel).sameAs(still));
        // Ten more seconds is taken as long enough for the spin to finish. Two drawings taken a
        // second apart must then match.
        idleFor(10000);
        Bitmap stopped = draw(wheel);
        idleFor(1000);
        assertTrue(draw(wheel).sameAs(stopped));
        // No open result dialog, no user record and no history row together show that a guest's
        // spin pays nothing.
        assertFalse(latestDialog().isShowing());
        assertNull(AppConstants.userDetails);
        assertTrue(history().isEmpty());
    }

    @Test
    public void everyOtherTileAndDrawerItemAsksTheGuestToLogIn() {
        SkipActivity guest = guestDashboard();
        // Tiles 1 to 11 are checked here; tile 0 is the free spin covered by the test above.
        for (int position = 1; position < 12; position++) {
            tapTile(guest, position);
            assertEquals(OptionActivity.class.getName(), opened(guest));
        }
        int[] drawer = {R.id.img_support, R.id.txt_network, R.id.ll_dashboard, R.id.txt_dailyReward, R.id.ll_leaderboard, R.id.ll_help,
                R.id.ll_download, R.id.ll_rates, R.id.ll_share, R.id.ll_language, R.id.ll_setting, R.id.ll_logout};
        // Keeps the last drawer intent so its prompt screen can be started after the loop; the
        // array is never empty, so it is set.
        Intent opened = null;
        for (int id : drawer) {
            click(guest.findViewById(id));
            idle();
            // getNextStartedActivity removes the intent it returns, so each click's target is read
            // before the next click.
            opened = shadowOf(guest).getNextStartedActivity();
            assertEquals(OptionActivity.class.getName(), opened.getComponent().getClassName());
        }
        OptionActivity option = start(opened);
        click(option.findViewById(R.id.txt_login));
        assertEquals(LoginActivity_sb.class, next(option).getClass());
    }

    /**
     * A guest is a login screen with its terms accepted followed by a tap on skip, which starts
     * SkipActivity.
     */
    private SkipActivity guestDashboard() {
        LoginActivity_sb login = acceptedLoginScreen();
        click(login.findViewById(R.id.ll_skip));
        return next(login);
    }

    /**
     * Renders the view as it is now into a new ARGB bitmap of its laid-out size, for sameAs
     * comparisons. createBitmap rejects a zero width or height, so the view must already be laid
     * out.
     */
    private static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
