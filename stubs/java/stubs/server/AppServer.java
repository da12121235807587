// Stand-in for the app's PHP server (Retrofit base_url and Volley video_base_url): answers the app's endpoints from
// in-memory state seeded by stubs/server-data.json, serves placeholder files under /files/ and the privacy/terms pages;
// listens on settings.json's "server" host/port. Run alone: main (until killed); in tests: start() ... stop().
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Supplier;

public final class AppServer {

    private static final List<String> LIMITS = Arrays.asList("spin_limit_mainactivity", "scratchcard_limit_mainactivity",
            "number_play_limit_mainactivity", "video_earn_limit_mainactivity");
    private static final String[] USER_KEYS = {"user_id", "unique_code", "user_name", "profile_picture", "coin", "active",
            "spin_limit_mainactivity", "video_earn_limit_mainactivity", "scratchcard_limit_mainactivity",
            "number_play_limit_mainactivity", "is_first_pay", "block_status", "reward_status"};
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAADAAAAAwCAIAAADYYG7QAAAAOklEQVR42u3OMQ0AAAgDsBnEKTf6cEE4mlRAU9OvREhISEhISEhISEhISEhISEhISEhISEhISEjozgL+TifiFnNAxQAAAABJRU5ErkJggg==");
    private static final byte[] MP4 = ByteBuffer.allocate(4096).putInt(24).put(ascii("ftypisom")).putInt(0x200)
            .put(ascii("isommp41")).putInt(4096 - 24).put(ascii("free")).array();

    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final JsonObject data;
    private final JsonArray users;
    private final Set<String> referred = new HashSet<>();
    private final Set<String> installs = new HashSet<>();
    private final Map<String, String> dailyClaims = new HashMap<>();
    private final JsonArray payments = new JsonArray();
    private final JsonArray issues = new JsonArray();
    private final HttpServer server;
    private int nextId;

