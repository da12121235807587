package com.garterix.scratch.realcashmoneyguru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;
import android.app.Dialog;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.garterix.scratch.realcashmoneyguru.model.HistoryItem;
import com.garterix.scratch.realcashmoneyguru.model.RewardResponse;
import com.garterix.scratch.realcashmoneyguru.network.ApiClient;
import com.garterix.scratch.realcashmoneyguru.network.ApiService;
import com.garterix.scratch.realcashmoneyguru.ui.LanguageActivity_sb;
import com.garterix.scratch.realcashmoneyguru.ui.LoginActivity_sb;
import com.garterix.scratch.realcashmoneyguru.ui.MainActivity_sb;
import com.garterix.scratch.realcashmoneyguru.ui.WebUrlActivity_sb;
import com.garterix.scratch.realcashmoneyguru.utils.AppConstants;
import com.garterix.scratch.realcashmoneyguru.utils.AppPreferences;
import com.garterix.scratch.realcashmoneyguru.utils.DatabaseHelper;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import stubs.StubSettings;
import stubs.server.AppServer;

// The app's host for tests and for the start command: a set-up device (network connected, no VPN), the server
// replacement on this machine, and the app started from its manifest's launcher.
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {

    static {
        // As on a device, so that Retrofit posts its callbacks to the main looper.
        System.setProperty("java.vm.name", "Dalvik");
    }

    /**
     * The Robolectric application, shared by the host and the tests.
     */
    protected final Context context = RuntimeEnvironment.getApplication();
    private AppServer server;

    @Before
    public void setUpHost() {
        // Static state would otherwise carry over from an earlier test. Clearing it means no
        // signed-in user and no Retrofit instance built against a previous server.
        AppConstants.userDetails = null;
        ApiClient.retrofit = null;
        // Each test has a new storage folder; FileProvider keeps the folders it read first.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        // Each test gets its own server, started before anything in the app runs.
        server = AppServer.start();
    }

    @After
    public void stopServer() {
        // Pending main-looper work runs first, so posted callbacks still reach a live server.
        idle();
        server.stop();
        // Clears the stub account so that the next test starts signed out.
        StubSettings.setAccount(null);
    }

    /**
     * Starts whatever activity the manifest declares as launcher, not a fixed class.
     */
    protected Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // resolveActivity returns null when no launcher activity exists, which fails here.
        return start(main.setClassName(context, context.getPackageManager().resolveActivity(main, 0).activityInfo.name));
    }

    @SuppressWarnings("unchecked")
    protected <T extends Activity> T start(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            // A device with a network and no VPN: no screen closes the app on opening (closing for another screen is a step).
            assertFalse(type.getSimpleName() + " closed the app", activity.isFinishing() && shadowOf(activity).peekNextStartedActivity() == null);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    // The screen that the splash opens after its 2 s, from the launcher.
    protected <T extends Activity> T launchPastSplash() {
        Activity splash = launch();
        // Matches the splash's 2000 ms delay. A shorter wait leaves its runnable pending, and
        // next() then throws.
        idleFor(2000);
        return next(splash);
    }

    // The screen that the activity started last, started in its turn.
    protected <T extends Activity> T next(Activity from) {
        // Idles first so that any startActivity posted by the screen has happened.
        // getNextStartedActivity consumes the intent, so each call sees the following one.
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no screen");
        }
        return start(intent);
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    // Idles the main looper until the condition holds, while the app's network calls run on their own threads.
    protected void waitFor(BooleanSupplier condition) {
        // Real time, not looper time: up to 10 s, polled every 20 ms, because the answers come
        // from other threads.
        long end = System.currentTimeMillis() + 10000;
        while (!idleAnd(condition)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private boolean idleAnd(BooleanSupplier condition) {
        idle();
        return condition.getAsBoolean();
    }

    protected static void click(View view) {
        view.performClick();
    }

    // Taps a button whose action follows after the app's 800 ms delay.
    protected void tap(View view) {
        click(view);
        // 800 ms matches the app's delay before acting on the tap.
        idleFor(800);
    }

    // The list laid out on a 1080x1920 screen, so that its rows exist.
    protected static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    protected View row(RecyclerView list, int position) {
        idle();
        // Without a layout pass the list holds no view holders, and the lookup below returns null.
        layOut(list);
        // The position must fall within the 1920 px laid out. A row outside it has no holder and
        // fails here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected void clickItem(RecyclerView list, int position) {
        row(list, position).performClick();
    }

    // Taps a dashboard tile; the menu opens its screen (or dialog) after an 800 ms delay and an interstitial.
    protected void tapTile(Activity dashboard, int position) {
        clickItem(dashboard.findViewById(R.id.rv_menu), position);
        idleFor(800);
    }

    protected <T extends Activity> T openTile(Activity dashboard, int position) {
        tapTile(dashboard, position);
        return next(dashboard);
    }

    // The class name of the screen that the activity started last, not started.
    protected static String opened(Activity from) {
        // Consumes the started intent, so a second call reads the next one or fails on null.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    protected static Dialog latestDialog() {
        // Null when no dialog has been shown yet.
        return ShadowDialog.getLatestDialog();
    }

    // The login screen reached from the launcher with English chosen from the language list.
    protected LoginActivity_sb loginScreen() {
        LanguageActivity_sb language = launchPastSplash();
        clickItem(language.findViewById(R.id.rv_language), 0);
        LoginActivity_sb login = next(language);
        // Runs the login screen's pending main-looper work before returning it.
        idle();
        return login;
    }

    /**
     * Assumes the latest dialog is the privacy dialog. The box must be checked before accept is
     * clicked.
     */
    protected LoginActivity_sb acceptedLoginScreen() {
        LoginActivity_sb login = loginScreen();
        Dialog privacy = latestDialog();
        ((CheckBox) privacy.findViewById(R.id.cb_privacy)).setChecked(true);
        click(privacy.findViewById(R.id.txt_accept));
        return login;
    }

    // Taps the Google button and lets the Google sign-in screen answer OK.
    protected void google(LoginActivity_sb login) {
        click(login.findViewById(R.id.ll_google));
        // Returns the sign-in intent with RESULT_OK and an empty data intent. The account itself
        // comes from StubSettings.
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
    }

    // A user's first steps: the launcher, English from the language list, the privacy terms accepted, then Google
    // sign-in with the given account; returns the screen that the sign-in opens.
    protected <T extends Activity> T signIn(JSONObject account) {
        StubSettings.setAccount(account);
        LoginActivity_sb login = acceptedLoginScreen();
        google(login);
        // Sign-in calls the server off the main thread, so the next screen appears only after that
        // call answers.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return next(login);
    }

    protected static JSONObject account(String name, String email) {
        try {
            // The picture is served by the local test server.
            return new JSONObject().put("id", email).put("name", name).put("email", email).put("picture", "http://127.0.0.1:8765/files/profile.png");
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    // The dashboard of a known user of the server (seeded in stubs/server-data.json), its data loaded.
    protected MainActivity_sb dashboard(String email) {
        MainActivity_sb main = signIn(account("User", email));
        // The progress dialog closes with the Firebase answers, before the user's data comes; txt_spin shows that data.
        waitFor(() -> !main.progressDialog.isShowing() && text(main.findViewById(R.id.txt_spin)).length() > 0);
        return main;
    }

    protected void setNetwork(boolean connected) {
        // A Wi-Fi network that is always available. Only its connected state follows the argument.
        NetworkInfo.DetailedState state = connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED;
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(state, ConnectivityManager.TYPE_WIFI, 0, true, connected));
    }

    // A user's record as the server holds it, read with the app's own client.
    protected static RewardResponse.UserRecord serverUser(String userId) {
        try {
            // Uses the app's client, so the base URL must already be set. A missing body fails
            // here.
            return ApiClient.getClient().create(ApiService.class).getUserDetails(userId).execute().body().data.get(0);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    // A user registered on the server as set-up, before the app runs (the app's client needs the app's settings).
    protected static void register(String name) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:8765/user_registration.php").openConnection();
            http.setDoOutput(true);
            try (OutputStream out = http.getOutputStream()) {
                // The email is the name, an encoded at-sign, and a fixed domain.
                out.write(("user_name=" + name + "&email=" + name + "%40example.com").getBytes(StandardCharsets.UTF_8));
            }
            // Reading the response waits until the server has handled the registration.
            http.getInputStream().close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    protected AppPreferences prefs() {
        return new AppPreferences(context);
    }

    // Today's rows of the app's history.
    protected List<HistoryItem> history() {
        try (DatabaseHelper db = new DatabaseHelper(context)) {
            // Only rows for today's date, written as dd-MM-yyyy with the English locale.
            return db.getHistoryByDate(new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(new Date()));
        }
    }

    protected void assertHistory(String operation, String amount) {
        List<HistoryItem> rows = history();
        // Exactly one row is expected.
        assertEquals(1, rows.size());
        assertEquals(operation, rows.get(0).operation);
        assertEquals(amount, rows.get(0).amount);
    }

    protected static void assertToast(String text) {
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    protected static void assertPage(WebUrlActivity_sb page, String title, String url) {
        assertEquals(title, text(page.findViewById(R.id.txt_title)));
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    // The message of an app dialog.
    protected static String info(Dialog dialog) {
        return text(dialog.findViewById(R.id.txt_info));
    }

    /**
     * Hidden views and their whole subtree add nothing. Each non-empty text is written in
     * depth-first order, on its own line, indented by two spaces.
     */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    protected static String describe(Activity activity) {
        // Used to describe a screen in failure messages.
        return "Screen: " + activity.getClass().getSimpleName() + "\n" + texts(activity.getWindow().getDecorView());
    }
}
