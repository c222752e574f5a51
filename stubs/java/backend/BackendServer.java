// Stands in for the app's backend, the server behind every ApiService call: a small HTTP server on
// 127.0.0.1 that answers the app's form posts with the JSON its models read, from an in-memory
// store seeded from a data file.
// Settings (system properties): "backend.port" (default 18383, the port of the URLs in
// stubs/firebase-database.json) and "backend.data" (default "stubs/backend-data.json", relative to
// the working directory).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public final class BackendServer {

    public static final int DEFAULT_PORT = 18383;
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Random RANDOM = new Random();

    private static HttpServer server;
    /** Set when another copy of this class (another class loader, e.g. a Robolectric sandbox) serves the port. */
    private static boolean servedElsewhere;
    private static int port;
    private static JsonObject store;

    private BackendServer() {
    }

    /** Starts the server once and returns its port; later calls (also from another class loader) just return it. */
    public static synchronized int start() {
        if (server != null || servedElsewhere) {
            return port;
        }
        int wanted = Integer.getInteger("backend.port", DEFAULT_PORT);
        try {
            store = readSeed();
            HttpServer created = HttpServer.create(new InetSocketAddress("127.0.0.1", wanted), 0);
            created.createContext("/", BackendServer::handle);
            // Started from a daemon thread, so the dispatcher thread it makes is a daemon too and
            // never keeps the JVM alive.
            Thread starter = new Thread(created::start, "backend-start");
            starter.setDaemon(true);
            starter.start();
            starter.join();
            server = created;
            port = created.getAddress().getPort();
        } catch (BindException e) {
            if (!"backend".equals(call(wanted, "/__ping"))) {
                throw new IllegalStateException("port " + wanted + " is taken by something else", e);
            }
            servedElsewhere = true;
            port = wanted;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
        return port;
    }

    /** The bound port, or before start() the port it will bind. */
    public static synchronized int port() {
        return port != 0 ? port : Integer.getInteger("backend.port", DEFAULT_PORT);
    }

    /** Reseeds the store from the data file (over HTTP when another class loader's copy serves the port). */
    public static synchronized void reset() {
        if (servedElsewhere) {
            call(port, "/__reset");
            return;
        }
        try {
            store = readSeed();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println("backend stand-in on http://127.0.0.1:" + start() + "/");
        Thread.currentThread().join();
    }

    private static JsonObject readSeed() throws IOException {
        String file = System.getProperty("backend.data", "stubs/backend-data.json");
        try (Reader reader = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        }
    }

    private static String call(int toPort, String path) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + toPort + path).openConnection();
            connection.setRequestMethod("POST");
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            return null;
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String path = exchange.getRequestURI().getPath();
        String text;
        int status = 200;
        if (path.equals("/__ping")) {
            text = "backend";
        } else if (path.equals("/__reset")) {
            reset();
            text = "reset";
        } else {
            JsonObject answer;
            synchronized (BackendServer.class) {
                answer = path.startsWith("/Home/") ? answer(path.substring(6), parseForm(body)) : null;
            }
            text = answer == null ? "no such endpoint: " + path : GSON.toJson(answer);
            status = answer == null ? 404 : 200;
        }
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", text.startsWith("{") ? "application/json; charset=UTF-8" : "text/plain; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    /** The answer to one form post to /Home/{endpoint}, or null for an unknown endpoint. */
    private static JsonObject answer(String endpoint, Map<String, String> form) {
        JsonObject user = findUser(field(form, "u_id"));
        JsonObject rules = store.getAsJsonObject("rules");
        JsonObject offer = store.getAsJsonObject("offer");
        JsonObject reply;
        switch (endpoint) {
            case "HomeData": {
                reply = reply(true, "");
                for (Map.Entry<String, JsonElement> entry : store.getAsJsonObject("home").entrySet()) {
                    reply.add(entry.getKey(), entry.getValue());
                }
                reply.addProperty("balance", user == null ? "0" : user.get("balance").getAsString());
                return reply;
            }
            case "auth": {
                JsonObject found = findByDevice(field(form, "m_imei"), field(form, "m_imei2"));
                if (found == null) {
                    reply = reply(false, "This device is not registered.");
                    reply.addProperty("code", "2");
                } else if ("1".equals(found.get("block_status").getAsString())) {
                    reply = reply(false, "Your account is blocked, please contact support.");
                    reply.addProperty("code", "1");
                } else {
                    if (!field(form, "gcm_id").isEmpty()) {
                        found.addProperty("gcm_id", field(form, "gcm_id"));
                    }
                    reply = reply(true, "Login successful.");
                    reply.addProperty("code", "0");
                    reply.add("data", copy(found, "u_id", "m_no", "r_code", "balance"));
                }
                return reply;
            }
            case "register": {
                if (findByDevice(field(form, "m_imei"), field(form, "m_imei2")) != null) {
                    return reply(false, "This device is already registered.");
                }
                JsonObject referrer = null;
                if (!field(form, "r_code").isEmpty()) {
                    referrer = findByCode(field(form, "r_code"));
                    if (referrer == null) {
                        return reply(false, "Invalid referral code.");
                    }
                }
                JsonObject created = new JsonObject();
                created.addProperty("u_id", nextId("users", "u_id"));
                for (String key : new String[]{"name", "m_no", "m_imei", "m_imei2", "password", "gcm_id"}) {
                    created.addProperty(key, field(form, key));
                }
                String code;
                do {
                    code = "";
                    for (int i = 0; i < 6; i++) {
                        code += CODE_CHARS.charAt(RANDOM.nextInt(CODE_CHARS.length()));
                    }
                } while (findByCode(code) != null);
                created.addProperty("r_code", code);
                created.addProperty("balance", "0");
                created.addProperty("block_status", "0");
                created.addProperty("referred_by", referrer == null ? "" : referrer.get("u_id").getAsString());
                created.addProperty("rated", false);
                created.addProperty("task_date", "");
                created.addProperty("task_count", 0);
                store.getAsJsonArray("users").add(created);
                if (referrer != null) {
                    credit(referrer, rules.get("refer_bonus").getAsLong());
                }
                reply = reply(true, "Registration successful.");
                reply.add("data", copy(created, "u_id", "balance", "gcm_id", "r_code", "m_no"));
                return reply;
            }
            case "RedeemArray": {
                reply = reply(true, "");
                reply.add("data", store.getAsJsonArray("redeem").deepCopy());
                return reply;
            }
            case "WithdrawalCoin": {
                if (user == null) {
                    return reply(false, "User not found.");
                }
                long coin;
                try {
                    coin = Long.parseLong(field(form, "coin"));
                } catch (NumberFormatException e) {
                    coin = 0;
                }
                long balance = user.get("balance").getAsLong();
                if (coin <= 0) {
                    reply = reply(false, "Enter a valid coin amount.");
                } else if (coin > balance) {
                    reply = reply(false, "Insufficient balance.");
                } else {
                    credit(user, -coin);
                    JsonObject record = new JsonObject();
                    record.addProperty("id", nextId("withdrawals", "id"));
                    record.addProperty("u_id", user.get("u_id").getAsString());
                    record.addProperty("date", "/Date(" + Instant.now().toEpochMilli() + ")/");
                    record.addProperty("wallet_name", rules.get("wallet_name").getAsString());
                    record.addProperty("mobile_no", field(form, "mobile_no"));
                    record.addProperty("coin", String.valueOf(coin));
                    record.addProperty("status", "1");
                    store.getAsJsonArray("withdrawals").add(record);
                    reply = reply(true, "Your withdrawal of " + coin + " coins is requested.");
                }
                reply.addProperty("balance", user.get("balance").getAsString());
                return reply;
            }
            case "withdrawalArray": {
                if (user == null) {
                    return reply(false, "User not found.");
                }
                JsonArray records = new JsonArray();
                for (JsonElement record : store.getAsJsonArray("withdrawals")) {
                    if (record.getAsJsonObject().get("u_id").equals(user.get("u_id"))) {
                        records.add(record.deepCopy());
                    }
                }
                reply = reply(true, "");
                reply.add("data", records);
                return reply;
            }
            case "GetVideo": {
                int page;
                int limit;
                try {
                    page = Integer.parseInt(field(form, "page"));
                    limit = Integer.parseInt(field(form, "limit"));
                } catch (NumberFormatException e) {
                    page = 0;
                    limit = 0;
                }
                if (page < 1 || limit < 1) {
                    return reply(false, "Invalid page.");
                }
                JsonArray videos = store.getAsJsonArray("videos");
                JsonArray pageItems = new JsonArray();
                for (long i = (long) (page - 1) * limit; i < Math.min(videos.size(), (long) page * limit); i++) {
                    pageItems.add(videos.get((int) i).deepCopy());
                }
                reply = reply(true, pageItems.size() == 0 ? "No more videos." : "");
                reply.add("data", pageItems);
                return reply;
            }
            case "GetNews": {
                JsonArray news = store.getAsJsonArray("news");
                reply = reply(true, news.size() + " notifications");
                reply.add("data", news.deepCopy());
                return reply;
            }
            case "RateUs": {
                if (user == null) {
                    return reply(false, "User not found.");
                }
                if (user.get("rated").getAsBoolean()) {
                    reply = reply(false, "You already got the rate us reward.");
                } else {
                    long bonus = rules.get("rate_bonus").getAsLong();
                    user.addProperty("rated", true);
                    credit(user, bonus);
                    reply = reply(true, "You got " + bonus + " coins for rating us.");
                }
                reply.addProperty("balance", user.get("balance").getAsString());
                return reply;
            }
            case "CheckOffer": {
                if (user == null) {
                    return reply(false, "User not found.");
                }
                if (tasksToday(user) >= offer.get("daily_limit").getAsInt()) {
                    return reply(false, "Today's task limit is reached, please try tomorrow.");
                }
                reply = reply(true, "");
                reply.add("offer", offer.get("offer"));
                reply.add("desc", offer.get("desc"));
                reply.add("help", offer.get("help"));
                return reply;
            }
            case "OfferComplete": {
                if (user == null) {
                    return reply(false, "User not found.");
                }
                if (tasksToday(user) >= offer.get("daily_limit").getAsInt()) {
                    return reply(false, "Today's task limit is reached, please try tomorrow.");
                }
                user.addProperty("task_count", tasksToday(user) + 1);
                user.addProperty("task_date", LocalDate.now().toString());
                long reward = offer.get("reward").getAsLong();
                credit(user, reward);
                return reply(true, "Task complete, " + reward + " coins are added to your balance.");
            }
            case "AddFeedback": {
                if (user == null) {
                    return reply(false, "User not found.");
                }
                JsonObject message = new JsonObject();
                message.addProperty("id", nextId("messages", "id"));
                message.addProperty("u_id", user.get("u_id").getAsString());
                message.addProperty("msg", field(form, "msg"));
                message.addProperty("status", "0");
                message.addProperty("date", "/Date(" + Instant.now().toEpochMilli() + ")/");
                store.getAsJsonArray("messages").add(message);
                return reply(true, "Your message is sent.");
            }
            case "ChatList": {
                if (user == null) {
                    return reply(false, "User not found.");
                }
                JsonArray messages = new JsonArray();
                for (JsonElement element : store.getAsJsonArray("messages")) {
                    JsonObject message = element.getAsJsonObject();
                    if (message.get("u_id").equals(user.get("u_id"))) {
                        JsonObject item = message.deepCopy();
                        item.add("time", timeOfDay(message.get("date").getAsString()));
                        messages.add(item);
                    }
                }
                reply = reply(true, "");
                reply.add("data", messages);
                return reply;
            }
            case "Verify": {
                if (user == null) {
                    return reply(false, "User not found.");
                }
                JsonObject referrer = findByCode(field(form, "r_code"));
                if (referrer == null) {
                    return reply(false, "Invalid referral code.");
                }
                if (referrer == user) {
                    return reply(false, "You can not use your own referral code.");
                }
                if (!user.get("referred_by").getAsString().isEmpty()) {
                    return reply(false, "You already used a referral code.");
                }
                user.addProperty("referred_by", referrer.get("u_id").getAsString());
                credit(referrer, rules.get("refer_bonus").getAsLong());
                return reply(true, "Referral code applied.");
            }
            default:
                return null;
        }
    }

    private static String field(Map<String, String> form, String key) {
        String value = form.get(key);
        return value == null ? "" : value;
    }

    private static JsonObject reply(boolean ok, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("flag", String.valueOf(ok));
        reply.addProperty("message", message);
        return reply;
    }

    private static JsonObject copy(JsonObject from, String... keys) {
        JsonObject to = new JsonObject();
        for (String key : keys) {
            to.add(key, from.get(key));
        }
        return to;
    }

    private static JsonObject findUser(String uid) {
        for (JsonElement user : store.getAsJsonArray("users")) {
            if (!uid.isEmpty() && user.getAsJsonObject().get("u_id").getAsString().equals(uid)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user with either posted device id (an empty id matches no one). */
    private static JsonObject findByDevice(String imei, String imei2) {
        for (JsonElement element : store.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            for (String posted : new String[]{imei, imei2}) {
                if (!posted.isEmpty() && (posted.equals(user.get("m_imei").getAsString()) || posted.equals(user.get("m_imei2").getAsString()))) {
                    return user;
                }
            }
        }
        return null;
    }

    private static JsonObject findByCode(String code) {
        for (JsonElement user : store.getAsJsonArray("users")) {
            if (!code.isEmpty() && user.getAsJsonObject().get("r_code").getAsString().equals(code)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    private static String nextId(String list, String key) {
        long max = 0;
        for (JsonElement item : store.getAsJsonArray(list)) {
            max = Math.max(max, item.getAsJsonObject().get(key).getAsLong());
        }
        return String.valueOf(max + 1);
    }

    private static void credit(JsonObject user, long coins) {
        user.addProperty("balance", String.valueOf(user.get("balance").getAsLong() + coins));
    }

    private static int tasksToday(JsonObject user) {
        return LocalDate.now().toString().equals(user.get("task_date").getAsString()) ? user.get("task_count").getAsInt() : 0;
    }

    /** The time of day of a "/Date(ms)/" value as the TimeSpan object that MessageItem reads. */
    private static JsonObject timeOfDay(String date) {
        long millis = Long.parseLong(date.replace("/Date(", "").replace(")/", ""));
        long ms = Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalTime().toNanoOfDay() / 1_000_000;
        LocalTime time = LocalTime.ofNanoOfDay(ms * 1_000_000);
        JsonObject span = new JsonObject();
        span.addProperty("Ticks", String.valueOf(ms * 10_000));
        span.addProperty("Days", "0");
        span.addProperty("Hours", String.valueOf(time.getHour()));
        span.addProperty("Milliseconds", String.valueOf(ms % 1000));
        span.addProperty("Minutes", String.valueOf(time.getMinute()));
        span.addProperty("Seconds", String.valueOf(time.getSecond()));
        span.addProperty("TotalDays", String.valueOf(ms / 86_400_000.0));
        span.addProperty("TotalHours", String.valueOf(ms / 3_600_000.0));
        span.addProperty("TotalMilliseconds", String.valueOf(ms));
        span.addProperty("TotalMinutes", String.valueOf(ms / 60_000.0));
        span.addProperty("TotalSeconds", String.valueOf(ms / 1000.0));
        return span;
    }
}
