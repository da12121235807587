package com.garterix.scratch.realcashmoneyguru;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garterix.scratch.realcashmoneyguru.network.ApiClient;
import com.garterix.scratch.realcashmoneyguru.utils.AppConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.server.AppServer;

// The app's host for tests and for the start command: a set-up device (network connected, no VPN), the server
// replacement on this machine, and the app started from its manifest's launcher.
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {

    static {
        // As on a device, so that Retrofit posts its callbacks to the main looper.
        System.setProperty("java.vm.name", "Dalvik");
    }

    protected final Context context = RuntimeEnvironment.getApplication();
    private AppServer server;

    @Before
    public void setUpHost() {
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(ConnectivityManager.TYPE_VPN,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_VPN, 0, false, NetworkInfo.State.DISCONNECTED));
        AppConstants.adManager = null;
        ApiClient.retrofit = null;
        server = AppServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        return start(main.setClassName(context, context.getPackageManager().resolveActivity(main, 0).activityInfo.name));
    }

    @SuppressWarnings("unchecked")
    protected <T extends Activity> T start(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    // The screen that the activity started last, started in its turn.
    protected <T extends Activity> T next(Activity from) {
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
        return "Screen: " + activity.getClass().getSimpleName() + "\n" + texts(activity.getWindow().getDecorView());
    }
}
