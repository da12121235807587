package com.garterix.scratch.realcashmoneyguru;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.garterix.scratch.realcashmoneyguru.ui.LanguageActivity_sb;
import com.garterix.scratch.realcashmoneyguru.ui.SplashActivity_sb;

import org.junit.Test;

// The start command: launches the manifest's launcher, lets the splash route, prints the screen that shows.
public class StartAppTest extends AppHost {

    @Test
    public void launcherRoutesAFirstRunToTheLanguageList() {
        Activity splash = launch();
        assertEquals(SplashActivity_sb.class, splash.getClass());
        // The splash waits before routing, and 2000 ms covers that wait.
        idleFor(2000);
        Activity first = next(splash);
        // Prints the screen that shows, for the start command.
        System.out.println(describe(first));
        assertEquals(LanguageActivity_sb.class, first.getClass());
    }
}
