package com.garterix.scratch.realcashmoneyguru;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garterix.scratch.realcashmoneyguru.ui.MainActivity_sb;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

// Helpers of the money and records tests: a dashboard tile opened as the user taps it, a list row, and the server
// replacement seen from outside the app (a user's record as it holds it; users registered as setup).
public abstract class DashboardHost extends AppHost {

    // Taps the tile; the menu opens its screen (or dialog) after an 800 ms delay and an interstitial.
    protected void tapTile(MainActivity_sb main, int position) {
        clickItem(main.findViewById(R.id.rv_menu), position);
        idleFor(800);
    }

    protected View row(RecyclerView list, int position) {
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static JsonObject serverUser(String userId) {
        return post("checkexisting_of_user.php", "user_id=" + userId).getAsJsonArray("data").get(0).getAsJsonObject();
    }

    protected static void register(String name) {
        post("user_registration.php", "user_name=" + name + "&email=" + name + "%40example.com");
    }

    private static JsonObject post(String endpoint, String form) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:8765/" + endpoint).openConnection();
            http.setDoOutput(true);
            try (OutputStream out = http.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = http.getInputStream()) {
                return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
