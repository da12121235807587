package com.garterix.scratch.realcashmoneyguru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garterix.scratch.realcashmoneyguru.ui.LanguageActivity_sb;
import com.garterix.scratch.realcashmoneyguru.ui.LoginActivity_sb;
import com.garterix.scratch.realcashmoneyguru.ui.MainActivity_sb;
import com.garterix.scratch.realcashmoneyguru.utils.AppConstants;

import org.junit.Test;

public class FirstLaunchTest extends AppHost {

    @Test
    public void choosingALanguageStoresItOpensLoginAndLaterLaunchesSkipTheList() {
        LanguageActivity_sb language = launchPastSplash();
        clickItem(language.findViewById(R.id.rv_language), 1);
        assertEquals(LoginActivity_sb.class, next(language).getClass());
        assertTrue(prefs().getBoolean("islangSele"));
        assertEquals(1, prefs().getIntOrOne(AppConstants.languageSelectedKey));

        assertEquals(LoginActivity_sb.class, launchPastSplash().getClass());
    }

    @Test
    public void aLoggedInUserLaunchesStraightToTheDashboard() {
        signIn(account("Asha", "asha@example.com"));
        AppConstants.adManager = null; // as in a new process
        MainActivity_sb main = launchPastSplash();
        waitFor(() -> !main.progressDialog.isShowing());
        assertEquals("12500", text(main.findViewById(R.id.txt_coin)));
    }
}
