/*
 * Base screen that the app's activities extend: before any resource loads, it switches the
 * context's locale to the stored language choice. Its onCreate then builds a preferences wrapper,
 * a connectivity checker, the history database and two non-cancelable dialogs, all kept in public
 * fields for subclasses. Subclasses must call super.onCreate before using prefs, networkChecker,
 * dbHelper or the dialogs, because these are null until then. Helpers give date and time strings,
 * throttle repeated clicks, log out to the login screen and unlock a button after a countdown.
 */
package com.garterix.scratch.realcashmoneyguru;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garterix.scratch.realcashmoneyguru.network.ApiService;
import com.garterix.scratch.realcashmoneyguru.ui.LoginActivity_sb;
import com.garterix.scratch.realcashmoneyguru.utils.AppConfig;
import com.garterix.scratch.realcashmoneyguru.utils.AppConstants;
import com.garterix.scratch.realcashmoneyguru.utils.AppPreferences;
import com.garterix.scratch.realcashmoneyguru.utils.DatabaseHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BaseActivity extends AppCompatActivity {

    public AppPreferences prefs;
    public ApiService apiService;
    public AppConfig networkChecker;
    public DatabaseHelper dbHelper;
    public Dialog progressDialog;
    public Dialog loadingDialog;
    /**
     * Elapsed-realtime stamp of the previous isDoubleClick call; 0 means no click yet, so the
     * first click is never rejected.
     */
    private long lastClickTime;

    // Each screen shows the language chosen in LanguageActivity_sb: 0 (or none) English, 1 Hindi.
    @Override
    protected void attachBaseContext(Context newBase) {
        // Read straight from the package-named preferences file, the same one AppPreferences
        // wraps, because prefs is only built in onCreate, which runs after this method. Any stored
        // value other than 1 falls back to English.
        int language = newBase.getSharedPreferences(newBase.getPackageName(), MODE_PRIVATE).getInt(AppConstants.languageSelectedKey, 0);
        // A copy is changed so the configuration object of newBase's resources is left as it was.
        Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
        configuration.setLocale(new Locale(language == 1 ? "hi" : "en"));
        super.attachBaseContext(newBase.createConfigurationContext(configuration));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = new AppPreferences(this);
        networkChecker = new AppConfig(this);
        dbHelper = new DatabaseHelper(this);
        // Both dialogs use the same layout but are separate objects, so showing or hiding one
        // leaves the other's state alone.
        progressDialog = createLoadingDialog();
        loadingDialog = createLoadingDialog();
    }

    private Dialog createLoadingDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_ads);
        // Not cancelable, so the back key and outside touches can't close it; only a dismiss call,
        // such as hideProgress, does.
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {
            // A transparent window background leaves only the layout's own drawing visible.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        return dialog;
    }

    public void showProgress() {
        // Skips a second show while the dialog is already visible, and skips a finishing activity,
        // whose window can no longer host a dialog.
        if (!progressDialog.isShowing() && !isFinishing()) {
            progressDialog.show();
        }
    }

    public void hideProgress() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public String getCurrentDate() {
        // Two-digit day and month, then a four-digit year, separated by dashes. The fixed English
        // locale keeps the output the same whichever language attachBaseContext picked, which
        // matters for exact matches such as DatabaseHelper.getHistoryByDate.
        return new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(new Date());
    }

    public String getCurrentTime() {
        // 12-hour clock with an AM/PM marker, e.g. 09:05 PM.
        return new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(new Date());
    }

    // True for a click within a second of the last one, which is then ignored.
    public boolean isDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        // The stamp is updated even when a click is rejected. Taps at 0, 600 and 1200 ms are each
        // compared with the tap before, so the second and third are both rejected.
        boolean tooFast = lastClickTime != 0 && now - lastClickTime < 1000;
        lastClickTime = now;
        return tooFast;
    }

    public void logout() {
        // Dismissed first so the dialog isn't left attached to this finishing activity.
        hideProgress();
        Intent intent = new Intent(this, LoginActivity_sb.class);
        // Clearing the task means back from the login screen can't return to the screens of the
        // logged-out session.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    // The reward dialog's claim button waits for a short countdown.
    public void startCountdown(TextView more, TextView counter, TextView instruct, Animation blink) {
        // Stays disabled until onFinish re-enables it after five seconds.
        more.setEnabled(false);
        new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds: 4990 ms left shows 5 and 10 ms left shows 1, so 0
                // never appears before onFinish hides the counter.
                counter.setText(String.valueOf((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                counter.setVisibility(View.GONE);
                // Stops the blink animation that was passed in, along with hiding the instruction.
                blink.cancel();
                instruct.setVisibility(View.GONE);
                more.setEnabled(true);
            }
        }.start();
    }

    public void loadUserProfile() {
    }

    public void prepareUpdate() {
    }
}
