package com.garterix.scratch.realcashmoneyguru;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;

import com.garterix.scratch.realcashmoneyguru.model.HistoryItem;
import com.garterix.scratch.realcashmoneyguru.model.RewardResponse;
import com.garterix.scratch.realcashmoneyguru.network.ApiClient;
import com.garterix.scratch.realcashmoneyguru.network.ApiService;
import com.garterix.scratch.realcashmoneyguru.ui.LoginActivity_sb;
import com.garterix.scratch.realcashmoneyguru.utils.AppPreferences;
import com.garterix.scratch.realcashmoneyguru.utils.DatabaseHelper;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

// Steps shared by the start and account tests: the login screen reached from the launcher, Facebook sign-in,
// and what the server, the prefs and the history hold.
public abstract class AccountHost extends AppHost {

    protected LoginActivity_sb loginScreen() {
        Activity splash = launch();
        idleFor(2000);
        Activity language = next(splash);
        clickItem(language.findViewById(R.id.rv_language), 0);
        LoginActivity_sb login = next(language);
        idle();
        return login;
    }

    protected LoginActivity_sb acceptedLoginScreen() {
        LoginActivity_sb login = loginScreen();
        Dialog privacy = latestDialog();
        ((CheckBox) privacy.findViewById(R.id.cb_privacy)).setChecked(true);
        click(privacy.findViewById(R.id.txt_accept));
        return login;
    }

    // Taps the Facebook button and lets the Facebook login screen answer OK.
    protected void facebook(LoginActivity_sb login) {
        click(login.findViewById(R.id.ll_facebook));
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        idle();
    }

    protected void google(LoginActivity_sb login) {
        click(login.findViewById(R.id.ll_google));
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
    }

    protected static ApiService server() {
        return ApiClient.getClient().create(ApiService.class);
    }

    protected static RewardResponse.UserRecord serverUser(String userId) {
        try {
            RewardResponse body = server().getUserDetails(userId).execute().body();
            return body.status == 1 ? body.data.get(0) : null;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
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
