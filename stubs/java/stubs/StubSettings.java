// Settings of the stand-ins in stubs/: reads stubs/settings.json (classpath "/settings.json") once;
// a test may set another sign-in account with setAccount (null goes back to the file's account).
package stubs;

import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class StubSettings {

    private static JSONObject settings;
    private static JSONObject account;

    private StubSettings() {
    }

    private static synchronized JSONObject settings() {
        if (settings == null) {
            try (InputStream in = StubSettings.class.getResourceAsStream("/settings.json")) {
                settings = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            } catch (Exception e) {
                throw new IllegalStateException("cannot read /settings.json", e);
            }
        }
        return settings;
    }

    public static JSONObject database() {
        return settings().optJSONObject("database");
    }

    public static JSONObject account() {
        return account != null ? account : settings().optJSONObject("account");
    }

    public static void setAccount(JSONObject account) {
        StubSettings.account = account;
    }
}
