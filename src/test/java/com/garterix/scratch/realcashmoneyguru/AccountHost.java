package com.garterix.scratch.realcashmoneyguru;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.garterix.scratch.realcashmoneyguru.model.HistoryItem;
import com.garterix.scratch.realcashmoneyguru.ui.LoginActivity_sb;
import com.garterix.scratch.realcashmoneyguru.utils.AppPreferences;
import com.garterix.scratch.realcashmoneyguru.utils.DatabaseHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

// Steps shared by the start and account tests: Facebook sign-in, and what the prefs and the history hold.
public abstract class AccountHost extends AppHost {

    // Taps the Facebook button and lets the Facebook login screen answer OK.
    protected void facebook(LoginActivity_sb login) {
        click(login.findViewById(R.id.ll_facebook));
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        idle();
    }

    protected AppPreferences prefs() {
        return new AppPreferences(context);
    }

    protected List<HistoryItem> history() {
        try (DatabaseHelper db = new DatabaseHelper(context)) {
            return db.getHistoryByDate(new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(new Date()));
        }
    }
}
