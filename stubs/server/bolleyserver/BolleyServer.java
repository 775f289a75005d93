package bolleyserver;

import bolleyserver.Model.Box;
import bolleyserver.Model.Call;
import bolleyserver.Model.Order;
import bolleyserver.Model.Person;
import bolleyserver.Model.Session;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Stand-in for the app's backend (shared/GUIDE.md, "Missing code"): the HTTP paths of api/ApiService
 * and api/UserApi, uploads and the files they serve back, and the socket ({@link SocketHub}, wire
 * names in {@link Wire}), all on in-memory state seeded from seed.json next to this class.
 * HTTP: POST bodies are signed JSON objects (form-encoded is read too); every answer is
 * {"code":0,"msg":"","data":...}, a failure has a non-zero code and a msg. The session arrives as
 * the body field "session" and its "sig" must match (api/SignUtils); a request without a session
 * reaches only the paths that need no account.
 * Tests: {@link #startOnFreePort()}, then the hooks at the end of this class; {@link #stop()}.
 */
public final class BolleyServer {
    /** When true, a request that carries a session must carry its signature. */
    public static boolean checkSignatures = true;

    static final Gson GSON = new Gson();
    static final long DAY = 24L * 3600 * 1000;
    private static final byte[] PLACEHOLDER_PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    final String host, base;
    final int port;
    final JsonObject seed;
    final long startTime = System.currentTimeMillis();
    final Map<Long, Person> users = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Long> logins = new HashMap<>();
    final Map<String, JsonObject> countries = new LinkedHashMap<>();
    final Map<Long, Order> orders = new LinkedHashMap<>();
    final Map<Long, Box> boxes = new LinkedHashMap<>();
    final Map<Long, Call> calls = new HashMap<>();
    final Map<Long, JsonObject> uploads = new HashMap<>();
    final Set<String> uploadTokens = new HashSet<>();
    final List<JsonObject> notices = new ArrayList<>(), reports = new ArrayList<>(), callReports = new ArrayList<>();
    final Map<String, Fail> failNext = new HashMap<>();
    private final Map<String, Api> apis = new HashMap<>();
    private long nextId = 500000, nextUid = 200001, lastOrderId;
    private HttpServer http;
    SocketHub hub;
    ScheduledExecutorService timer;
    private Path files;
    volatile boolean stopped;

    /** A failed request: its code and msg go to the client. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    interface Api {
        Object call(Req r);
    }

    /** One request's fields and the account that its session names (null without a session). */
    static final class Req {
        final JsonObject f;
        Person me;
        String session = "";

        Req(JsonObject f) {
            this.f = f;
        }

        Person me() {
            if (me == null) {
                throw new Fail(401, "not logged in");
            }
            return me;
        }

        boolean has(String k) {
            return f.has(k) && !f.get(k).isJsonNull();
        }

        String str(String k) {
            JsonElement e = f.get(k);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        long lng(String k) {
            return num(str(k), k).longValue();
        }

        int num(String k) {
            return num(str(k), k).intValue();
        }

        float flt(String k) {
            return num(str(k), k).floatValue();
        }

        private static BigDecimal num(String s, String k) {
            try {
                return s.isBlank() ? BigDecimal.ZERO : new BigDecimal(s.trim());
            } catch (NumberFormatException e) {
                throw new Fail(400, "bad " + k);
            }
        }
    }

    private BolleyServer(String host, int port) {
        this.host = host;
        this.port = port;
        this.base = "http://" + host + ":" + port;
        JsonObject raw = JsonParser.parseReader(new InputStreamReader(
                BolleyServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        seed = withUrls(raw).getAsJsonObject();
        loadSeed();
        routes();
    }

    // ---- start and stop ----

    /** Starts on localhost: HTTP on httpPort, the socket on httpPort + 1. */
    public static BolleyServer start(int httpPort) throws IOException {
        return start("localhost", httpPort);
    }

    public static BolleyServer start(String host, int httpPort) throws IOException {
        BolleyServer s = new BolleyServer(host, httpPort);
        try {
            s.open();
        } catch (IOException e) {
            s.stop();
            throw e;
        }
        return s;
    }

    /** Starts on a port p where both p and p + 1 are free. */
    public static BolleyServer startOnFreePort() throws IOException {
        for (int i = 0; ; i++) {
            int p;
            try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getByName("localhost"))) {
                p = probe.getLocalPort();
            }
            try {
                return start(p);
            } catch (BindException e) {
                if (i >= 20) {
                    throw e;
                }
            }
        }
    }

    public int port() {
        return port;
    }

    /** "host:port", the value for the app's bolley.server property. */
    public String address() {
        return host + ":" + port;
    }

    private void open() throws IOException {
        files = Files.createTempDirectory("bolley-files");
        ThreadFactory daemons = r -> {
            Thread t = new Thread(r, "bolley-server");
            t.setDaemon(true);
            return t;
        };
        timer = Executors.newSingleThreadScheduledExecutor(daemons);
        InetAddress addr = InetAddress.getByName(host);
        http = HttpServer.create(new InetSocketAddress(addr, port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(daemons));
        // The dispatcher thread takes the daemon flag of the thread that starts it: the server
        // then never keeps a test JVM alive.
        Thread starter = daemons.newThread(http::start);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        hub = new SocketHub(this, addr, port + 1, daemons);
    }

    public void stop() {
        stopped = true;
        if (http != null) {
            http.stop(0);
        }
        if (hub != null) {
            hub.close();
        }
        if (timer != null) {
            timer.shutdownNow();
        }
        try {
            if (files != null) {
                try (var list = Files.list(files)) {
                    for (Path f : list.collect(Collectors.toList())) {
                        Files.deleteIfExists(f);
                    }
                }
                Files.deleteIfExists(files);
            }
        } catch (IOException ignored) {
        }
    }

    /** Runs on the address in the bolley.server property (default localhost:8080) until killed. */
    public static void main(String[] args) throws Exception {
        String server = System.getProperty("bolley.server", "localhost:8080");
        int colon = server.lastIndexOf(':');
        BolleyServer s = start(server.substring(0, colon), Integer.parseInt(server.substring(colon + 1)));
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("Bolley stand-in server on " + s.base + "/ (socket port " + (s.port + 1) + ")");
        Thread.currentThread().join();
    }

    /** Runs a task on the server's timer, under the server's lock, unless the server stopped. */
    void later(long ms, Runnable task) {
        timer.schedule(() -> {
            synchronized (this) {
                if (!stopped) {
                    task.run();
                }
            }
        }, ms, TimeUnit.MILLISECONDS);
    }

    synchronized long next() {
        return ++nextId;
    }

    // ---- seed ----

    /** Seed strings that start with "seed_" name files this server serves: make them URLs. */
    private JsonElement withUrls(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(en -> o.add(en.getKey(), withUrls(en.getValue())));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(withUrls(x)));
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("seed_")) {
            return js(url(e.getAsString()));
        }
        return e;
    }

    String url(String name) {
        return name == null || name.isEmpty() || name.startsWith("http") ? name : base + "/files/" + name;
    }

    private void loadSeed() {
        for (JsonElement c : seed.getAsJsonArray("countries")) {
            countries.put(c.getAsJsonObject().get("code").getAsString(), c.getAsJsonObject());
        }
        for (JsonElement n : seed.getAsJsonArray("notices")) {
            JsonObject o = n.getAsJsonObject();
            long t = startTime - o.get("minutes_ago").getAsLong() * 60000;
            JsonObject notice = obj("id", o.get("id"), "notify_id", o.get("id"), "title", o.get("title"),
                    "content", o.get("content"), "link_url", o.get("link_url"), "publish_time", t);
            notice.add("sys_notify", notice.deepCopy());
            notices.add(notice);
        }
        for (JsonElement e : seed.getAsJsonArray("webcasters")) {
            JsonObject o = e.getAsJsonObject();
            Person p = new Person();
            p.uid = o.get("uid").getAsLong();
            p.webcaster = true;
            p.nick = o.get("nick_name").getAsString();
            p.avatar = url("seed_w" + p.uid + ".jpg");
            p.age = o.get("age").getAsInt();
            p.gender = o.get("gender").getAsInt();
            p.country = o.get("country").getAsString();
            p.region = o.get("region").getAsString();
            p.chatPrice = o.get("chat_price").getAsFloat();
            p.online = o.get("online").getAsInt();
            p.height = o.get("height").getAsInt();
            p.weight = o.get("weight").getAsInt();
            p.signature = o.get("signature").getAsString();
            p.fans = o.get("fans").getAsInt();
            p.noDisturb = o.has("no_disturb") && o.get("no_disturb").getAsBoolean();
            for (int i = 1; i <= 3; i++) {
                p.media.add(media(p.uid * 10 + i, url("seed_w" + p.uid + "_" + i + ".jpg"), null));
            }
            if (p.uid % 3 == 0) {
                p.media.add(media(p.uid * 10 + 4, url("seed_w" + p.uid + ".mp4"), url("seed_w" + p.uid + "_cover.jpg")));
            }
            int i = 0;
            for (JsonElement g : seed.getAsJsonArray("profile_gifts")) {
                JsonObject gift = g.getAsJsonObject().deepCopy();
                gift.addProperty("total_count", (p.uid % 7) + ++i);
                p.gifts.add(gift);
            }
            users.put(p.uid, p);
        }
    }

    /** A UserMedia: an image, or a video when cover is given. */
    static JsonObject media(long id, String url, String cover) {
        boolean video = cover != null;
        JsonObject m = obj("id", id, "type", video ? 2 : 1, "isImage", !video, "isVideo", video);
        if (video) {
            m.add("video", obj("video_url", url, "cover_url", cover, "width", 720, "height", 1280));
        } else {
            m.add("image", obj("img_url", url, "width", 720, "height", 1280));
        }
        return m;
    }

    // ---- JSON helpers ----

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], js(kv[i + 1]));
        }
        return o;
    }

    static JsonElement js(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        }
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) {
                a.add(js(x));
            }
            return a;
        }
        return GSON.toJsonTree(v);
    }

    /** The app's User, as the viewer sees it (follow and block flags are the viewer's). */
    JsonObject user(Person p, Person viewer) {
        boolean vip = p.isVip();
        int follow = viewer != null && viewer.follows.contains(p.uid) ? 1 : 0;
        boolean blocked = viewer != null && viewer.blacks.contains(p.uid);
        JsonObject status = status(p);
        JsonElement country = js(countries.get(p.country));
        long followers = followers(p).size() + p.fans;
        // The app's User: profile keys at the top, account values and the profile in "extend".
        JsonObject extend = obj("vip", vip, "vip_expire_time", p.vipExpire, "chat_price", p.chatPrice,
                "no_disturb", p.noDisturb ? 1 : 0, "region_code", p.region, "online_status", status,
                "profile", obj("age", p.age(), "height", p.height, "weight", p.weight, "country_region", country));
        if (p == viewer) {
            extend.addProperty("balance", p.coins);
        }
        JsonObject u = obj("uid", p.uid, "ucode", String.valueOf(p.uid), "nick_name", p.nick, "avatar_url", p.avatar,
                "avatar_id", p.avatarId, "gender", p.gender, "birthday", p.birthday, "signature", p.signature,
                "follow", follow, "blocked", blocked, "follower_count", followers, "follow_count", p.follows.size(),
                "gifts", p.gifts, "voice_id", p.voiceId, "extend", extend);
        return u;
    }

    /** The app's OnlineStatus; also the body of the online.status push. */
    static JsonObject status(Person p) {
        return obj("uid", p.uid, "status", p.online, "online", p.online != Wire.OFFLINE, "on_call", p.online == Wire.BUSY);
    }

    List<Person> followers(Person p) {
        return users.values().stream().filter(u -> u.follows.contains(p.uid)).collect(Collectors.toList());
    }

    Person person(long uid) {
        Person p = users.get(uid);
        if (p == null) {
            throw new Fail(404, "no such user");
        }
        return p;
    }

    /** RspRecordsParams: one page (1-based) of the items. */
    static JsonObject page(List<?> items, Req r) {
        int page = Math.max(1, r.num("page"));
        int size = r.num("page_size") > 0 ? r.num("page_size") : 20;
        int from = Math.min(items.size(), (page - 1) * size), to = Math.min(items.size(), from + size);
        return obj("records", items.subList(from, to), "has_more", to < items.size(), "page", page,
                "page_size", size, "total", items.size());
    }

    private List<JsonObject> users(Collection<Person> list, Person viewer) {
        return list.stream().map(p -> user(p, viewer)).collect(Collectors.toList());
    }

    private List<Person> people(Collection<Long> uids) {
        return uids.stream().map(users::get).filter(p -> p != null).collect(Collectors.toList());
    }

    // ---- accounts ----

    private JsonObject login(String key) {
        Long uid = logins.get(key);
        Person p = uid != null ? users.get(uid) : newPerson();
        if (uid == null && key.startsWith("device:")) {
            // a quick (device) login gets a guest profile that is already filled in
            p.gender = 1;
            p.birthday = "2000-01-01";
        }
        logins.put(key, p.uid);
        String session = UUID.randomUUID().toString().replace("-", "");
        String secret = UUID.randomUUID().toString().replace("-", "");
        sessions.put(session, new Session(p.uid, secret));
        return obj("session", session, "secret", secret, "user", user(p, p), "need_bind", 0, "bind_token", "");
    }

    /** A new account: no gender or birthday yet, the seed's coupons, visitors and fans. */
    private Person newPerson() {
        JsonObject n = seed.getAsJsonObject("new_account");
        Person p = new Person();
        p.uid = nextUid++;
        p.nick = "Guest" + p.uid;
        p.country = n.get("country").getAsString();
        p.region = n.get("region").getAsString();
        p.coins = n.get("coins").getAsFloat();
        p.lotteryChances = n.get("lottery_chances").getAsInt();
        p.online = Wire.OFFLINE;
        long now = System.currentTimeMillis();
        for (JsonElement c : seed.getAsJsonArray("coupons")) {
            p.coupons.add(coupon(c.getAsJsonObject(), 0));
        }
        int i = 0;
        for (JsonElement v : n.getAsJsonArray("visitors")) {
            p.visitors.put(v.getAsLong(), now - 3600_000L * ++i);
        }
        for (JsonElement f : n.getAsJsonArray("fans")) {
            users.get(f.getAsLong()).follows.add(p.uid);
        }
        users.put(p.uid, p);
        return p;
    }

    private JsonObject coupon(JsonObject seedCoupon, int status) {
        JsonObject c = seedCoupon.deepCopy();
        c.addProperty("id", next());
        c.addProperty("status", status);
        c.addProperty("received", status != 0);
        c.addProperty("expire_time", System.currentTimeMillis() + 7 * DAY);
        return c;
    }

    /** A received, unused chat call experience card (coupon type 1), or null. */
    JsonObject usableCard(Person p) {
        return p.coupons.stream().filter(c -> c.get("type").getAsInt() == 1 && c.get("status").getAsInt() == 1)
                .findFirst().orElse(null);
    }

    private String avatarUrl(long id) {
        for (JsonElement a : seed.getAsJsonArray("avatars")) {
            if (a.getAsJsonObject().get("id").getAsLong() == id) {
                return a.getAsJsonObject().get("url").getAsString();
            }
        }
        JsonObject up = uploads.get(id);
        if (up == null) {
            throw new Fail(404, "no such avatar");
        }
        return up.get("url").getAsString();
    }

    void bill(Person p, float amount, String info, int transType, long durationSec) {
        p.bills.add(obj("id", next(), "info", info, "amount", amount, "create_time", System.currentTimeMillis(),
                "trans_type", transType, "account_type", 1, "extend", obj("duration", durationSec)));
    }

    private JsonObject option(int id) {
        for (String list : new String[]{"coin_options", "vip_options"}) {
            for (JsonElement o : seed.getAsJsonArray(list)) {
                if (o.getAsJsonObject().get("id").getAsInt() == id) {
                    return o.getAsJsonObject();
                }
            }
        }
        throw new Fail(404, "no such pay option");
    }

    private JsonObject orderInfo(Order o) {
        return obj("id", o.id, "order_id", String.valueOf(o.id), "account_type", o.option.get("account_type"),
                "base_total_price", o.option.get("price"), "base_currency", o.option.get("currency"),
                "option_id", o.option.get("id"), "pay_mode", o.payMode, "paid", o.paid ? 1 : 0);
    }

    /** The order named by one element of pay/batch_check's list: an id, or any field holding one. */
    private Order findOrder(JsonElement e, Person me) {
        List<JsonElement> values = new ArrayList<>();
        if (e.isJsonObject()) {
            e.getAsJsonObject().entrySet().forEach(en -> values.add(en.getValue()));
        } else {
            values.add(e);
        }
        for (JsonElement v : values) {
            try {
                Order o = orders.get(new BigDecimal(v.getAsString()).longValue());
                if (o != null && o.uid == me.uid) {
                    return o;
                }
            } catch (RuntimeException ignored) {
            }
        }
        return null;
    }

    private void setMedia(Person me, String s) {
        List<Long> ids = new ArrayList<>();
        JsonElement e;
        try {
            e = JsonParser.parseString(s);
        } catch (RuntimeException ex) {
            e = null;
        }
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                ids.add(x.isJsonObject() ? x.getAsJsonObject().get("id").getAsLong() : x.getAsLong());
            }
        } else {
            for (String part : s.split(",")) {
                if (!part.isBlank()) {
                    ids.add(Long.parseLong(part.trim()));
                }
            }
        }
        List<JsonObject> list = new ArrayList<>();
        for (long id : ids) {
            JsonObject up = uploads.get(id);
            if (up != null) {
                String url = up.get("url").getAsString();
                list.add(media(id, url, up.get("video").getAsBoolean() ? url : null));
            } else {
                me.media.stream().filter(m -> m.get("id").getAsLong() == id).findFirst().ifPresent(list::add);
            }
        }
        me.media.clear();
        me.media.addAll(list);
    }

    // ---- chat boxes (shared with SocketHub) ----

    Box box(long a, long b) {
        for (Box x : boxes.values()) {
            if ((x.a == a && x.b == b) || (x.a == b && x.b == a)) {
                return x;
            }
        }
        person(b);
        Box x = new Box();
        x.id = next();
        x.a = a;
        x.b = b;
        x.updateTime = System.currentTimeMillis();
        boxes.put(x.id, x);
        return x;
    }

    Box myBox(long me, long id) {
        Box x = boxes.get(id);
        if (x == null || (x.a != me && x.b != me)) {
            throw new Fail(404, "no such chat box");
        }
        return x;
    }

    JsonObject boxJson(Box x, long viewer) {
        Person me = users.get(viewer), other = users.get(x.other(viewer));
        return obj("id", x.id, "type", 0, "uid", other.uid, "users", List.of(user(other, me), user(me, me)),
                "unread_count", x.unread.getOrDefault(viewer, 0), "update_time", x.updateTime,
                "additional_info", "", "weight", 0, "muted", false,
                "last_snap", x.snaps.isEmpty() ? null : x.snaps.get(x.snaps.size() - 1));
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            if (path.startsWith("files/")) {
                serveFile(ex, path.substring(6));
                return;
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            JsonObject fields = new JsonObject();
            parseForm(ex.getRequestURI().getRawQuery(), fields);
            if (path.equals("upload")) {
                JsonObject result = upload(body, ct);
                int code = result.get("code").getAsInt();
                send(ex, code == 0 ? 200 : code, "application/json; charset=utf-8", result.toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                JsonParser.parseString(text).getAsJsonObject().entrySet().forEach(en -> fields.add(en.getKey(), en.getValue()));
            } else {
                parseForm(text, fields);
            }
            if (path.equals("pay/page")) {
                send(ex, 200, "text/html; charset=utf-8", payPage(fields).getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(ex, 200, "application/json; charset=utf-8", api(path, fields).toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void parseForm(String text, JsonObject into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.addProperty(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            ex.getResponseBody().write(bytes);
        }
    }

    /** api/SignUtils.sig: MD5 hex of the sorted k=v pairs (less sig) joined by '&', then the secret. */
    static String sig(JsonObject f, String secret) {
        TreeMap<String, String> sorted = new TreeMap<>();
        f.entrySet().forEach(en -> sorted.put(en.getKey(), en.getValue().isJsonNull() ? "null"
                : en.getValue().isJsonPrimitive() ? en.getValue().getAsString() : en.getValue().toString()));
        sorted.remove("sig");
        String text = sorted.entrySet().stream().map(en -> en.getKey() + "=" + en.getValue())
                .collect(Collectors.joining("&")) + (secret == null ? "" : secret);
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    synchronized JsonObject api(String path, JsonObject fields) {
        try {
            Api api = apis.get(path);
            if (api == null) {
                throw new Fail(404, "unknown path " + path);
            }
            Fail fail = failNext.remove(path);
            if (fail != null) {
                throw fail;
            }
            Req r = new Req(fields);
            String session = r.str("session");
            if (!session.isEmpty() && !path.startsWith("login/")) {
                Session s = sessions.get(session);
                if (s == null) {
                    throw new Fail(401, "session expired");
                }
                if (checkSignatures && !sig(fields, s.secret).equals(r.str("sig"))) {
                    throw new Fail(403, "bad signature");
                }
                r.me = users.get(s.uid);
                r.session = session;
            }
            Object data = api.call(r);
            return obj("code", 0, "msg", "", "data", data == null ? new JsonObject() : data);
        } catch (Fail e) {
            return obj("code", e.code, "msg", e.getMessage());
        }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        Path f = files.resolve(name).normalize();
        byte[] bytes;
        if (f.getParent().equals(files) && Files.isRegularFile(f)) {
            bytes = Files.readAllBytes(f);
        } else if (name.startsWith("seed_")) {
            bytes = PLACEHOLDER_PNG;
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = name.endsWith(".png") ? "image/png" : name.matches(".*\\.jpe?g") ? "image/jpeg"
                : name.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
        send(ex, 200, name.startsWith("seed_") ? "image/png" : type, bytes);
    }

    /**
     * POST /upload, multipart: "file" and "token" (from qiniu_token). Stored and served at /files/.
     * As at the upload service, a refusal's code is also the HTTP status (401 bad token, 400 no file).
     */
    private synchronized JsonObject upload(byte[] body, String ct) throws IOException {
        Map<String, String> names = new HashMap<>();
        Map<String, byte[]> parts = multipart(body, ct, names);
        String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8).trim() : "";
        if (!uploadTokens.contains(token)) {
            return obj("code", 401, "msg", "bad upload token");
        }
        byte[] data = parts.get("file");
        if (data == null) {
            return obj("code", 400, "msg", "no file");
        }
        String orig = names.getOrDefault("file", "file");
        String ext = orig.contains(".") ? orig.substring(orig.lastIndexOf('.')).toLowerCase() : "";
        long id = next();
        String name = "up_" + id + ext;
        Files.write(files.resolve(name), data);
        String url = base + "/files/" + name;
        uploads.put(id, obj("id", id, "url", url, "video", ext.matches("\\.(mp4|mov|3gp|webm)")));
        return obj("code", 0, "msg", "", "data", obj("img", obj("id", id, "url", url)));
    }

    private static Map<String, byte[]> multipart(byte[] body, String ct, Map<String, String> filenames) {
        Map<String, byte[]> parts = new HashMap<>();
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ct);
        if (!bm.find()) {
            return parts;
        }
        byte[] boundary = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, boundary, 0);
        while (pos >= 0) {
            int start = pos + boundary.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) {
                break;
            }
            int headersEnd = indexOf(body, blank, start);
            int next = headersEnd < 0 ? -1 : indexOf(body, boundary, headersEnd + 4);
            if (next < 0) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                parts.put(name.group(1), Arrays.copyOfRange(body, headersEnd + 4, next - 2));
                if (file.find()) {
                    filenames.put(name.group(1), file.group(1));
                }
            }
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** The check page that pay/order's check_page_url opens. */
    private synchronized String payPage(JsonObject f) {
        Order o = orders.get(new Req(f).lng("order_id"));
        String state = o == null ? "unknown order" : o.paid ? "paid" : "waiting for payment";
        return "<html><body><h3>Order " + (o == null ? "" : o.id) + "</h3><p>" + state + "</p></body></html>";
    }

    // ---- the API paths ----

    private void routes() {
        // login and the current user
        apis.put("login/device", r -> login("device:" + r.str("client_info")));
        apis.put("login/sns", r -> {
            if (r.str("access_token").isBlank()) {
                throw new Fail(1001, "empty access token");
            }
            return login("sns:" + r.num("account_type") + ":" + r.str("access_token"));
        });
        apis.put("user_info/fill", r -> {
            Person me = r.me();
            if (r.str("nick_name").isBlank()) {
                throw new Fail(400, "empty name");
            }
            me.nick = r.str("nick_name");
            me.gender = r.num("gender");
            me.birthday = r.str("birthday");
            if (r.lng("avatar_id") > 0) {
                me.avatarId = r.lng("avatar_id");
                me.avatar = avatarUrl(me.avatarId);
            }
            return obj("session", r.session, "secret", sessions.get(r.session).secret, "user", user(me, me));
        });
        apis.put("user_info/profile", r -> obj("session", r.session, "secret", sessions.get(r.session).secret,
                "user", user(r.me(), r.me())));
        apis.put("user_info/get", r -> obj("user", user(person(r.lng("uid")), r.me())));
        apis.put("config", r -> seed.getAsJsonObject("config"));
        apis.put("configs/detail", r -> "BANNER_LIST".equals(r.str("name"))
                ? obj("bannerList", seed.get("banners")) : new JsonObject());
        apis.put("profile/random_avatars", r -> obj("avatars", seed.get("avatars")));
        apis.put("activities/latest", r -> seed.get("activities_latest"));
        apis.put("live/gifts", r -> obj("gifts", seed.get("live_gifts")));

        // webcasters
        apis.put("webcasters/list_regions", r -> obj("regions", seed.get("regions")));
        apis.put("webcasters/discover", r -> {
            Person me = r.me();
            Set<String> codes = Arrays.stream(r.str("regions").split(",")).map(String::trim)
                    .filter(s -> !s.isEmpty()).collect(Collectors.toSet());
            for (JsonElement region : seed.getAsJsonArray("regions")) {
                JsonObject o = region.getAsJsonObject();
                if (codes.contains(o.get("region_code").getAsString()) && o.get("vip_only").getAsBoolean() && !me.isVip()) {
                    throw new Fail(1403, "VIP only region");
                }
            }
            List<Person> list = users.values().stream().filter(p -> p.webcaster && !me.blacks.contains(p.uid)
                    && (codes.isEmpty() || codes.contains(p.region))).collect(Collectors.toList());
            return page(users(list, me), r);
        });
        apis.put("webcasters/feature_users", r -> {
            for (JsonElement f : seed.getAsJsonArray("features")) {
                if (f.getAsJsonObject().get("feature_id").getAsLong() == r.lng("feature_id")) {
                    List<Long> uids = new ArrayList<>();
                    f.getAsJsonObject().getAsJsonArray("uids").forEach(u -> uids.add(u.getAsLong()));
                    return page(users(people(uids), r.me()), r);
                }
            }
            throw new Fail(404, "no such feature");
        });
        apis.put("webcasters/like", r -> page(users(people(r.me().follows).stream().filter(p -> p.webcaster)
                .collect(Collectors.toList()), r.me()), r));
        apis.put("user_skill/discover_detail", r -> {
            Person me = r.me(), t = person(r.lng("uid"));
            if (t != me) {
                t.visitors.remove(me.uid);
                t.visitors.put(me.uid, System.currentTimeMillis());
            }
            return obj("discover_detail", obj("user", user(t, me), "pic_video_list", t.media));
        });

        // follow, block, report
        apis.put("follow/yes", r -> {
            Person t = person(r.lng("target_uid"));
            if (t == r.me()) {
                throw new Fail(400, "cannot follow yourself");
            }
            r.me().follows.add(t.uid);
            return obj("follow", 1, "follower_count", followers(t).size() + t.fans);
        });
        apis.put("follow/no", r -> {
            Person t = person(r.lng("target_uid"));
            r.me().follows.remove(t.uid);
            return obj("follow", 0, "follower_count", followers(t).size() + t.fans);
        });
        apis.put("user_info/follows", r -> {
            Person t = r.lng("uid") > 0 ? person(r.lng("uid")) : r.me();
            return page(users(people(t.follows), r.me()), r);
        });
        apis.put("user_info/followers", r -> {
            Person t = r.lng("uid") > 0 ? person(r.lng("uid")) : r.me();
            return page(users(followers(t), r.me()), r);
        });
        apis.put("profile/to_black", r -> {
            Person t = person(r.lng("target_uid"));
            r.me().blacks.add(t.uid);
            r.me().follows.remove(t.uid);
            return obj("black", 1);
        });
        apis.put("profile/remove_black", r -> {
            r.me().blacks.remove(person(r.lng("target_uid")).uid);
            return obj("black", 0);
        });
        apis.put("profile/black_list", r -> page(users(people(r.me().blacks), r.me()), r));
        apis.put("report_spam", r -> {
            reports.add(obj("from", r.me().uid, "target_uid", person(r.lng("target_uid")).uid,
                    "type", r.num("type"), "reason", r.str("reason"), "time", System.currentTimeMillis()));
            return new JsonObject();
        });

        // profile
        apis.put("profile/gifts", r -> obj("gifts", (r.lng("uid") > 0 ? person(r.lng("uid")) : r.me()).gifts));
        apis.put("profile/pic_video_list", r -> obj("pic_video_list", r.me().media));
        apis.put("profile/list_guest", r -> {
            Person me = r.me();
            List<JsonObject> list = me.visitors.entrySet().stream()
                    .sorted(Map.Entry.<Long, Long>comparingByValue().reversed())
                    .map(en -> obj("id", en.getKey(), "user", user(users.get(en.getKey()), me), "visit_time", en.getValue()))
                    .collect(Collectors.toList());
            return page(list, r);
        });
        apis.put("profile/edit", r -> {
            Person me = r.me();
            if (r.has("nick_name")) {
                if (r.str("nick_name").isBlank()) {
                    throw new Fail(400, "empty name");
                }
                me.nick = r.str("nick_name");
            }
            if (r.has("birthday")) {
                me.birthday = r.str("birthday");
            }
            if (r.has("signature")) {
                me.signature = r.str("signature");
            }
            if (r.has("voice_id")) {
                me.voiceId = r.lng("voice_id");
            }
            if (r.has("pic_videos")) {
                setMedia(me, r.str("pic_videos"));
            }
            return obj("user", user(me, me));
        });
        apis.put("profile/edit_figure", r -> {
            if (r.has("height")) {
                r.me().height = r.num("height");
            }
            if (r.has("weight")) {
                r.me().weight = r.num("weight");
            }
            return obj("user", user(r.me(), r.me()));
        });
        apis.put("profile/update_gender", r -> {
            r.me().gender = r.num("gender");
            return obj("user", user(r.me(), r.me()));
        });
        apis.put("profile/country_regions", r -> obj("regions", countries.values()));
        apis.put("profile/update_country", r -> {
            JsonObject c = countries.values().stream()
                    .filter(x -> x.get("id").getAsLong() == r.lng("country_region_id")).findFirst()
                    .orElseThrow(() -> new Fail(404, "no such country"));
            r.me().country = c.get("code").getAsString();
            return obj("user", user(r.me(), r.me()));
        });
        apis.put("profile/update_no_disturb", r -> {
            r.me().noDisturb = r.num("no_disturb") == 1;
            return obj("no_disturb", r.me().noDisturb ? 1 : 0);
        });
        apis.put("profile/rate_app", r -> {
            r.me().rating = r.flt("score");
            return obj("score", r.me().rating);
        });
        apis.put("profile/coupons", r -> obj("coupons", r.me().coupons.stream()
                .filter(c -> r.num("coupon_id") == 0 || c.get("coupon_id").getAsInt() == r.num("coupon_id"))
                .collect(Collectors.toList())));
        apis.put("profile/receive_coupon", r -> {
            JsonObject c = r.me().coupons.stream().filter(x -> x.get("id").getAsLong() == r.lng("user_coupon_id"))
                    .findFirst().orElseThrow(() -> new Fail(404, "no such coupon"));
            if (c.get("status").getAsInt() != 0) {
                throw new Fail(1409, "coupon already received");
            }
            c.addProperty("status", 1);
            c.addProperty("received", true);
            return obj("coupons", r.me().coupons);
        });

        // wallet and pay
        apis.put("wallet/accounts", r -> obj("accounts", List.of(obj("type", 1, "amount", r.me().coins),
                obj("type", 3, "amount", r.me().income))));
        apis.put("wallet/account", r -> obj("account", obj("type", r.num("type"),
                "amount", r.num("type") == 3 ? r.me().income : r.me().coins)));
        Api bill = r -> {
            Person me = r.me();
            int account = r.has("account_type") ? r.num("account_type") : 1;
            long maxId = r.lng("max_id"), transType = r.lng("trans_type");
            int count = r.num("count") > 0 ? r.num("count") : 50;
            String month = r.str("month");
            List<JsonObject> all = me.bills.stream()
                    .filter(b -> b.get("account_type").getAsInt() == account)
                    .filter(b -> transType == 0 || b.get("trans_type").getAsLong() == transType)
                    .filter(b -> maxId <= 0 || b.get("id").getAsLong() < maxId)
                    .filter(b -> month.isEmpty() || YearMonth.from(Instant.ofEpochMilli(b.get("create_time").getAsLong())
                            .atZone(ZoneId.systemDefault())).toString().equals(month))
                    .sorted(Comparator.comparingLong((JsonObject b) -> b.get("id").getAsLong()).reversed())
                    .collect(Collectors.toList());
            List<JsonObject> records = all.subList(0, Math.min(count, all.size()));
            return obj("records", records, "has_more", all.size() > count, "month", month,
                    "max_id", records.isEmpty() ? maxId : records.get(records.size() - 1).get("id"),
                    "trans_types", seed.get("trans_types"));
        };
        apis.put("wallet/bill", bill);
        apis.put("wallet/revenue", bill);
        apis.put("pay/options", r -> obj("options", seed.get(r.num("account_type") == 9 ? "vip_options" : "coin_options")));
        apis.put("pay/all_options", r -> {
            JsonObject popup = seed.getAsJsonObject("popup").deepCopy();
            JsonArray options = new JsonArray();
            popup.remove("option_ids").getAsJsonArray().forEach(id -> options.add(option(id.getAsInt())));
            popup.add("options", options);
            return obj("options", seed.get("coin_options"), "vip", seed.get("vip_options"), "popup", popup);
        });
        apis.put("pay/option_detail", r -> {
            JsonObject o = option(r.num("option_id")).deepCopy();
            JsonArray prices = new JsonArray();
            for (JsonElement pm : seed.getAsJsonArray("pay_modes")) {
                JsonObject m = pm.getAsJsonObject().deepCopy();
                m.add("price", o.get("price"));
                m.add("currency", o.get("currency"));
                prices.add(m);
            }
            o.add("pay_mode_prices", prices);
            o.addProperty("orderId", "");
            return obj("option", o);
        });
        apis.put("pay/order", r -> {
            JsonObject option = option(r.num("option_id"));
            int mode = r.num("pay_mode");
            boolean known = false;
            for (JsonElement pm : seed.getAsJsonArray("pay_modes")) {
                known |= pm.getAsJsonObject().get("pay_mode").getAsInt() == mode;
            }
            if (!known) {
                throw new Fail(1404, "unknown pay mode");
            }
            Order o = new Order();
            o.id = next();
            o.uid = r.me().uid;
            o.payMode = mode;
            o.option = option;
            o.created = System.currentTimeMillis();
            orders.put(o.id, o);
            lastOrderId = o.id;
            return obj("order", obj("order_id", String.valueOf(o.id), "check_page_url", base + "/pay/page?order_id=" + o.id,
                    "pay_mode", mode, "option_id", option.get("id")));
        });
        apis.put("pay/batch_check", r -> {
            Person me = r.me();
            JsonElement list = r.f.get("orders");
            if (list != null && list.isJsonPrimitive()) {
                list = JsonParser.parseString(list.getAsString());
            }
            List<JsonObject> out = new ArrayList<>();
            if (list != null && list.isJsonArray()) {
                for (JsonElement e : list.getAsJsonArray()) {
                    Order o = findOrder(e, me);
                    if (o != null) {
                        out.add(obj("result", o.paid ? 1 : 0, "order", orderInfo(o)));
                    }
                }
            }
            return obj("orders", out);
        });

        // notices, uploads, activities
        apis.put("sys_notify/latest_info", r -> {
            JsonObject latest = notices.stream().max(Comparator.comparingLong(n -> n.get("id").getAsLong())).get();
            long unread = notices.stream().filter(n -> n.get("id").getAsLong() > r.me().sysReadId).count();
            return obj("title", latest.get("title"), "show_title", latest.get("title"), "unread_count", unread,
                    "update_time", latest.get("publish_time"));
        });
        apis.put("sys_notify/list", r -> {
            long maxId = r.lng("max_id"), minId = r.lng("min_id");
            List<JsonObject> list = notices.stream()
                    .filter(n -> (maxId <= 0 || n.get("id").getAsLong() < maxId) && n.get("id").getAsLong() > minId)
                    .sorted(Comparator.comparingLong((JsonObject n) -> n.get("id").getAsLong()).reversed())
                    .collect(Collectors.toList());
            notices.forEach(n -> r.me().sysReadId = Math.max(r.me().sysReadId, n.get("id").getAsLong()));
            return page(list, r);
        });
        apis.put("sys_notify/create", r -> {
            JsonObject n = r.f.deepCopy();
            n.remove("sig");
            n.remove("session");
            n.addProperty("notify_id", next());
            n.addProperty("publish_time", System.currentTimeMillis());
            r.me().sysSent.add(n);
            return obj("sys_notify", n);
        });
        apis.put("sys_notify/fetch", r -> obj("sys_notify", r.me().sysSent.stream()
                .filter(n -> n.get("notify_id").getAsLong() == r.lng("id")).findFirst()
                .orElseThrow(() -> new Fail(404, "no such notice"))));
        apis.put("qiniu_token", r -> {
            String token = "up-" + r.me().uid + "-" + next();
            uploadTokens.add(token);
            return obj("image_token", token, "video_token", token, "voice_token", token,
                    "expire_time", System.currentTimeMillis() + 3600_000L);
        });
        apis.put("operational_activity/list", r -> {
            JsonObject a = seed.getAsJsonObject("lottery").deepCopy();
            a.remove("draw_order");
            a.addProperty("chances", r.me().lotteryChances);
            return obj("activities", List.of(a));
        });
        apis.put("lottery/draw", r -> {
            Person me = r.me();
            JsonObject lottery = seed.getAsJsonObject("lottery");
            if (r.lng("activity_id") != lottery.get("id").getAsLong()) {
                throw new Fail(404, "no such activity");
            }
            if (me.lotteryChances <= 0) {
                throw new Fail(3001, "no chances left");
            }
            JsonArray order = lottery.getAsJsonArray("draw_order");
            int index = order.get(me.draws++ % order.size()).getAsInt();
            JsonObject prize = lottery.getAsJsonArray("prizes").get(index).getAsJsonObject();
            long won = next();
            me.wonPrizes.put(won, prize);
            me.lotteryChances--;
            return obj("won_result_id", won, "prize_index", index, "prize", prize, "chances", me.lotteryChances);
        });
        apis.put("lottery/confirmUserWonItem", r -> {
            Person me = r.me();
            JsonObject prize = me.wonPrizes.remove(r.lng("won_result_id"));
            if (prize == null) {
                throw new Fail(404, "no such prize");
            }
            int type = prize.get("type").getAsInt(), quantity = prize.get("quantity").getAsInt();
            if (type == 1) {
                me.coins += quantity;
                bill(me, quantity, "Lottery prize", 4, 0);
            } else if (type == 2) {
                for (int i = 0; i < quantity; i++) {
                    me.coupons.add(coupon(seed.getAsJsonArray("coupons").get(0).getAsJsonObject(), 1));
                }
            } else if (type == 3) {
                me.vipExpire = Math.max(System.currentTimeMillis(), me.vipExpire) + quantity * DAY;
            }
            return obj("prize", prize);
        });
    }

    // ---- hooks for tests ----

    /** Marks an order paid and credits its coins or VIP days; pay/batch_check then reports result 1. */
    public synchronized boolean settleOrder(long orderId) {
        Order o = orders.get(orderId);
        if (o == null) {
            return false;
        }
        if (!o.paid) {
            o.paid = true;
            Person p = users.get(o.uid);
            if (o.option.get("account_type").getAsInt() == 9) {
                p.vipExpire = Math.max(System.currentTimeMillis(), p.vipExpire) + o.option.get("vip_days").getAsLong() * DAY;
            } else {
                float coins = o.option.get("value").getAsFloat() + o.option.get("extra_value").getAsFloat();
                p.coins += coins;
                bill(p, coins, "Recharge " + o.option.get("name").getAsString(), 1, 0);
            }
        }
        return true;
    }

    /** The id of the last order that pay/order made (0 when none). */
    public synchronized long lastOrderId() {
        return lastOrderId;
    }

    /** A new account with its profile filled; returns the login data {session, secret, user}. */
    public synchronized JsonObject newAccount(String nick, int gender) {
        JsonObject login = login("test:" + UUID.randomUUID());
        Person p = users.get(login.getAsJsonObject("user").get("uid").getAsLong());
        p.nick = nick;
        p.gender = gender;
        p.birthday = "1995-06-15";
        p.avatarId = seed.getAsJsonArray("avatars").get(0).getAsJsonObject().get("id").getAsLong();
        p.avatar = avatarUrl(p.avatarId);
        login.add("user", user(p, p));
        return login;
    }

    /** The account or webcaster as it sees itself (balance, VIP expiry, no-disturb...). */
    public synchronized JsonObject user(long uid) {
        return user(person(uid), person(uid));
    }

    public synchronized long uidOf(String session) {
        Session s = sessions.get(session);
        return s == null ? 0 : s.uid;
    }

    /** Drops the account's sessions: its sockets are told, its next request gets code 401 "session expired". */
    public synchronized void expireSessions(long uid) {
        sessions.values().removeIf(s -> s.uid == uid);
        hub.push(uid, Wire.PUSH_SESSION_OVERDUE, new JsonObject());
    }

    /** The next request to path (e.g. "login/device") fails with this code and msg. */
    public synchronized void failNext(String path, int code, String msg) {
        failNext.put(path, new Fail(code, msg));
    }

    /** Adds a coin record to the account's wallet records. */
    public synchronized void addBill(long uid, float amount, String info, long timeMs) {
        bill(person(uid), amount, info, amount >= 0 ? 1 : 3, 0);
        List<JsonObject> bills = person(uid).bills;
        bills.get(bills.size() - 1).addProperty("create_time", timeMs);
    }

    /** Sets the account's coin balance (wallet/accounts type 1). */
    public synchronized void setCoins(long uid, float coins) {
        person(uid).coins = coins;
    }

    /** Sets a user's online status (Wire.OFFLINE/ONLINE/BUSY) and pushes it to the subscribers. */
    public synchronized void setOnline(long uid, int status) {
        person(uid).online = status;
        hub.notifyOnline(person(uid));
    }

    /** A text from fromUid (e.g. a webcaster) to the account: stored, counted unread, pushed as snap.new. */
    public synchronized long sendText(long fromUid, long toUid, String text) {
        return hub.deliverNew(fromUid, toUid, obj("type", 1, "text_content", text));
    }

    /** Pushes an incoming call from fromUid to the account: status 0, or 7 with is_induce for a promotional one. */
    public synchronized long pushIncomingCall(long accountUid, long fromUid, boolean promotional) {
        return hub.incomingCall(accountUid, person(fromUid), promotional);
    }

    /** The other party ends the call: status 6 is pushed to the account. */
    public synchronized void hangUp(long callId) {
        hub.endCall(callId);
    }

    /** Pushes {"seq":0,"cmd":cmd,"body":body} to every socket of the account. */
    public synchronized void push(long accountUid, String cmd, JsonObject body) {
        hub.push(accountUid, cmd, body);
    }

    public synchronized boolean isConnected(long accountUid) {
        return hub.connected(accountUid);
    }

    /** The partner whose chat the account has on screen, as its socket last said; 0 for none. */
    public synchronized long activeChat(long accountUid) {
        return hub.activeChat(accountUid);
    }

    /** Adds a photo (a served file name or URL) to the user's photos and videos. */
    public synchronized void addPhoto(long uid, String name) {
        person(uid).media.add(media(next(), url(name), null));
    }

    /** The account's last call as the socket carries it (status 6 ended, 4 refused, 5 cancelled...), or null. */
    public synchronized JsonObject lastCallOf(long uid) {
        return calls.values().stream().filter(c -> c.from == uid || c.to == uid).max((a, b) -> Long.compare(a.id, b.id))
                .map(hub::callJson).orElse(null);
    }

    /** The call log entries (call.report) the app sent. */
    public synchronized List<JsonObject> callReports() {
        return new ArrayList<>(callReports);
    }

    public synchronized List<JsonObject> reports() {
        return new ArrayList<>(reports);
    }
}
