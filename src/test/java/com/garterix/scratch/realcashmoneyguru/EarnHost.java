package com.garterix.scratch.realcashmoneyguru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.view.View;

import org.robolectric.Robolectric;

// Steps the earning-job tests share: a reward dialog claimed after its countdown, and the cooldown service the
// screen started.
abstract class EarnHost extends AppHost {

    // The claim button is off until the dialog's countdown ends; then the claim goes to the server.
    protected void claim(Dialog reward) {
        assertFalse(reward.findViewById(R.id.txt_more).isEnabled());
        // The countdown runs on the main looper, so the clock is moved five seconds to end it; a
        // longer countdown would leave the button off.
        idleFor(5000);
        assertEquals(View.GONE, reward.findViewById(R.id.txt_counter).getVisibility());
        click(reward.findViewById(R.id.txt_more));
        // The dialog closes only once the server has answered the claim.
        waitFor(() -> !reward.isShowing());
    }

    // Runs the cooldown service that the screen started; the screen hears its countdown, then may play again.
    protected void runCooldown(Activity screen, Class<? extends Service> service) {
        Intent started = shadowOf(screen).getNextStartedService();
        assertEquals(service.getName(), started.getComponent().getClassName());
        // Robolectric does not run a started service by itself, so it is built from the captured
        // intent and started here.
        Robolectric.buildService(service, started).create().startCommand(0, 1);
        idleFor(1000);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.txt_please).getVisibility());
        // The countdown starts at 10; ten more seconds end it and hide the notice.
        assertEquals("10", text(screen.findViewById(R.id.txt_number)));
        idleFor(10000);
        assertEquals(View.GONE, screen.findViewById(R.id.txt_please).getVisibility());
    }
}
