/*
 * Stand-in, not the real thing: a small local replacement for the servers the app talks to and
 * that can't be had here. It replaces the maker's backend behind com.yzytmac.http (coins, withdraw
 * tasks, sign-in, meal subsidy, video rewards, withdrawals, WeChat login, shared Wi-Fi passwords),
 * the app's own report/login server behind com.app.wlanpass.utils.ApiClient, and the two speed-test
 * hosts. It keeps its state in memory and works from the requests it gets. JDK only, bound to
 * 127.0.0.1.
 *
 * Start: java stubs/java/localserver/LocalServer.java   (port: -Dwlanpass.server.port, default
 * 8787, 0 = any free port; download size: -Dwlanpass.server.downloadBytes). Tests start it
 * in-process with new LocalServer(0, bytes).start().
 */
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LocalServer {
    public static final String PORT_PROPERTY = "wlanpass.server.port";
    public static final String DOWNLOAD_BYTES_PROPERTY = "wlanpass.server.downloadBytes";
    public static final int DEFAULT_PORT = 8787;
    public static final long DEFAULT_DOWNLOAD_BYTES = 100L * 1024 * 1024;

    /** Coins per yuan: the money balance is the coin balance at this rate. */
    static final int COINS_PER_YUAN = 10000;
    /** The withdraw tasks: the amounts the withdraw screens offer, first the newcomer's. */
    static final float[] TASK_MONEY = {0.3f, 1f, 100f};
    /** Coins for the 1st to 7th sign-in of each week of sign-ins. */
    static final int[] SIGN_COINS = {100, 150, 200, 250, 300, 350, 500};
    static final int VIDEO_COINS = 200;
    /** Meal slots as the meal screen shows them: start hour (inclusive), end hour (exclusive), coins. */
    static final String[] MEALS = {"breakfast", "lunch", "dinner", "supper"};
    static final int[][] MEAL_HOURS = {{5, 9}, {11, 14}, {17, 20}, {21, 24}};
    static final int[] MEAL_COINS = {100, 200, 200, 100};

    /** One device's account. */
    static final class Ledger {
        int coins;
        int withdrawCount;
        String openid;
        boolean[] taskDone = new boolean[TASK_MONEY.length];
        int signDays;
        LocalDate lastSign;
        int lastSignCoins;
        LocalDate mealDay;
        boolean[] mealClaimed = new boolean[MEALS.length];
        boolean[] mealDoubled = new boolean[MEALS.length];

        float money() {
            return coins / (float) COINS_PER_YUAN;
        }
    }

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Clock clock;
    private final long downloadBytes;
    private final Map<String, Ledger> ledgers = new HashMap<>();
    private final List<Map<String, String>> sharedWifi = new ArrayList<>();
    private final List<Map<String, String>> events = new ArrayList<>();
    private final List<Map<String, String>> logins = new ArrayList<>();
    private long uploadedBytes;

    public LocalServer(int port, long downloadBytes, Clock clock) throws IOException {
        this.clock = clock;
        this.downloadBytes = downloadBytes;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
    }

    public LocalServer(int port, long downloadBytes) throws IOException {
        this(port, downloadBytes, Clock.systemDefaultZone());
    }

    public LocalServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base address, ending in a slash. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public long downloadBytes() {
        return downloadBytes;
    }

    public synchronized List<Map<String, String>> events() {
        return new ArrayList<>(events);
    }

    public synchronized List<Map<String, String>> logins() {
        return new ArrayList<>(logins);
    }

    public synchronized List<Map<String, String>> sharedWifi() {
        return new ArrayList<>(sharedWifi);
    }

    public synchronized long uploadedBytes() {
        return uploadedBytes;
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.getInteger(PORT_PROPERTY, DEFAULT_PORT);
        long bytes = Long.getLong(DOWNLOAD_BYTES_PROPERTY, DEFAULT_DOWNLOAD_BYTES);
        LocalServer s = new LocalServer(port, bytes).start();
        System.out.println("LocalServer listening on " + s.url());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.equals("/speedtest/download")) {
                download(ex);
                return;
            }
            if (path.equals("/speedtest/upload")) {
                long n = count(ex.getRequestBody());
                synchronized (this) {
                    uploadedBytes += n;
                }
                reply(ex, ok(map("received", n)));
                return;
            }
            Map<String, String> p = params(ex);
            String body;
            synchronized (this) {
                body = route(path, p);
            }
            if (body == null) {
                ex.sendResponseHeaders(404, -1);
            } else {
                reply(ex, body);
            }
        } finally {
            ex.close();
        }
    }

    private String route(String path, Map<String, String> p) {
        switch (path) {
            case "/event":
                events.add(p);
                System.out.println("event " + p);
                return ok(null);
            case "/login":
                if (blank(p.get("device_id")) || blank(p.get("login_id"))) return fail(1, "device_id and login_id required");
                logins.add(p);
                System.out.println("login " + p);
                return ok(null);
            case "/api/wifi/upload":
                return uploadWifi(p);
            case "/api/wifi/delete":
                return deleteWifi(p);
            default:
                break;
        }
        if (!path.startsWith("/api/")) return null;
        String aid = p.get("aid");
        if (blank(aid)) return fail(1, "aid required");
        Ledger l = ledgers.computeIfAbsent(aid, k -> new Ledger());
        switch (path) {
            case "/api/coin/info":
                return ok(coinInfo(l));
            case "/api/withdraw/info":
                return ok(withdrawInfo(l));
            case "/api/sign/info":
                return ok(signInfo(l));
            case "/api/sign":
                return signIn(l);
            case "/api/meal/info":
                return ok(mealInfo(l));
            case "/api/meal/subsidy":
                return mealSubsidy(l, Boolean.parseBoolean(p.get("is_double")));
            case "/api/reward/video":
                return credit(l, Boolean.parseBoolean(p.get("is_double")) ? 2 * VIDEO_COINS : VIDEO_COINS);
            case "/api/wxlogin":
                if (blank(p.get("openid"))) return fail(1, "openid required");
                l.openid = p.get("openid");
                logins.add(p);
                System.out.println("wxlogin " + p);
                return ok(null);
            case "/api/withdraw":
                return withdraw(l, p);
            default:
                return null;
        }
    }

    private Map<String, Object> coinInfo(Ledger l) {
        return map("info", map("total_money", l.money(), "total_coin_num", l.coins));
    }

    private Map<String, Object> withdrawInfo(Ledger l) {
        List<Object> tasks = new ArrayList<>();
        float next = 0f;
        for (int i = 0; i < TASK_MONEY.length; i++) {
            int speed = l.taskDone[i] ? 100 : (int) Math.min(100, l.coins * 100L / Math.round(TASK_MONEY[i] * COINS_PER_YUAN));
            // 0: in progress, 1: enough money to withdraw, 2: withdrawn
            tasks.add(map("state", l.taskDone[i] ? 2 : speed == 100 ? 1 : 0, "speed", speed));
            if (!l.taskDone[i] && next == 0f) next = TASK_MONEY[i];
        }
        // origin_money: the amount of the first task not yet withdrawn (0 when all are)
        return map("list", tasks, "now_money", l.money(), "withdrew", l.withdrawCount, "origin_money", next);
    }

    private Map<String, Object> signInfo(Ledger l) {
        boolean today = LocalDate.now(clock).equals(l.lastSign);
        int coins = today ? l.lastSignCoins : SIGN_COINS[l.signDays % SIGN_COINS.length];
        return map("info", map("count", l.signDays, "coin_num", coins), "is_sign", today ? 1 : 0);
    }

    private String signIn(Ledger l) {
        LocalDate today = LocalDate.now(clock);
        if (today.equals(l.lastSign)) return fail(2, "already signed in today");
        int coins = SIGN_COINS[l.signDays % SIGN_COINS.length];
        l.signDays++;
        l.lastSign = today;
        l.lastSignCoins = coins;
        return credit(l, coins);
    }

    private Map<String, Object> mealInfo(Ledger l) {
        resetMeals(l);
        int hour = LocalDateTime.now(clock).getHour();
        Map<String, Object> flag = new LinkedHashMap<>();
        Map<String, Object> coins = new LinkedHashMap<>();
        for (int i = 0; i < MEALS.length; i++) {
            // 0: not claimed, 1: claimed, -1: the slot is over and was not claimed
            flag.put(MEALS[i], l.mealClaimed[i] ? 1 : hour >= MEAL_HOURS[i][1] ? -1 : 0);
            coins.put(MEALS[i], MEAL_COINS[i]);
        }
        return map("flag", flag, "coins", coins);
    }

    /** Claims the current meal slot's coins; the double claim pays them once more after a video. */
    private String mealSubsidy(Ledger l, boolean isDouble) {
        resetMeals(l);
        int hour = LocalDateTime.now(clock).getHour();
        for (int i = 0; i < MEALS.length; i++) {
            if (hour < MEAL_HOURS[i][0] || hour >= MEAL_HOURS[i][1]) continue;
            if (!isDouble) {
                if (l.mealClaimed[i]) return fail(3, "already claimed");
                l.mealClaimed[i] = true;
            } else {
                if (!l.mealClaimed[i]) return fail(4, "not claimed yet");
                if (l.mealDoubled[i]) return fail(3, "already doubled");
                l.mealDoubled[i] = true;
            }
            return credit(l, MEAL_COINS[i]);
        }
        return fail(2, "not a meal time");
    }

    private void resetMeals(Ledger l) {
        LocalDate today = LocalDate.now(clock);
        if (!today.equals(l.mealDay)) {
            l.mealDay = today;
            Arrays.fill(l.mealClaimed, false);
            Arrays.fill(l.mealDoubled, false);
        }
    }

    private String credit(Ledger l, int coins) {
        l.coins += coins;
        return ok(map("coin_num", coins));
    }

    private String withdraw(Ledger l, Map<String, String> p) {
        String openid = p.get("openid");
        if (blank(openid) || !openid.equals(l.openid)) return fail(2, "please log in with WeChat first");
        float money;
        try {
            money = Float.parseFloat(p.get("money"));
        } catch (RuntimeException e) {
            return fail(1, "money required");
        }
        int coins = Math.round(money * COINS_PER_YUAN);
        if (coins <= 0) return fail(1, "money required");
        if (coins > l.coins) return fail(3, "not enough money");
        l.coins -= coins;
        l.withdrawCount++;
        for (int i = 0; i < TASK_MONEY.length; i++) {
            if (TASK_MONEY[i] == money) l.taskDone[i] = true;
        }
        return ok(coinInfo(l));
    }

    private String uploadWifi(Map<String, String> p) {
        if (blank(p.get("ssid")) || blank(p.get("password"))) return fail(1, "ssid and password required");
        sharedWifi.removeIf(w -> w.get("ssid").equals(p.get("ssid")) && String.valueOf(w.get("bssid")).equals(String.valueOf(p.get("bssid"))));
        sharedWifi.add(p);
        return ok(null);
    }

    /** The app uploads name() as ssid and cancels with SSID(), the name in double quotes: either form matches. */
    private String deleteWifi(Map<String, String> p) {
        String name = p.get("ssid");
        String password = p.get("password");
        boolean removed = false;
        for (Iterator<Map<String, String>> it = sharedWifi.iterator(); it.hasNext(); ) {
            Map<String, String> w = it.next();
            if ((w.get("ssid").equals(name) || ("\"" + w.get("ssid") + "\"").equals(name))
                    && w.get("password").equals(password)) {
                it.remove();
                removed = true;
            }
        }
        return removed ? ok(null) : fail(1, "no such shared Wi-Fi");
    }

    private void download(HttpExchange ex) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        ex.sendResponseHeaders(200, downloadBytes == 0 ? -1 : downloadBytes);
        byte[] chunk = new byte[64 * 1024];
        try (OutputStream out = ex.getResponseBody()) {
            for (long left = downloadBytes; left > 0; left -= chunk.length) {
                out.write(chunk, 0, (int) Math.min(chunk.length, left));
            }
        }
    }

    private static long count(InputStream in) throws IOException {
        byte[] buf = new byte[64 * 1024];
        long n = 0;
        for (int r; (r = in.read(buf)) != -1; ) n += r;
        return n;
    }

    /** Query parameters plus a form body's. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        parse(ex.getRequestURI().getRawQuery(), p);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
        }
        return p;
    }

    private static void parse(String raw, Map<String, String> p) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void reply(HttpExchange ex, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String ok(Object data) {
        return json(map("code", 0, "msg", "ok", "data", data));
    }

    private static String fail(int code, String msg) {
        return json(map("code", code, "msg", msg, "data", null));
    }

    private static String json(Object o) {
        if (o == null) return "null";
        if (o instanceof Number || o instanceof Boolean) return o.toString();
        if (o instanceof Map) {
            StringBuilder sb = new StringBuilder("{");
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                if (sb.length() > 1) sb.append(',');
                sb.append(json(String.valueOf(e.getKey()))).append(':').append(json(e.getValue()));
            }
            return sb.append('}').toString();
        }
        if (o instanceof List) {
            StringBuilder sb = new StringBuilder("[");
            for (Object e : (List<?>) o) {
                if (sb.length() > 1) sb.append(',');
                sb.append(json(e));
            }
            return sb.append(']').toString();
        }
        StringBuilder sb = new StringBuilder("\"");
        for (char c : o.toString().toCharArray()) {
            if (c == '"' || c == '\\') sb.append('\\').append(c);
            else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
            else sb.append(c);
        }
        return sb.append('"').toString();
    }
}
