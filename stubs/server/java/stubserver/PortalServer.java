// Stand-in for the app's remote portal server (portal_ws.php). Used by the tests (started
// in-process) and by the start command; this is NOT the real portal service. It keeps all data in
// memory, loaded from stubs/server/seed.json at start, and computes every reply from the request and
// that data. Reference: shared ref api.md.
//
// Seed users (username / plain password; the table stores SHA-1 lowercase hex):
//   anita / admin123   usertype "A" (collector-level officer, no ro), department RD
//   rahul / pass123    usertype "O" (officer), ro anita, department RD; team: priya, amit
//   priya / priya123   usertype "E", ro rahul, department RD
//   amit  / amit123    usertype "E", ro rahul, department RD (allow_edit "N", no office location)
//   sunil / sunil123   usertype "O", ro anita, department HEALTH (no team)
//
// Routes (all on 127.0.0.1):
//   POST /webservices/v5.1/portal_ws.php?action=NAME   JSON or multipart body; unknown NAME -> 404 JSON
//        (every action of api.md, plus "getUserList" for the app's USER_LIST_URL, which names no action)
//   GET  /portal_help.html                             a small HTML page built from settings and departments
//   GET  /files/upload/...                             uploaded files, as stored
//   GET  /files/avatar|office|ad|placeholder/X.png     generated placeholder pictures
//   GET  /files/report/USER/yyyy-MM.pdf                monthly attendance PDF computed from the timelogs
//
// Seed values "TODAY", "TODAY-1 09:30:00", "MONTH-1", "YEAR-01-26" become dates at load time;
// values starting with "/files/" become absolute URLs on this server.
//
// Usage: java -cp gson.jar:classes stubserver.PortalServer [port] [seedPath]
//        (defaults 8088 and stubs/server/seed.json). Tests: PortalServer.start(0, seedPath).
package stubserver;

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
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PortalServer {

    static final String API_PATH = "/webservices/v5.1/portal_ws.php";

    /** The 28 keys every profile-returning action sends (api.md data model). */
    static final String[] PROFILE_KEYS = {"id", "name", "email", "mobile_no", "password", "username",
            "department_code", "profileimg", "track_time", "tours", "allow_edit", "lat", "long", "location", "ro",
            "designation", "fullname_oth", "area", "usertype", "allow_eyeblink", "office_from", "office_upto",
            "off_time", "weekly_off", "office_pic", "is_profile_complete", "job_type", "block_name"};

    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DATE = DateTimeFormatter.ISO_LOCAL_DATE;
    private static final DateTimeFormatter TIME12 = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH);
    private static final DateTimeFormatter DAY_MONTH = DateTimeFormatter.ofPattern("dd-MMM", Locale.ENGLISH);
    private static final DateTimeFormatter YEAR = DateTimeFormatter.ofPattern("yyyy");
    private static final DateTimeFormatter[] DATE_INPUTS = {DateTimeFormatter.ofPattern("y-M-d"),
            DateTimeFormatter.ofPattern("d-M-y"), DateTimeFormatter.ofPattern("d/M/y"), DateTimeFormatter.ofPattern("y/M/d")};
    private static final DateTimeFormatter[] DATE_TIME_INPUTS = {DateTimeFormatter.ofPattern("y-M-d H:m:s"),
            DateTimeFormatter.ofPattern("y-M-d H:m"), DateTimeFormatter.ofPattern("y-M-d'T'H:m:s")};
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final int PAGE_SIZE = 10;

    /** An action takes the parsed request and returns the reply object. Runs while holding the lock. */
    private interface Action {
        JsonObject run(Req r);
    }

    private static final class StoredFile {
        final byte[] bytes;
        final String contentType;

        StoredFile(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final String host;
    private final Map<String, JsonArray> tables = new LinkedHashMap<>();
    private final Map<String, StoredFile> files = new HashMap<>();      // uploads, key = path after /files/
    private final Map<String, byte[]> generated = new HashMap<>();      // placeholder image cache
    private final Map<String, Action> actions = new LinkedHashMap<>();
    private final AtomicInteger uploadSeq = new AtomicInteger();
    private final Path seed;

    private PortalServer(int port, Path seed) throws IOException {
        this.seed = seed;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        host = "http://127.0.0.1:" + http.getAddress().getPort();
        pool = Executors.newFixedThreadPool(6, r -> {
            Thread t = new Thread(r, "portal-stub");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        loadSeed(seed);
        registerActions();
        http.createContext("/", this::handle);
        http.start();
    }

    // ------------------------------------------------------------------ public API

    /** Starts a server on 127.0.0.1 ({@code port} 0 = any free port) with data from {@code seed}. */
    public static PortalServer start(int port, Path seed) {
        try {
            return new PortalServer(port, seed);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:&lt;port&gt;", the prefix of every URL the server hands out. */
    public String host() {
        return host;
    }

    /** The full URL of an action, e.g. {@code actionUrl("login")}. */
    public String actionUrl(String action) {
        return host + API_PATH + "?action=" + action;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Drops every change and uploaded file: the data is the seed's again. */
    public synchronized void reset() {
        tables.clear();
        files.clear();
        try {
            loadSeed(seed);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The live rows of a table (created empty if unknown). Lock on this server while iterating. */
    public synchronized JsonArray table(String name) {
        return tables.computeIfAbsent(name, k -> new JsonArray());
    }

    /** Adds a row to a table, giving it the next "id" if it has none; returns the stored row. */
    public synchronized JsonObject addRow(String tableName, JsonObject row) {
        if (str(row, "id").isEmpty()) row.addProperty("id", nextId(tableName));
        table(tableName).add(row);
        return row;
    }

    /** SHA-1 lowercase hex of a UTF-8 string, as the app hashes passwords. */
    public static String sha1(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8088;
        Path seed = Paths.get(args.length > 1 ? args[1] : "stubs/server/seed.json");
        PortalServer server = start(port, seed);
        System.out.println(server.host());
        System.out.println("API: " + server.host() + API_PATH + "?action=NAME  (Ctrl-C to stop)");
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ seed

    private void loadSeed(Path seed) throws IOException {
        JsonObject root = JsonParser.parseString(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8))
                .getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (e.getKey().startsWith("_") || !e.getValue().isJsonArray()) continue;
            JsonArray rows = new JsonArray();
            for (JsonElement el : e.getValue().getAsJsonArray()) {
                JsonObject row = new JsonObject();
                for (Map.Entry<String, JsonElement> f : el.getAsJsonObject().entrySet()) {
                    JsonElement v = f.getValue();
                    row.addProperty(f.getKey(), v.isJsonNull() ? "" : resolveSeedValue(v.isJsonPrimitive() ? v.getAsString() : v.toString()));
                }
                rows.add(row);
            }
            tables.put(e.getKey(), rows);
        }
        for (String t : new String[]{"users", "departments", "blocks", "block_village", "schemes", "settings",
                "holidays", "reports", "messages", "leaves", "todos", "timelogs", "activities", "tours", "tickets",
                "ads", "routes", "outbox"}) {
            table(t);
        }
        for (JsonObject u : rows("users")) {
            if (str(u, "profileimg").isEmpty()) u.addProperty("profileimg", avatarUrl(str(u, "username")));
        }
        for (String t : new String[]{"timelogs", "activities", "tours"}) {
            for (JsonObject row : rows(t)) {
                if (str(row, "distance").isEmpty()) {
                    row.addProperty("distance", distanceFromOffice(findUser(str(row, "username")), str(row, "lat"), str(row, "long")));
                }
            }
        }
        for (JsonObject a : rows("ads")) {
            if (str(a, "url").isEmpty()) a.addProperty("url", host + "/files/ad/" + str(a, "id") + ".png");
        }
    }

    private static final Pattern SEED_TODAY = Pattern.compile("^TODAY([+-]\\d+)?(.*)$", Pattern.DOTALL);
    private static final Pattern SEED_MONTH = Pattern.compile("^MONTH([+-]\\d+)?$");
    private static final Pattern SEED_YEAR = Pattern.compile("^YEAR(-\\d\\d-\\d\\d.*)$");

    /** Turns TODAY[+-n][ time], MONTH[+-n] and YEAR-MM-DD into dates, and /files/... into absolute URLs. */
    private String resolveSeedValue(String v) {
        Matcher m = SEED_TODAY.matcher(v);
        if (m.matches()) {
            int n = m.group(1) == null ? 0 : Integer.parseInt(m.group(1).replace("+", ""));
            return LocalDate.now().plusDays(n).format(DATE) + m.group(2);
        }
        m = SEED_MONTH.matcher(v);
        if (m.matches()) {
            int n = m.group(1) == null ? 0 : Integer.parseInt(m.group(1).replace("+", ""));
            return YearMonth.now().plusMonths(n).toString();
        }
        m = SEED_YEAR.matcher(v);
        if (m.matches()) return LocalDate.now().getYear() + m.group(1);
        if (v.startsWith("/files/")) return host + v;
        return v;
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.equals(API_PATH)) {
                handleApi(ex);
            } else if (path.startsWith("/webservices/")) {
                sendJson(ex, 404, fail("Unknown service path " + path));
            } else if (path.equals("/portal_help.html")) {
                String html;
                synchronized (this) {
                    html = helpPage();
                }
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            try {
                sendJson(ex, 500, fail("Server error: " + e));
            } catch (IOException ignored) {
                // client went away
            }
        } finally {
            ex.close();
        }
    }

    private void handleApi(HttpExchange ex) throws IOException {
        String action = queryParams(ex.getRequestURI().getRawQuery()).getOrDefault("action", "");
        byte[] body = readAll(ex.getRequestBody());
        Action a = actions.get(action);
        if (a == null) {
            sendJson(ex, 404, fail("Unknown action '" + action + "'. Please update the app."));
            return;
        }
        if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) {
            sendJson(ex, 405, fail("Use POST for " + action));
            return;
        }
        Req req = parseRequest(ex, body);
        JsonObject reply;
        synchronized (this) {
            reply = a.run(req);
        }
        sendJson(ex, 200, reply);
    }

    /** Reads the body as multipart (uploads), JSON, or form fields, whatever it turns out to be. */
    private Req parseRequest(HttpExchange ex, byte[] body) {
        Req r = new Req();
        String boundary = null;
        boolean multipart = false;
        List<String> types = ex.getRequestHeaders().get("Content-Type");
        if (types != null) {
            for (String t : types) {
                if (t.toLowerCase(Locale.ROOT).contains("multipart")) multipart = true;
                if (boundary == null) boundary = Multipart.boundaryOf(t);
            }
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (multipart || (text.startsWith("--") && Multipart.boundaryFromBody(body) != null)) {
            r.multipart = true;
            List<Multipart.Part> parts = Multipart.parse(body, boundary);
            JsonObject extra = new JsonObject();
            for (Multipart.Part p : parts) {
                if (p.isFile()) {
                    if (p.hasFile() && !r.files.containsKey(p.name)) r.files.put(p.name, p);
                } else if (p.name.equals("data")) {
                    JsonObject d = parseJsonObject(p.text());
                    if (d != null) d.entrySet().forEach(e -> r.f.add(e.getKey(), e.getValue()));
                } else {
                    extra.addProperty(p.name, p.text());
                }
            }
            for (Map.Entry<String, JsonElement> e : extra.entrySet()) {
                if (!r.f.has(e.getKey())) r.f.add(e.getKey(), e.getValue());
            }
            return r;
        }
        JsonObject json = text.isEmpty() ? new JsonObject() : parseJsonObject(text);
        if (json != null) {
            r.f = json;
        } else {
            queryParams(text).forEach((k, v) -> r.f.addProperty(k, v));
        }
        return r;
    }

    private static JsonObject parseJsonObject(String s) {
        try {
            JsonElement e = JsonParser.parseString(s);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void serveFile(HttpExchange ex, String rel) throws IOException {
        StoredFile f;
        synchronized (this) {
            f = files.get(rel);
            if (f == null) f = generateFile(rel);
        }
        if (f == null) {
            send(ex, 404, "text/plain; charset=utf-8", ("No file " + rel).getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, f.contentType, f.bytes);
        }
    }

    /** Placeholder images and monthly report PDFs, made from the data when asked for. */
    private StoredFile generateFile(String rel) {
        String[] p = rel.split("/");
        if (p.length == 2 && p[1].endsWith(".png")) {
            String key = p[1].substring(0, p[1].length() - 4);
            int w = 320, h = 240;
            String text;
            switch (p[0]) {
                case "avatar": {
                    JsonObject u = findUser(key);
                    if (u == null) return null;
                    w = h = 200;
                    text = str(u, "name").isEmpty() ? key : str(u, "name");
                    break;
                }
                case "office": {
                    JsonObject u = findUser(key);
                    if (u == null) return null;
                    text = "Office " + str(u, "name");
                    break;
                }
                case "ad": {
                    JsonObject ad = findById("ads", key);
                    if (ad == null) return null;
                    boolean banner = str(ad, "type").equalsIgnoreCase("bottom");
                    w = banner ? 640 : 720;
                    h = banner ? 100 : 1280;
                    text = str(ad, "title");
                    break;
                }
                case "placeholder":
                    text = key;
                    break;
                default:
                    return null;
            }
            final int fw = w, fh = h;
            final String ft = text;
            byte[] png = generated.computeIfAbsent(rel + "|" + text, k -> Media.png(fw, fh, ft));
            return new StoredFile(png, "image/png");
        }
        if (p.length == 3 && p[0].equals("report") && p[2].endsWith(".pdf")) {
            String username = p[1];
            String period = p[2].substring(0, p[2].length() - 4);
            for (JsonObject rep : rows("reports")) {
                if (str(rep, "username").equalsIgnoreCase(username) && str(rep, "period").equals(period)) {
                    return new StoredFile(reportPdf(findUser(username), YearMonth.parse(period)), "application/pdf");
                }
            }
        }
        return null;
    }

    private static void sendJson(HttpExchange ex, int code, JsonObject body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equalsIgnoreCase(ex.getRequestMethod())) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
            ex.sendResponseHeaders(code, -1);
            return;
        }
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    private static Map<String, String> queryParams(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String kv : raw.split("&")) {
            int eq = kv.indexOf('=');
            String k = eq < 0 ? kv : kv.substring(0, eq);
            String v = eq < 0 ? "" : kv.substring(eq + 1);
            m.put(urlDecode(k), urlDecode(v));
        }
        return m;
    }

    // ------------------------------------------------------------------ request and reply helpers

    /** A parsed request: fields (from JSON, the multipart "data" part, or text parts) and file parts. */
    private static final class Req {
        JsonObject f = new JsonObject();
        Map<String, Multipart.Part> files = new LinkedHashMap<>();
        boolean multipart;

        /** The first non-empty value among the keys, trimmed; "" if none. */
        String s(String... keys) {
            for (String k : keys) {
                String v = str(f, k).trim();
                if (!v.isEmpty()) return v;
            }
            return "";
        }

        /** A field the app URL-encodes (URLEncoder, form style). */
        String dec(String key) {
            return urlDecode(str(f, key)).trim();
        }

        Multipart.Part file(String name) {
            return files.get(name);
        }
    }

    static String str(JsonObject o, String key) {
        if (o == null) return "";
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String urlDecode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;                       // not actually encoded (e.g. a bare '%')
        }
    }

    /** For fields that are URL-encoded by some callers only: decode when it looks encoded. */
    static String maybeDecode(String s) {
        boolean looksEncoded = s.matches(".*%[0-9A-Fa-f]{2}.*") || (s.contains("+") && !s.contains(" "));
        return looksEncoded ? urlDecode(s) : s;
    }

    private static JsonObject ok(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("flag", "Y");
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("flag", "N");
        o.addProperty("message", message);
        o.add("records", new JsonArray());
        return o;
    }

    private static JsonObject okRecords(String message, JsonArray records) {
        JsonObject o = ok(message);
        o.add("records", records);
        return o;
    }

    /** "Y" with the records, or "N" with {@code emptyMessage} when there are none. */
    private static JsonObject list(JsonArray records, String emptyMessage) {
        return records.size() == 0 ? fail(emptyMessage) : okRecords(records.size() + " record(s)", records);
    }

    private static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
        return o;
    }

    private List<JsonObject> rows(String tableName) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : table(tableName)) l.add(e.getAsJsonObject());
        return l;
    }

    private String nextId(String tableName) {
        long max = 0;
        for (JsonObject r : rows(tableName)) {
            try {
                max = Math.max(max, Long.parseLong(str(r, "id")));
            } catch (NumberFormatException ignored) {
                // non-numeric ids are skipped
            }
        }
        return String.valueOf(max + 1);
    }

    private JsonObject insert(String tableName, JsonObject row) {
        row.addProperty("id", nextId(tableName));
        table(tableName).add(row);
        return row;
    }

    /** Orders rows by a text field, then by numeric id; {@code newestFirst} reverses both. */
    private static Comparator<JsonObject> byField(String field, boolean newestFirst) {
        Comparator<JsonObject> c = Comparator.comparing((JsonObject o) -> str(o, field)).thenComparingLong(o -> {
            try {
                return Long.parseLong(str(o, "id"));
            } catch (NumberFormatException e) {
                return 0L;
            }
        });
        return newestFirst ? c.reversed() : c;
    }

    private JsonObject findUser(String username) {
        if (username == null || username.isEmpty()) return null;
        for (JsonObject u : rows("users")) {
            if (str(u, "username").equalsIgnoreCase(username.trim())) return u;
        }
        return null;
    }

    private JsonObject findById(String tableName, String id) {
        for (JsonObject r : rows(tableName)) {
            if (str(r, "id").equals(id.trim())) return r;
        }
        return null;
    }

    private static boolean sameUser(JsonObject row, String username) {
        return str(row, "username").equalsIgnoreCase(username);
    }

    /** The 28 profile keys of a user, all strings; image URLs never empty. */
    private JsonObject profile(JsonObject u) {
        JsonObject p = new JsonObject();
        for (String k : PROFILE_KEYS) p.addProperty(k, str(u, k));
        if (str(u, "profileimg").isEmpty()) p.addProperty("profileimg", avatarUrl(str(u, "username")));
        return p;
    }

    private JsonObject profileReply(String message, JsonObject u) {
        JsonArray a = new JsonArray();
        a.add(profile(u));
        return okRecords(message, a);
    }

    private String avatarUrl(String username) {
        return host + "/files/avatar/" + username + ".png";
    }

    /** The stored URL, or a served placeholder picture named after {@code kind} when there is none. */
    private String img(String url, String kind) {
        return url == null || url.isEmpty() ? host + "/files/placeholder/" + kind + ".png" : url;
    }

    static LocalDate parseDate(String s) {
        if (s == null) return null;
        s = s.trim();
        if (s.length() > 10 && s.charAt(4) == '-') {
            LocalDateTime dt = parseDateTime(s);
            if (dt != null) return dt.toLocalDate();
        }
        for (DateTimeFormatter f : DATE_INPUTS) {
            try {
                return LocalDate.parse(s, f);
            } catch (RuntimeException ignored) {
                // try the next pattern
            }
        }
        return null;
    }

    static LocalDateTime parseDateTime(String s) {
        if (s == null) return null;
        s = s.trim();
        for (DateTimeFormatter f : DATE_TIME_INPUTS) {
            try {
                return LocalDateTime.parse(s, f);
            } catch (RuntimeException ignored) {
                // try the next pattern
            }
        }
        return null;
    }

    /** Whether the stored date-time {@code field} of a row falls on {@code day}. */
    private static boolean onDay(JsonObject row, String field, LocalDate day) {
        LocalDateTime t = parseDateTime(str(row, field));
        return t != null && t.toLocalDate().equals(day);
    }

    private static String time12(String dateTime) {
        LocalDateTime t = parseDateTime(dateTime);
        return t == null ? "" : t.format(TIME12);
    }

    private static String dayMonth(String dateTime) {
        LocalDate d = parseDate(dateTime);
        return d == null ? "" : d.format(DAY_MONTH);
    }

    private static String yearOf(String dateTime) {
        LocalDate d = parseDate(dateTime);
        return d == null ? "" : d.format(YEAR);
    }

    private static String now() {
        return LocalDateTime.now().format(DATE_TIME);
    }

    /** Day requested in {@code raw} (yyyy-MM-dd), today when empty, null when malformed. */
    private static LocalDate dayOrToday(String raw) {
        return raw.isEmpty() ? LocalDate.now() : parseDate(raw);
    }

    /** Distance of a point from the user's office as "x.xx km", or "null" when either is unknown. */
    private static String distanceFromOffice(JsonObject user, String lat, String lng) {
        try {
            double la1 = Double.parseDouble(str(user, "lat")), lo1 = Double.parseDouble(str(user, "long"));
            double la2 = Double.parseDouble(lat), lo2 = Double.parseDouble(lng);
            double dLat = Math.toRadians(la2 - la1), dLon = Math.toRadians(lo2 - lo1);
            double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(la1))
                    * Math.cos(Math.toRadians(la2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
            double km = 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
            return String.format(Locale.ROOT, "%.2f km", km);
        } catch (RuntimeException e) {
            return "null";
        }
    }

    /** Stores an uploaded file part and returns its absolute URL. */
    private String saveUpload(Multipart.Part part, String kind) {
        String name = part.filename == null ? "" : part.filename.replaceAll(".*[/\\\\]", "").replaceAll("[^A-Za-z0-9._-]", "_");
        if (name.isEmpty()) name = kind + ".jpg";
        String type = part.contentType.toLowerCase(Locale.ROOT);
        byte[] d = part.data;
        if (d.length > 3 && (d[0] & 0xff) == 0xFF && (d[1] & 0xff) == 0xD8) type = "image/jpeg";
        else if (d.length > 8 && (d[0] & 0xff) == 0x89 && d[1] == 'P') type = "image/png";
        else if (type.isEmpty() || type.equals("image/jpg")) type = "image/jpeg";
        String rel = "upload/" + kind + "/" + uploadSeq.incrementAndGet() + "_" + name;
        files.put(rel, new StoredFile(d, type));
        return host + "/files/" + rel;
    }

    private String fileUrl(Req r, String partName, String kind) {
        Multipart.Part p = r.file(partName);
        return p == null ? "" : saveUpload(p, kind);
    }

    // ------------------------------------------------------------------ actions

    private void registerActions() {
        actions.put("login", this::login);
        actions.put("checkInAndCheckOut", this::checkInAndCheckOut);
        actions.put("addActivity", this::addActivity);
        actions.put("viewActivity", this::viewActivity);
        actions.put("addTour", this::addTour);
        actions.put("viewTours", this::viewTours);
        actions.put("uploadAnotherTourImage", this::uploadAnotherTourImage);
        actions.put("getCheckInCheckOut", this::getCheckInCheckOut);
        actions.put("myDiary", this::myDiary);
        actions.put("getDepartmentList", this::getDepartmentList);
        actions.put("getDepartmentwiseEmployeeList", this::getDepartmentwiseEmployeeList);
        actions.put("getDepartmentWiseROList", this::getDepartmentWiseROList);
        actions.put("forgotPassword", this::forgotPassword);
        actions.put("updateTodoStatus", this::updateTodoStatus);
        actions.put("profileUpdate", this::profileUpdate);
        actions.put("getTodo", this::getTodo);
        actions.put("changePassword", this::changePassword);
        actions.put("getBlockList", this::getBlockList);
        actions.put("getBlockVillageList", r -> blockVillages(""));
        actions.put("getBlockVillageListForBlock", r -> blockVillages(r.s("txtBlock", "block_name", "txtBlockName")));
        actions.put("getSchemes", this::getSchemes);
        actions.put("sendMail", this::sendMail);
        actions.put("getMonthlyAttendanceCalendar", this::getMonthlyAttendanceCalendar);
        actions.put("getMessage", this::getMessage);
        actions.put("myTeam", r -> team(r.s("txtUsername"), r.s("txtDate")));
        actions.put("getROTeam", r -> team(r.s("txtUsername", " ", "Username", "username"), r.s("txtDate")));
        actions.put("getProfileData", this::getProfileData);
        actions.put("applyLeave", this::applyLeave);
        actions.put("getLeaveData", this::getLeaveData);
        actions.put("leaveApproveReject", this::leaveApproveReject);
        actions.put("uploadUserImage", this::uploadUserImage);
        actions.put("helpdeskResponse", this::helpdeskResponse);
        actions.put("getDownloadList", this::getDownloadList);
        actions.put("profileAddressUpdate", this::profileAddressUpdate);
        actions.put("getHoliday", this::getHoliday);
        actions.put("getAdvertisement", this::getAdvertisement);
        actions.put("getSetting", this::getSetting);
        actions.put("getUserList", this::getUserList);
        actions.put("addRoute", this::addRoute);
    }

    private JsonObject login(Req r) {
        String username = r.s("txtUsername");
        String password = r.s("txtPassword");
        if (username.isEmpty() || password.isEmpty()) return fail("Please enter username and password");
        JsonObject u = findUser(username);
        if (u == null || !str(u, "password").equalsIgnoreCase(password)) return fail("Invalid username or password");
        u.addProperty("android_token", r.s("txtAndroidToken"));
        u.addProperty("app_version", r.s("txtAppVersion"));
        u.addProperty("last_login", now());
        return profileReply("Login successful", u);
    }

    private JsonObject checkInAndCheckOut(Req r) {
        String username = r.s("txtUsername");
        String type = r.s("txtActivityType").toUpperCase(Locale.ROOT);
        LocalDateTime time = parseDateTime(r.s("txtMobileTime"));
        if (username.isEmpty()) return fail("Username is required");
        JsonObject u = findUser(username);
        if (u == null) return fail("Unknown user " + username);
        if (time == null) return fail("Invalid or missing time (txtMobileTime, yyyy-MM-dd HH:mm:ss)");
        if (!type.equals("IN") && !type.equals("OUT")) return fail("Activity type must be IN or OUT");
        String mobileTime = time.format(DATE_TIME);
        for (JsonObject t : rows("timelogs")) {
            if (sameUser(t, username) && str(t, "mobile_time").equals(mobileTime) && str(t, "activity_type").equals(type)) {
                if (str(t, "image").isEmpty()) t.addProperty("image", fileUrl(r, "_FILE", "checkin"));
                return ok("Already received");
            }
        }
        String lat = r.s("txtLatitude"), lng = r.s("txtLongitude");
        insert("timelogs", obj("user_id", r.s("txtUserId").isEmpty() ? str(u, "id") : r.s("txtUserId"),
                "username", str(u, "username"), "mobile_time", mobileTime, "activity_type", type,
                "status", r.s("txtStatus").isEmpty() ? "OL" : r.s("txtStatus"), "mobile_details", r.s("txtMobileDetails"),
                "lat", lat, "long", lng, "address", maybeDecode(r.s("txtAddress")), "app_version", r.s("txtAppVersion"),
                "image", fileUrl(r, "_FILE", "checkin"), "distance", distanceFromOffice(u, lat, lng),
                "received", now()));
        return ok(type.equals("IN") ? "Check-in saved" : "Check-out saved");
    }

    private JsonObject addActivity(Req r) {
        String username = r.s("txtUsername");
        if (username.isEmpty()) return fail("Username is required");
        JsonObject u = findUser(username);
        if (u == null) return fail("Unknown user " + username);
        LocalDateTime time = parseDateTime(r.s("txtTime"));
        if (time == null) return fail("Invalid or missing time (txtTime, yyyy-MM-dd HH:mm:ss)");
        String when = time.format(DATE_TIME);
        for (JsonObject a : rows("activities")) {
            if (sameUser(a, username) && str(a, "time").equals(when)) {
                if (str(a, "image").isEmpty()) a.addProperty("image", fileUrl(r, "_FILE", "activity"));
                return ok("Already received");
            }
        }
        String lat = r.s("txtLatitude"), lng = r.s("txtLongitude");
        insert("activities", obj("user_id", r.s("txtUserId").isEmpty() ? str(u, "id") : r.s("txtUserId"),
                "username", str(u, "username"),
                "department", r.s("txtDepartment").isEmpty() ? str(u, "department_code") : r.s("txtDepartment"),
                "note", r.dec("txtNote"), "lat", lat, "long", lng, "status", r.s("txtStatus"),
                "block", r.s("txtBlock"), "area", r.dec("txtArea"), "address", maybeDecode(r.s("txtAddress")),
                "scheme", r.dec("txtScheme"), "time", when, "image", fileUrl(r, "_FILE", "activity"),
                "distance", distanceFromOffice(u, lat, lng), "received", now()));
        return ok("Activity saved");
    }

    private JsonObject viewActivity(Req r) {
        String username = r.s("txtLoginUsername", "txtUsername");
        LocalDate day = dayOrToday(r.s("txtSearchDate"));
        if (username.isEmpty()) return fail("Username is required");
        if (day == null) return fail("Invalid date");
        JsonArray out = new JsonArray();
        List<JsonObject> list = rows("activities");
        list.sort(byField("time", false));
        for (JsonObject a : list) {
            if (!sameUser(a, username) || !onDay(a, "time", day)) continue;
            out.add(obj("id", str(a, "id"), "notes", str(a, "note"), "image", img(str(a, "image"), "activity"),
                    "date", dayMonth(str(a, "time")), "time", time12(str(a, "time")), "block", str(a, "block"),
                    "area", str(a, "area"), "scheme", str(a, "scheme"), "address", str(a, "address")));
        }
        return list(out, "No activity found for " + day);
    }

    private JsonObject addTour(Req r) {
        String username = r.s("txtUsername");
        if (username.isEmpty()) return fail("Username is required");
        JsonObject u = findUser(username);
        if (u == null) return fail("Unknown user " + username);
        LocalDateTime time = parseDateTime(r.s("txtMobileTime"));
        if (time == null) return fail("Invalid or missing time (txtMobileTime, yyyy-MM-dd HH:mm:ss)");
        String when = time.format(DATE_TIME);
        for (JsonObject t : rows("tours")) {
            if (sameUser(t, username) && str(t, "mobile_time").equals(when)) {
                String[][] pics = {{"tourpic1", "_FILE"}, {"tourpic2", "_FILE2"}, {"tourpic3", "_FILE3"}};
                for (String[] pic : pics) {
                    if (str(t, pic[0]).isEmpty()) t.addProperty(pic[0], fileUrl(r, pic[1], "tour"));
                }
                return ok("Already received");
            }
        }
        insert("tours", obj("user_id", r.s("txtUserId").isEmpty() ? str(u, "id") : r.s("txtUserId"),
                "username", str(u, "username"), "note", r.dec("txtNote"), "lat", r.s("txtLatitude"),
                "long", r.s("txtLongitude"), "address", maybeDecode(r.s("txtAddress")), "block", r.s("txtBlock"),
                "village", r.dec("txtVillage"), "status", r.s("txtStatus"), "mobile_time", when,
                "tourpic1", fileUrl(r, "_FILE", "tour"), "tourpic2", fileUrl(r, "_FILE2", "tour"),
                "tourpic3", fileUrl(r, "_FILE3", "tour"),
                "distance", distanceFromOffice(u, r.s("txtLatitude"), r.s("txtLongitude")), "received", now()));
        return ok("Tour saved");
    }

    private JsonObject viewTours(Req r) {
        String username = r.s("txtLoginUsername", "txtUsername");
        LocalDate day = dayOrToday(r.s("txtSearchDate"));
        if (username.isEmpty()) return fail("Username is required");
        if (day == null) return fail("Invalid date");
        JsonArray out = new JsonArray();
        List<JsonObject> list = rows("tours");
        list.sort(byField("mobile_time", false));
        for (JsonObject t : list) {
            if (!sameUser(t, username) || !onDay(t, "mobile_time", day)) continue;
            out.add(obj("id", str(t, "id"), "notes", str(t, "note"), "time", time12(str(t, "mobile_time")),
                    "date", dayMonth(str(t, "mobile_time")), "dateyear", day.format(DATE),
                    "tourpic1", img(str(t, "tourpic1"), "tour"), "tourpic2", str(t, "tourpic2"),
                    "tourpic3", str(t, "tourpic3"), "block", str(t, "block"), "village", str(t, "village"),
                    "address", str(t, "address")));
        }
        return list(out, "No tour found for " + day);
    }

    private JsonObject uploadAnotherTourImage(Req r) {
        String username = r.s("txtUsername");
        String imageId = r.s("txtImageId");
        JsonObject tour = findById("tours", r.s("txtTourId"));
        if (username.isEmpty() || r.s("txtTourId").isEmpty()) return fail("Username and tour id are required");
        if (tour == null || !sameUser(tour, username)) return fail("Tour not found");
        if (!imageId.equals("2") && !imageId.equals("3")) return fail("Image id must be 2 or 3");
        Multipart.Part p = r.file("_FILE");
        if (p == null) {
            for (Multipart.Part any : r.files.values()) p = any;
        }
        if (p == null) return fail("No image received, please try again");
        tour.addProperty("tourpic" + imageId, saveUpload(p, "tour"));
        return ok("Tour image uploaded");
    }

    private JsonObject getCheckInCheckOut(Req r) {
        String username = r.s("txtUsername");
        LocalDate day = dayOrToday(r.s("txtDate"));
        if (username.isEmpty()) return fail("Username is required");
        if (findUser(username) == null) return fail("Unknown user " + username);
        if (day == null) return fail("Invalid date");
        String in = firstIn(username, day);
        String out = lastOut(username, day);
        JsonArray a = new JsonArray();
        a.add(obj("cinmindate", in.isEmpty() ? "null" : in, "coutmax", out, "date", day.format(DATE)));
        return okRecords(in.isEmpty() ? "Not checked in" : "Checked in", a);
    }

    private String firstIn(String username, LocalDate day) {
        String best = "";
        for (JsonObject t : rows("timelogs")) {
            if (sameUser(t, username) && str(t, "activity_type").equalsIgnoreCase("IN") && onDay(t, "mobile_time", day)) {
                String v = str(t, "mobile_time");
                if (best.isEmpty() || v.compareTo(best) < 0) best = v;
            }
        }
        return best;
    }

    private String lastOut(String username, LocalDate day) {
        String best = "";
        for (JsonObject t : rows("timelogs")) {
            if (sameUser(t, username) && str(t, "activity_type").equalsIgnoreCase("OUT") && onDay(t, "mobile_time", day)) {
                String v = str(t, "mobile_time");
                if (v.compareTo(best) > 0) best = v;
            }
        }
        return best;
    }

    private int countOn(String tableName, String timeField, String username, LocalDate day) {
        int n = 0;
        for (JsonObject row : rows(tableName)) {
            if (sameUser(row, username) && onDay(row, timeField, day)) n++;
        }
        return n;
    }

    private JsonObject leaveOn(String username, LocalDate day, boolean grantedOnly) {
        for (JsonObject l : rows("leaves")) {
            if (!sameUser(l, username)) continue;
            String st = str(l, "status");
            if (st.equalsIgnoreCase("Withdrawn")) continue;
            if (grantedOnly && !st.equalsIgnoreCase("Approved") && !st.equalsIgnoreCase("Availed")) continue;
            LocalDate from = parseDate(str(l, "fromdate")), to = parseDate(str(l, "todate"));
            if (from != null && to != null && !day.isBefore(from) && !day.isAfter(to)) return l;
        }
        return null;
    }

    private JsonObject myDiary(Req r) {
        String username = r.s("txtUsername");
        LocalDate day = dayOrToday(r.s("txtDate"));
        if (username.isEmpty()) return fail("Username is required");
        if (findUser(username) == null) return fail("Unknown user " + username);
        if (day == null) return fail("Invalid date");
        List<JsonObject> entries = new ArrayList<>();          // each with a private "_sort" key
        for (JsonObject t : rows("timelogs")) {
            if (!sameUser(t, username) || !onDay(t, "mobile_time", day)) continue;
            String type = str(t, "activity_type").toUpperCase(Locale.ROOT);
            entries.add(obj("acttype", type, "mytime", time12(str(t, "mobile_time")),
                    "myimage", img(str(t, "image"), type.equals("IN") ? "checkin" : "checkout"),
                    "distance", str(t, "distance").isEmpty() ? "null" : str(t, "distance"),
                    "myaddress", str(t, "address"), "status", str(t, "status"), "_sort", str(t, "mobile_time")));
        }
        for (JsonObject a : rows("activities")) {
            if (!sameUser(a, username) || !onDay(a, "time", day)) continue;
            String where = !str(a, "address").isEmpty() ? str(a, "address") : (str(a, "area") + " " + str(a, "block")).trim();
            entries.add(obj("acttype", "Activity", "mytime", time12(str(a, "time")), "myimage", img(str(a, "image"), "activity"),
                    "distance", str(a, "distance").isEmpty() ? "null" : str(a, "distance"), "myaddress", where,
                    "status", str(a, "status"), "notes", str(a, "note"), "scheme", str(a, "scheme"), "_sort", str(a, "time")));
        }
        for (JsonObject t : rows("tours")) {
            if (!sameUser(t, username) || !onDay(t, "mobile_time", day)) continue;
            String where = !str(t, "address").isEmpty() ? str(t, "address") : (str(t, "village") + " " + str(t, "block")).trim();
            entries.add(obj("acttype", "Tour", "mytime", time12(str(t, "mobile_time")), "myimage", img(str(t, "tourpic1"), "tour"),
                    "distance", str(t, "distance").isEmpty() ? "null" : str(t, "distance"), "myaddress", where,
                    "status", str(t, "status"), "notes", str(t, "note"), "_sort", str(t, "mobile_time")));
        }
        JsonObject leave = leaveOn(username, day, false);
        if (leave != null) {
            entries.add(obj("acttype", "Leave", "mytime", str(leave, "leavetype") + " (" + str(leave, "noofdays") + " day)",
                    "myimage", img("", "leave"), "distance", "null", "myaddress", str(leave, "reason"),
                    "status", str(leave, "status"), "_sort", day.format(DATE)));
        }
        entries.sort(Comparator.comparing(e -> str(e, "_sort")));
        JsonArray out = new JsonArray();
        for (JsonObject e : entries) {
            e.remove("_sort");
            out.add(e);
        }
        return list(out, "No record found for " + day);
    }

    private JsonObject team(String username, String rawDate) {
        LocalDate day = dayOrToday(rawDate);
        if (username.isEmpty()) return fail("Username is required");
        if (findUser(username) == null) return fail("Unknown user " + username);
        if (day == null) return fail("Invalid date");
        JsonArray out = new JsonArray();
        for (JsonObject m : rows("users")) {
            if (!str(m, "ro").equalsIgnoreCase(username)) continue;
            String member = str(m, "username");
            String in = firstIn(member, day), outTime = lastOut(member, day);
            String checkin = in.isEmpty() ? (leaveOn(member, day, true) != null ? "On leave" : "NA") : time12(in);
            out.add(obj("username", member, "usertype", str(m, "usertype"), "name", str(m, "name"),
                    "designation", str(m, "designation"), "mobile_no", str(m, "mobile_no"),
                    "department_code", str(m, "department_code"), "email", str(m, "email"),
                    "checkin", checkin, "checkout", outTime.isEmpty() ? "NA" : time12(outTime),
                    "activitycount", String.valueOf(countOn("activities", "time", member, day)),
                    "tourcount", String.valueOf(countOn("tours", "mobile_time", member, day)),
                    "profileimg", profile(m).get("profileimg").getAsString()));
        }
        return list(out, "No team member found");
    }

    private JsonObject getMonthlyAttendanceCalendar(Req r) {
        String username = r.s("txtUsername");
        String raw = r.s("txtDate");
        if (username.isEmpty()) return fail("Username is required");
        if (findUser(username) == null) return fail("Unknown user " + username);
        YearMonth month;
        try {
            month = raw.isEmpty() ? YearMonth.now() : YearMonth.parse(raw.length() >= 7 ? raw.substring(0, 7) : raw);
        } catch (RuntimeException e) {
            return fail("Invalid month, expected yyyy-MM");
        }
        JsonArray ins = new JsonArray(), outs = new JsonArray();
        for (int d = 1; d <= month.lengthOfMonth(); d++) {
            LocalDate day = month.atDay(d);
            String in = firstIn(username, day);
            if (in.isEmpty()) continue;                     // only days with a check-in, index-aligned
            ins.add(obj("cinmindate", in, "date", day.format(DATE)));
            outs.add(obj("coutmaxdate", lastOut(username, day), "date", day.format(DATE)));
        }
        JsonObject o = ok(ins.size() + " day(s) present in " + month);
        o.add("recordsIn", ins);
        o.add("recordsOut", outs);
        return o;
    }

    private JsonObject getDepartmentList(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject d : rows("departments")) {
            int staff = 0;
            for (JsonObject u : rows("users")) if (str(u, "department_code").equalsIgnoreCase(str(d, "department_code"))) staff++;
            out.add(obj("id", str(d, "id"), "department_code", str(d, "department_code"),
                    "department_name", str(d, "department_name"), "name", str(d, "department_name"),
                    "mobile_no", str(d, "mobile_no"), "email", str(d, "email"), "designation", staff + " staff",
                    "profileimg", img("", "dept-" + str(d, "department_code"))));
        }
        return list(out, "No department found");
    }

    /** Whether a user belongs to the department named by code, name or id ("" / "All" = any). */
    private boolean inDepartment(JsonObject u, String dept) {
        if (dept.isEmpty() || dept.equalsIgnoreCase("All")) return true;
        String code = str(u, "department_code");
        if (code.equalsIgnoreCase(dept)) return true;
        for (JsonObject d : rows("departments")) {
            if (str(d, "department_code").equalsIgnoreCase(code)
                    && (str(d, "department_name").equalsIgnoreCase(dept) || str(d, "id").equals(dept))) return true;
        }
        return false;
    }

    private JsonObject employeeRow(JsonObject u) {
        return obj("id", str(u, "id"), "username", str(u, "username"), "name", str(u, "name"),
                "mobile_no", str(u, "mobile_no"), "email", str(u, "email"), "designation", str(u, "designation"),
                "department_code", str(u, "department_code"), "usertype", str(u, "usertype"),
                "profileimg", profile(u).get("profileimg").getAsString());
    }

    private JsonObject getDepartmentwiseEmployeeList(Req r) {
        String dept = r.s("department_code", "txtDepartment");
        int page = 1;
        try {
            page = Math.max(1, Integer.parseInt(r.s("page").isEmpty() ? "1" : r.s("page")));
        } catch (NumberFormatException ignored) {
            // keep page 1
        }
        String name = r.s("name", "txtName").toLowerCase(Locale.ROOT);
        List<JsonObject> matches = new ArrayList<>();
        for (JsonObject u : rows("users")) {
            if (inDepartment(u, dept) && (name.isEmpty() || str(u, "name").toLowerCase(Locale.ROOT).contains(name))) matches.add(u);
        }
        matches.sort(Comparator.comparing(u -> str(u, "name")));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < matches.size() && i < page * PAGE_SIZE; i++) out.add(employeeRow(matches.get(i)));
        JsonObject o = list(out, page == 1 ? "No employee found" : "No more employees");
        o.addProperty("page", String.valueOf(page));
        o.addProperty("total", String.valueOf(matches.size()));
        return o;
    }

    private JsonObject getDepartmentWiseROList(Req r) {
        String dept = r.s("department_code", "txtDepartment");
        String name = r.s("name", "txtName").toLowerCase(Locale.ROOT);
        JsonArray out = new JsonArray();
        for (JsonObject u : rows("users")) {
            if (str(u, "usertype").equalsIgnoreCase("E") || !inDepartment(u, dept)) continue;
            if (!name.isEmpty() && !str(u, "name").toLowerCase(Locale.ROOT).contains(name)) continue;
            out.add(employeeRow(u));
        }
        return list(out, "No officer found");
    }

    private JsonObject forgotPassword(Req r) {
        String username = r.s("txtUsername");
        String mobile = r.s("txtMobileNo").replaceAll("\\D", "");
        if (username.isEmpty() || mobile.isEmpty()) return fail("Please enter username and mobile number");
        JsonObject u = findUser(username);
        String stored = str(u, "mobile_no").replaceAll("\\D", "");
        if (u == null || stored.isEmpty() || !(stored.endsWith(mobile) || mobile.endsWith(stored)) || mobile.length() < 10) {
            return fail("Username and mobile number do not match our records");
        }
        String newPassword = String.valueOf(100000 + new SecureRandom().nextInt(900000));
        u.addProperty("password", sha1(newPassword));
        insert("outbox", obj("username", str(u, "username"), "mobile", str(u, "mobile_no"),
                "text", "Your new portal password is " + newPassword, "password", newPassword, "date", now()));
        return ok("A new password has been sent by SMS to your registered mobile number");
    }

    private JsonObject getTodo(Req r) {
        String username = r.s("txtLoginUsername", "txtUsername");
        LocalDate day = dayOrToday(r.s("txtSearchDate"));
        if (username.isEmpty()) return fail("Username is required");
        if (day == null) return fail("Invalid date");
        JsonArray out = new JsonArray();
        for (JsonObject t : rows("todos")) {
            if (!sameUser(t, username) || str(t, "status").equalsIgnoreCase("completed")) continue;
            LocalDate d = parseDate(str(t, "todo_date"));
            if (d == null || !d.equals(day)) continue;
            out.add(obj("id", str(t, "id"), "todo_date", str(t, "todo_date"), "todo_title", str(t, "todo_title"),
                    "description", str(t, "description"), "address", str(t, "address"), "from", str(t, "from"),
                    "to", str(t, "to"), "time", str(t, "time"), "employe_remark", str(t, "employe_remark"),
                    "status", str(t, "status")));
        }
        return list(out, "No task for " + day);
    }

    private JsonObject updateTodoStatus(Req r) {
        JsonObject t = findById("todos", r.s("txtId"));
        String status = r.s("txtStatus").toLowerCase(Locale.ROOT);
        if (r.s("txtId").isEmpty() || status.isEmpty()) return fail("Task id and status are required");
        if (t == null) return fail("Task not found");
        if (!status.equals("completed") && !status.equals("in progress") && !status.equals("postpone")) {
            return fail("Unknown status " + status);
        }
        if (status.equals("postpone")) {
            LocalDate newDay = parseDate(r.s("txtToDoDate"));
            LocalDate oldDay = parseDate(str(t, "todo_date"));
            if (newDay == null) return fail("Please choose a valid date");
            if (oldDay != null && !newDay.isAfter(oldDay)) return fail("The new date must be after " + oldDay);
            long shift = oldDay == null ? 0 : ChronoUnit.DAYS.between(oldDay, newDay);
            for (String k : new String[]{"from", "to"}) {
                LocalDate d = parseDate(str(t, k));
                if (d != null) t.addProperty(k, d.plusDays(shift).format(DATE));
            }
            t.addProperty("todo_date", newDay.format(DATE));
        }
        t.addProperty("status", status);
        if (!r.s("txtEmpRemark").isEmpty() || !status.equals("postpone")) t.addProperty("employe_remark", r.s("txtEmpRemark"));
        t.addProperty("updated", now());
        return ok(status.equals("postpone") ? "Task postponed to " + str(t, "todo_date") : "Task marked as " + status);
    }

    private JsonObject profileUpdate(Req r) {
        String username = r.s("txtUsername");
        String name = r.s("txtName"), email = r.s("txtEmail"), mobile = r.s("txtMobile");
        if (username.isEmpty() || name.isEmpty() || email.isEmpty() || mobile.isEmpty()) {
            return fail("Please fill name, email and mobile number");
        }
        JsonObject u = findUser(username);
        if (u == null) return fail("Unknown user " + username);
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail("Please enter a valid email address");
        if (!mobile.matches("\\+?[0-9]{10,13}")) return fail("Please enter a valid 10-digit mobile number");
        u.addProperty("name", name);
        u.addProperty("email", email);
        u.addProperty("mobile_no", mobile);
        return profileReply("Profile updated successfully", u);
    }

    private JsonObject changePassword(Req r) {
        String username = r.s("username", "txtUsername");
        String current = str(r.f, "currentpassword"), next = str(r.f, "newpassword");
        if (username.isEmpty() || current.isEmpty() || next.isEmpty()) return fail("Please fill all the fields");
        JsonObject u = findUser(username);
        if (u == null) return fail("Unknown user " + username);
        if (!str(u, "password").equalsIgnoreCase(sha1(current))) return fail("Current password is incorrect");
        if (next.equals(current)) return fail("The new password must be different from the current one");
        u.addProperty("password", sha1(next));
        return ok("Password changed successfully");
    }

    private JsonObject getProfileData(Req r) {
        String username = r.s("txtUsername", "username", "txtLoginUsername");
        if (username.isEmpty()) return fail("Username is required");
        JsonObject u = findUser(username);
        return u == null ? fail("Unknown user " + username) : profileReply("Profile", u);
    }

    private JsonObject getBlockList(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject b : rows("blocks")) {
            if (str(b, "block_status").equals("0")) continue;
            out.add(obj("id", str(b, "id"), "block_name", str(b, "block_name"), "block_name_oth", str(b, "block_name_oth"),
                    "block_status", str(b, "block_status")));
        }
        return okRecords(out.size() + " block(s)", out);
    }

    private JsonObject blockVillages(String block) {
        JsonArray out = new JsonArray();
        for (JsonObject v : rows("block_village")) {
            if (str(v, "status").equals("0")) continue;
            if (!block.isEmpty() && !str(v, "block_name").equalsIgnoreCase(block)) continue;
            String blockOth = str(v, "block_name_oth");
            for (JsonObject b : rows("blocks")) {
                if (blockOth.isEmpty() && str(b, "block_name").equalsIgnoreCase(str(v, "block_name"))) blockOth = str(b, "block_name_oth");
            }
            out.add(obj("id", str(v, "id"), "block_name", str(v, "block_name"), "block_name_oth", blockOth,
                    "area", str(v, "area"), "area_eng", str(v, "area_eng"), "status", str(v, "status")));
        }
        return okRecords(out.size() + " village(s)", out);
    }

    private JsonObject getSchemes(Req r) {
        String dept = r.s("txtDepartment", "department_code");
        JsonArray out = new JsonArray();
        for (JsonObject s : rows("schemes")) {
            if (str(s, "status").equals("0")) continue;
            if (!dept.isEmpty() && !str(s, "department_code").equalsIgnoreCase(dept)) continue;
            out.add(obj("id", str(s, "id"), "scheme", str(s, "scheme"), "scheme_oth", str(s, "scheme_oth"),
                    "status", str(s, "status"), "department_code", str(s, "department_code")));
        }
        return okRecords(out.size() + " scheme(s)", out);
    }

    private JsonObject getSetting(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject s : rows("settings")) {
            out.add(obj("id", str(s, "id"), "op_contact", str(s, "op_contact"), "tech_contact", str(s, "tech_contact"),
                    "tech_sms", str(s, "tech_sms"), "tech_wa", str(s, "tech_wa")));
        }
        return list(out, "No settings");
    }

    private JsonObject sendMail(Req r) {
        String username = r.s("txtUsername");
        String description = r.dec("description");
        String fullText = r.dec("txaDesc");
        if (username.isEmpty()) return fail("Please enter your username");
        if (description.isEmpty() && fullText.isEmpty()) return fail("Please enter your message");
        JsonObject u = findUser(username);
        String mobile = r.s("txamob").isEmpty() ? str(u, "mobile_no") : r.s("txamob");
        JsonObject t = insert("tickets", obj("username", u == null ? username : str(u, "username"), "mobile", mobile,
                "issue", r.dec("txtissue"), "description", description.isEmpty() ? fullText : description,
                "full_text", fullText, "version", r.s("version"), "device", r.s("device"), "model", r.s("model"),
                "product_name", r.s("product_name"), "android_version", r.s("android_version"), "brand", r.s("brand"),
                "location", r.s("txtlatlonglocation"), "created", now(), "reply", "", "replied_on", ""));
        return ok("Thank you. Your request is registered as ticket #" + str(t, "id"));
    }

    private JsonObject helpdeskResponse(Req r) {
        String username = r.s("txtLoginUsername", "txtUsername");
        if (username.isEmpty()) return fail("Username is required");
        List<JsonObject> list = rows("tickets");
        list.sort(byField("created", true));
        JsonArray out = new JsonArray();
        for (JsonObject t : list) {
            if (!sameUser(t, username)) continue;
            String issue = str(t, "issue").isEmpty() ? "Ticket #" + str(t, "id") : str(t, "issue");
            out.add(obj("id", str(t, "id"), "title", issue + ": " + str(t, "description"),
                    "message", str(t, "reply").isEmpty() ? "null" : str(t, "reply"),
                    "date", dayMonth(str(t, "created")), "dateY", yearOf(str(t, "created"))));
        }
        return list(out, "No request found");
    }

    private JsonObject getMessage(Req r) {
        String username = r.s("txtUsername", "txtLoginUsername");
        if (username.isEmpty()) return fail("Username is required");
        List<JsonObject> list = rows("messages");
        list.sort(byField("date", true));
        JsonArray out = new JsonArray();
        for (JsonObject m : list) {
            if (!str(m, "username").isEmpty() && !sameUser(m, username)) continue;
            out.add(obj("id", str(m, "id"), "title", str(m, "title"), "message", str(m, "message"),
                    "date", dayMonth(str(m, "date")), "dateY", yearOf(str(m, "date"))));
        }
        return list(out, "No message");
    }

    private JsonObject applyLeave(Req r) {
        String username = r.s("txtUsername");
        String reason = r.dec("txtReason");
        String type = r.s("txtLeaveType").toUpperCase(Locale.ROOT);
        if (username.isEmpty() || r.s("txtFromDate").isEmpty() || r.s("txtTodate").isEmpty() || reason.isEmpty() || type.isEmpty()) {
            return fail("Please fill from date, to date, leave type and reason");
        }
        JsonObject u = findUser(username);
        if (u == null) return fail("Unknown user " + username);
        LocalDate from = parseDate(r.s("txtFromDate")), to = parseDate(r.s("txtTodate"));
        if (from == null || to == null) return fail("Invalid date");
        if (to.isBefore(from)) return fail("To date is before from date");
        if (!type.equals("CL") && !type.equals("EL")) return fail("Leave type must be CL or EL");
        for (JsonObject l : rows("leaves")) {
            String st = str(l, "status");
            if (!sameUser(l, username) || st.equalsIgnoreCase("Rejected") || st.equalsIgnoreCase("Withdrawn")) continue;
            LocalDate f = parseDate(str(l, "fromdate")), t = parseDate(str(l, "todate"));
            if (f != null && t != null && !from.isAfter(t) && !to.isBefore(f)) {
                return fail("Leave already applied from " + f + " to " + t);
            }
        }
        String ro = r.s("txtRoUserName").isEmpty() ? str(u, "ro") : r.s("txtRoUserName");
        String days = r.s("txtNoOfDay").isEmpty() ? String.valueOf(ChronoUnit.DAYS.between(from, to) + 1) : r.s("txtNoOfDay");
        JsonObject leave = insert("leaves", obj("username", str(u, "username"), "ro", ro, "fromdate", from.format(DATE),
                "todate", to.format(DATE), "reason", reason, "noofdays", days, "leavetype", type, "status", "Applied",
                "applied_on", now()));
        if (!ro.isEmpty()) {
            insert("messages", obj("username", ro, "title", "Leave application",
                    "message", str(u, "name") + " applied for " + type + " from " + from + " to " + to + " (" + days + " day).",
                    "date", now()));
        }
        return ok("Leave applied successfully (id " + str(leave, "id") + ")");
    }

    private JsonObject leaveRow(JsonObject l) {
        JsonObject u = findUser(str(l, "username"));
        return obj("id", str(l, "id"), "username", str(l, "username"), "name", u == null ? str(l, "username") : str(u, "name"),
                "fromdate", str(l, "fromdate"), "todate", str(l, "todate"), "reason", str(l, "reason"),
                "status", str(l, "status"), "noofdays", str(l, "noofdays"), "leavetype", str(l, "leavetype"),
                "ro", str(l, "ro"), "applied_on", str(l, "applied_on"));
    }

    private JsonObject getLeaveData(Req r) {
        String username = r.s("txtUserName", "txtUsername");
        boolean team = r.s("txtUserType").equalsIgnoreCase("T");
        if (username.isEmpty()) return fail("Username is required");
        List<JsonObject> list = rows("leaves");
        list.sort(byField("fromdate", true));
        JsonArray out = new JsonArray();
        for (JsonObject l : list) {
            boolean mine = team ? str(l, "ro").equalsIgnoreCase(username) : sameUser(l, username);
            if (mine) out.add(leaveRow(l));
        }
        return list(out, team ? "No leave application from your team" : "No leave found");
    }

    private JsonObject leaveApproveReject(Req r) {
        String id = r.s("txtId");
        String status = r.s("txtStatus");
        if (id.isEmpty()) return fail("Leave id is required");
        JsonObject l = findById("leaves", id);
        if (l == null) return fail("Leave not found");
        if (status.isEmpty()) status = "Withdrawn";                 // the "Cancel" button sends only txtId
        String wanted = null;
        for (String s : new String[]{"Applied", "Approved", "Rejected", "Availed", "Withdrawn"}) {
            if (s.equalsIgnoreCase(status)) wanted = s;
        }
        if (wanted == null) return fail("Unknown status " + status);
        String current = str(l, "status");
        if (current.equalsIgnoreCase("Rejected") || current.equalsIgnoreCase("Availed") || current.equalsIgnoreCase("Withdrawn")) {
            return fail("Leave is already " + current);
        }
        l.addProperty("status", wanted);
        l.addProperty("status_changed", now());
        insert("messages", obj("username", str(l, "username"), "title", "Leave " + wanted,
                "message", "Your " + str(l, "leavetype") + " leave from " + str(l, "fromdate") + " to " + str(l, "todate")
                        + " is " + wanted + ".", "date", now()));
        return ok("Status Updated Successfully");
    }

    private JsonObject uploadUserImage(Req r) {
        String username = r.s("txtUsername");
        if (username.isEmpty()) return fail("Username is required");
        JsonObject u = findUser(username);
        if (u == null) return fail("Unknown user " + username);
        Multipart.Part p = r.file("_FILE");
        if (p == null) {
            for (Multipart.Part any : r.files.values()) p = any;
        }
        if (p == null) return fail("No image received, please choose the picture again");
        u.addProperty("profileimg", saveUpload(p, "profile"));
        return profileReply("Profile picture updated", u);
    }

    private JsonObject profileAddressUpdate(Req r) {
        String username = r.s("txtUsername");
        String lat = r.s("txtLat"), lng = r.s("txtLong"), location = maybeDecode(r.s("txtLocation"));
        if (username.isEmpty() || lat.isEmpty() || lng.isEmpty() || location.isEmpty()) {
            return fail("Please capture the location and enter the office address");
        }
        JsonObject u = findUser(username);
        if (u == null) return fail("Unknown user " + username);
        try {
            Double.parseDouble(lat);
            Double.parseDouble(lng);
        } catch (NumberFormatException e) {
            return fail("Invalid latitude/longitude");
        }
        u.addProperty("lat", lat);
        u.addProperty("long", lng);
        u.addProperty("location", location);
        String pic = fileUrl(r, "_FILE", "office");
        if (!pic.isEmpty()) u.addProperty("office_pic", pic);
        return profileReply("Office address updated", u);
    }

    private JsonObject getHoliday(Req r) {
        List<JsonObject> list = rows("holidays");
        list.sort(byField("holiday_date", false));
        String year = r.s("txtYear");
        JsonArray out = new JsonArray();
        for (JsonObject h : list) {
            LocalDate d = parseDate(str(h, "holiday_date"));
            if (d == null || (!year.isEmpty() && !year.equals(String.valueOf(d.getYear())))) continue;
            out.add(obj("id", str(h, "id"), "holiday_date", d.format(DATE),
                    "holiday_day", d.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH),
                    "holiday_for", str(h, "holiday_for"), "remark", str(h, "remark")));
        }
        return list(out, "No holiday found");
    }

    private JsonObject getAdvertisement(Req r) {
        String type = r.s("txtAdType").isEmpty() ? "bottom" : r.s("txtAdType");
        JsonObject pick = null;
        for (JsonObject a : rows("ads")) {               // least shown active ad of that type
            if (!str(a, "type").equalsIgnoreCase(type) || str(a, "status").equals("0")) continue;
            if (pick == null || shown(a) < shown(pick)) pick = a;
        }
        if (pick == null) return fail("No advertisement of type " + type);
        pick.addProperty("shown", String.valueOf(shown(pick) + 1));
        JsonObject o = ok("Advertisement");
        o.add("records", obj("id", str(pick, "id"), "url", str(pick, "url"), "type", str(pick, "type"),
                "title", str(pick, "title")));
        return o;
    }

    private static int shown(JsonObject ad) {
        try {
            return Integer.parseInt(str(ad, "shown"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private JsonObject getDownloadList(Req r) {
        String username = r.s("txtUsername", "txtLoginUsername");
        if (username.isEmpty()) return fail("Username is required");
        List<JsonObject> list = rows("reports");
        list.sort(byField("period", true));
        JsonArray out = new JsonArray();
        for (JsonObject p : list) {
            if (!sameUser(p, username)) continue;
            YearMonth ym;
            try {
                ym = YearMonth.parse(str(p, "period"));
            } catch (RuntimeException e) {
                continue;
            }
            out.add(obj("id", str(p, "id"), "month", ym.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH),
                    "year", String.valueOf(ym.getYear()), "username", str(p, "username"),
                    "pdf_link", host + "/files/report/" + str(p, "username") + "/" + ym + ".pdf"));
        }
        return list(out, "No report available");
    }

    /** The monthly attendance report of a user as a one-page PDF, computed from the stored data. */
    private byte[] reportPdf(JsonObject u, YearMonth month) {
        String username = str(u, "username");
        List<String> lines = new ArrayList<>();
        lines.add("Name: " + str(u, "name") + " (" + username + ")");
        lines.add("Department: " + str(u, "department_code") + "    Designation: " + str(u, "designation"));
        lines.add("Month: " + month.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH) + " " + month.getYear());
        lines.add("");
        lines.add(String.format(Locale.ROOT, "%-12s %-4s %-10s %-10s %-10s %-6s", "Date", "Day", "In", "Out", "Activities", "Tours"));
        int present = 0, onLeave = 0;
        for (int d = 1; d <= month.lengthOfMonth(); d++) {
            LocalDate day = month.atDay(d);
            String in = firstIn(username, day), out = lastOut(username, day);
            int acts = countOn("activities", "time", username, day), tours = countOn("tours", "mobile_time", username, day);
            JsonObject leave = leaveOn(username, day, true);
            if (in.isEmpty() && leave == null && acts == 0 && tours == 0) continue;
            if (!in.isEmpty()) present++;
            if (leave != null) onLeave++;
            String dow = day.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.ENGLISH);
            lines.add(String.format(Locale.ROOT, "%-12s %-4s %-10s %-10s %-10d %-6d", day, dow,
                    in.isEmpty() ? (leave != null ? "Leave" : "-") : time12(in), out.isEmpty() ? "-" : time12(out), acts, tours));
        }
        int workingDays = 0;
        for (int d = 1; d <= month.lengthOfMonth(); d++) if (month.atDay(d).getDayOfWeek() != DayOfWeek.SUNDAY) workingDays++;
        lines.add("");
        lines.add("Days present: " + present + "    Days on leave: " + onLeave + "    Working days (Mon-Sat): " + workingDays);
        lines.add("Generated " + now() + " by the stand-in portal server.");
        return Media.pdf("Monthly Attendance Report", lines);
    }

    private JsonObject getUserList(Req r) {
        String username = r.s("txtUsername");
        JsonObject me = findUser(username);
        if (me == null) return fail(username.isEmpty() ? "Username is required" : "Unknown user " + username);
        JsonArray out = new JsonArray();
        List<String> queue = new ArrayList<>();
        queue.add(str(me, "username"));
        out.add(employeeRow(me));
        for (int i = 0; i < queue.size(); i++) {                  // everyone below the user, breadth first
            for (JsonObject u : rows("users")) {
                if (str(u, "ro").equalsIgnoreCase(queue.get(i)) && !queue.contains(str(u, "username"))) {
                    queue.add(str(u, "username"));
                    out.add(employeeRow(u));
                }
            }
        }
        return okRecords(out.size() + " user(s)", out);
    }

    private JsonObject addRoute(Req r) {
        String username = r.s("txtUsername");
        if (username.isEmpty()) return fail("Username is required");
        if (findUser(username) == null) return fail("Unknown user " + username);
        JsonObject row = new JsonObject();
        for (Map.Entry<String, JsonElement> e : r.f.entrySet()) row.addProperty(e.getKey(), str(r.f, e.getKey()));
        row.addProperty("username", username);
        row.addProperty("received", now());
        insert("routes", row);
        return ok("Route saved");
    }

    // ------------------------------------------------------------------ pages

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private String helpPage() {
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>Portal help</title></head><body>"
                + "<h2>Portal help</h2>"
                + "<h3>Daily use</h3><ol>"
                + "<li>Check in from your place of work: the app takes a photo and your location.</li>"
                + "<li>Record activities and tours during the day; they are uploaded when the network is available.</li>"
                + "<li>Check out at the end of the day.</li>"
                + "<li>Apply for leave and see its status under Leave.</li></ol>"
                + "<h3>Contacts</h3>");
        List<JsonObject> settings = rows("settings");
        if (settings.isEmpty()) sb.append("<p>No contact configured.</p>");
        for (JsonObject s : settings) {
            sb.append("<ul>")
                    .append("<li>Office: ").append(esc(str(s, "op_contact"))).append("</li>")
                    .append("<li>Technical support: ").append(esc(str(s, "tech_contact"))).append("</li>")
                    .append("<li>SMS: ").append(esc(str(s, "tech_sms"))).append("</li>")
                    .append("<li>WhatsApp: ").append(str(s, "tech_wa").isEmpty() ? "not available" : esc(str(s, "tech_wa"))).append("</li>")
                    .append("</ul>");
        }
        sb.append("<h3>Departments</h3><ul>");
        for (JsonObject d : rows("departments")) {
            sb.append("<li>").append(esc(str(d, "department_name"))).append(" (").append(esc(str(d, "department_code")))
                    .append("): ").append(esc(str(d, "mobile_no"))).append(", ").append(esc(str(d, "email"))).append("</li>");
        }
        sb.append("</ul></body></html>");
        return sb.toString();
    }
}