    private AppServer() throws IOException {
        JsonObject address = gson.fromJson(resource("/settings.json"), JsonObject.class).getAsJsonObject("server");
        String host = address.get("host").getAsString();
        int port = address.get("port").getAsInt();
        data = gson.fromJson(resource("/server-data.json").replace("{base}", "http://" + host + ":" + port + "/"), JsonObject.class);
        users = data.getAsJsonArray("users");
        nextId = users.size() + 1;
        server = HttpServer.create(new InetSocketAddress(host, port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static AppServer start() {
        try {
            return new AppServer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String type = "application/json; charset=utf-8";
        int code = 200;
        byte[] body;
        try {
            JsonObject pages = data.getAsJsonObject("pages");
            if (path.startsWith("/files/") && path.endsWith(".png")) {
                type = "image/png";
                body = PNG;
            } else if (path.startsWith("/files/") && path.endsWith(".mp4")) {
                type = "video/mp4";
                body = MP4;
            } else if (pages.has(path.substring(1))) {
                type = "text/html; charset=utf-8";
                body = pages.get(path.substring(1)).getAsString().getBytes(StandardCharsets.UTF_8);
            } else {
                JsonObject answer = answer(path.substring(1), params(exchange));
                code = answer == null ? 404 : 200;
                body = answer == null ? new byte[0] : gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            code = 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject answer(String endpoint, Map<String, String> p) {
        JsonObject user = find("user_id", p.get("user_id"));
        switch (endpoint) {
            case "user_registration.php": {
                JsonObject found = find("email", p.get("email"));
                if (found != null) return reward(found, 1, 0);
                JsonObject created = data.getAsJsonObject("new_user").deepCopy();
                created.addProperty("user_id", unused("user_id", () -> String.valueOf(nextId++)));
                created.addProperty("unique_code", unused("unique_code", this::newCode));
                created.addProperty("user_name", p.get("user_name"));
                created.addProperty("email", p.get("email"));
                created.addProperty("profile_picture", p.get("profile_picture"));
                users.add(created);
                return reward(created, 1, 1);
            }
            case "checkexisting_of_user.php":
                return user == null ? fail(null) : reward(user, 1, 0);
            case "update_coin.php": {
                if (user == null || "1".equals(user.get("block_status").getAsString())) return fail(user);
                long coin = Long.parseLong(p.get("coin"));
                String limit = p.get("less_string");
                addCoin(user, coin);
                // Play limit: coin "0" with flag "1" grants `spin` plays (extra spin after an ad), any other claim is a play and spends one; other less_string values only add coins, and the welcome reward (coin == reward_tokens while reward_status "0") sets reward_status "1".
                if (LIMITS.contains(limit)) {
                    addLimit(user, limit, coin == 0 && "1".equals(p.get("flag")) ? Integer.parseInt(p.get("spin")) : -1);
                } else if ("0".equals(user.get("reward_status").getAsString()) && coin == settings().get("reward_tokens").getAsLong()) {
                    user.addProperty("reward_status", "1");
                }
                return reward(user, 1, 0);
            }
            case "check_referral_code.php": {
                JsonObject owner = find("unique_code", p.get("referral_code"));
                if (user == null || owner == null || owner == user || !referred.add(user.get("user_id").getAsString())) return fail(user);
                addCoin(user, data.getAsJsonObject("referral").get("applier").getAsLong());
                addCoin(owner, data.getAsJsonObject("referral").get("owner").getAsLong());
                return reward(user, 1, 0);
            }
            case "moreapp.php":
                return wrap("data", data.get("apps"));
            case "moreapp_userinstall_api.php":
                return result(user != null && installs.add(p.get("user_id") + "\n" + p.get("package_name")) ? 1 : 0);
            case "get_daily_spin.php": {
                String today = LocalDate.now().toString();
                if (user == null || today.equals(dailyClaims.put(p.get("user_id"), today))) return result(0);
                int amount = settings().get("get_daily_reward_spin").getAsInt();
                for (String limit : LIMITS) addLimit(user, limit, amount);
                JsonObject out = result(1);
                out.addProperty("increase_spin", amount);
                return out;
            }
            case "purchase_more.php":
                return wrap("data", data.get("offers"));
            case "purchase_and_get.php": {
                String limit = p.get("purchase_type");
                long cost = Long.parseLong(p.get("cut_coin"));
                if (user == null || !LIMITS.contains(limit) || user.get("coin").getAsLong() < cost) return fail(user);
                addCoin(user, -cost);
                addLimit(user, limit, Integer.parseInt(p.get("add_spin")));
                return reward(user, 1, 0);
            }
            case "payment.php": {
                long cost = Long.parseLong(p.get("requested_coin"));
                if (user == null || user.get("coin").getAsLong() < cost) return fail(user);
                addCoin(user, -cost);
                user.addProperty("is_first_pay", "1");
                payments.add(gson.toJsonTree(p));
                return reward(user, 1, 0);
            }
            case "max_coin_user1.php": {
                List<JsonObject> ranked = new ArrayList<>();
                for (JsonElement e : users) ranked.add(e.getAsJsonObject());
                ranked.sort(Comparator.comparingLong(u -> -u.get("coin").getAsLong()));
                int page = Integer.parseInt(p.get("page"));
                JsonArray rows = new JsonArray();
                for (int i = Math.max(0, (page - 1) * 10); i < Math.min(ranked.size(), page * 10); i++) {
                    JsonObject row = new JsonObject();
                    for (String key : new String[]{"profile_picture", "user_name", "coin"}) row.add(key, ranked.get(i).get(key));
                    rows.add(row);
                }
                JsonObject out = wrap("data", rows);
                out.addProperty("rank", ranked.indexOf(user) + 1);
                out.addProperty("total_record", ranked.size());
                out.addProperty("total_page", (ranked.size() + 9) / 10);
                out.add("user", data.get("prizes"));
                return out;
            }
            case "user_issue_api.php":
                if (p.getOrDefault("user_issue_message", "").trim().isEmpty()) return result(0);
                issues.add(gson.toJsonTree(p));
                return result(1);
            case "category_api.php":
                return wrap("data", data.get("categories"));
            case "video_api.php": {
                JsonElement videos = data.getAsJsonObject("videos").get(p.get("category_id"));
                return wrap("result", videos == null ? new JsonArray() : videos);
            }
            default:
                return null;
        }
    }

    private JsonObject reward(JsonObject user, int success, int isNew) {
        JsonObject settings = settings().deepCopy();
        settings.add("spin_limit", user.get("spin_limit_mainactivity"));
        settings.add("scratchcard_limit", user.get("scratchcard_limit_mainactivity"));
        settings.add("video_earn", user.get("video_earn_limit_mainactivity"));
        settings.add("number_play_limit", user.get("number_play_limit_mainactivity"));
        JsonObject record = new JsonObject();
        for (String key : USER_KEYS) record.add(key, user.get(key));
        JsonObject out = result(success);
        out.addProperty("is_new", isNew);
        out.add("deafult_data", list(settings));
        out.add("data", list(record));
        out.add("rates", data.get("rates"));
        JsonObject rewards = data.getAsJsonArray("rewards").get(0).getAsJsonObject().deepCopy();
        rewards.add("amount", user.get("scratchcard_limit_mainactivity")); // a scratched card pays while it is positive
        out.add("rewards", list(rewards));
        return out;
    }

    private JsonObject fail(JsonObject user) {
        return user == null ? result(0) : reward(user, 0, 0);
    }

    private JsonObject settings() {
        return data.getAsJsonObject("settings");
    }

    private JsonObject find(String key, String value) {
        for (JsonElement e : users) {
            JsonObject user = e.getAsJsonObject();
            if (value != null && user.has(key) && user.get(key).getAsString().equalsIgnoreCase(value)) return user;
        }
        return null;
    }

    private String unused(String key, Supplier<String> candidate) {
        String value;
        do {
            value = candidate.get();
        } while (find(key, value) != null);
        return value;
    }

    private String newCode() {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 8; i++) code.append(letters.charAt(random.nextInt(letters.length())));
        return code.toString();
    }

    private static void addCoin(JsonObject user, long amount) {
        user.addProperty("coin", user.get("coin").getAsLong() + amount);
    }

    private static void addLimit(JsonObject user, String limit, int amount) {
        user.addProperty(limit, String.valueOf(Math.max(0, Integer.parseInt(user.get(limit).getAsString()) + amount)));
    }

    private static JsonObject result(int success) {
        JsonObject out = new JsonObject();
        out.addProperty("success", success);
        return out;
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject out = new JsonObject();
        out.add(key, value);
        return out;
    }

    private static JsonArray list(JsonElement element) {
        JsonArray array = new JsonArray();
        array.add(element);
        return array;
    }

    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> p = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : ((query == null ? "" : query) + "&" + form).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) p.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return p;
    }

    private static String resource(String name) throws IOException {
        try (InputStream in = AppServer.class.getResourceAsStream(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static byte[] ascii(String text) {
        return text.getBytes(StandardCharsets.US_ASCII);
    }
}
