// Stand-in for the app's backend (and, on its HTTPS listener, for the Google Directions web
// service) used in tests and local runs. It is NOT the real server: it keeps an in-memory store
// loaded from stubs/seed.json on every start, serves seeded media from stubs/media/ and keeps
// uploads in a fresh temporary folder. It only listens on the loopback address.
//
// The Directions certificate files were made with (run from the project directory):
//   keytool -genkeypair -alias directions -keyalg RSA -keysize 2048 -validity 3650 \
//       -dname "CN=maps.googleapis.com" -ext "SAN=dns:maps.googleapis.com" \
//       -keystore stubs/directions-server.p12 -storetype PKCS12 -storepass changeit -keypass changeit
//   keytool -exportcert -alias directions -keystore stubs/directions-server.p12 -storetype PKCS12 \
//       -storepass changeit -rfc -file /tmp/directions.pem
//   keytool -importcert -noprompt -alias directions -file /tmp/directions.pem \
//       -keystore stubs/directions-trust.p12 -storetype PKCS12 -storepass changeit
package com.alrorio.sentryfieldtracking.stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendStub {

    static final Path STUB_DIR = Paths.get(System.getProperty("backend.stub.dir", "stubs"));
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Pattern TASK_PATH = Pattern.compile("/api/tasks/(\\d+)/");

    private final HttpServer http;
    private final HttpsServer https;
    private final ExecutorService executor;
    private final Path seedMedia = STUB_DIR.resolve("media").toAbsolutePath().normalize();
    private final Path uploads;

    // In-memory store; every access holds the lock of this object.
    private final List<JsonObject> users = new ArrayList<>();
    private final Map<Integer, JsonObject> tasks = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> stores = new HashMap<>();
    private final Map<Integer, JsonObject> baseCosts = new HashMap<>();
    private final Map<Integer, JsonObject> weather = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();     // token -> user id
    private final Map<String, String> otps = new HashMap<>();        // "email:x" / "phone:1712345678" -> code
    private final Set<String> verifiedEmails = new HashSet<>();
    private int nextFileId = 1;

    /** Thrown by handlers to answer with an error status and message. */
    private static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private BackendStub(int httpPort, int httpsPort) throws Exception {
        loadSeed();
        uploads = Files.createTempDirectory("backend-stub-uploads").toAbsolutePath().normalize();
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        InetAddress loopback = bindAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, httpPort), 0);
        http.createContext("/", this::handle);
        http.setExecutor(executor);
        if (httpsPort > 0) {
            https = HttpsServer.create(new InetSocketAddress(loopback, httpsPort), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            https.createContext("/", this::handle);
            https.setExecutor(executor);
        } else {
            https = null;
        }
        http.start();
        if (https != null) https.start();
    }

    /** Starts a stub with a fresh store from the seed; httpsPort <= 0 means no HTTPS listener. */
    public static BackendStub start(int httpPort, int httpsPort) {
        try {
            return new BackendStub(httpPort, httpsPort);
        } catch (Exception e) {
            throw new IllegalStateException("backend stub could not start: " + e, e);
        }
    }

    public void stop() {
        http.stop(0);
        if (https != null) https.stop(0);
        executor.shutdownNow();
        try (Stream<Path> walk = Files.walk(uploads)) {
            walk.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException ignored) {
            // best effort
        }
    }

    public int httpPort() { return http.getAddress().getPort(); }

    public int httpsPort() { return https == null ? -1 : https.getAddress().getPort(); }

    /** The code last sent to this email or phone (phones compared by their last 10 digits), or null. */
    public synchronized String lastOtp(String emailOrPhone) {
        String key = otpKey(emailOrPhone);
        return key == null ? null : otps.get(key);
    }

    // The loopback address that the hosts file gives files.example (several test runs may then
    // share the machine, each on its own 127.x address), else the usual loopback address.
    static InetAddress bindAddress() {
        try {
            InetAddress address = InetAddress.getByName("files.example");
            if (address.isLoopbackAddress()) {
                return address;
            }
        } catch (IOException e) {
            // not in a hosts file: fall through
        }
        return InetAddress.getLoopbackAddress();
    }

    public static void main(String[] args) throws Exception {
        int httpPort = args.length > 0 ? Integer.parseInt(args[0]) : 8040;
        int httpsPort = args.length > 1 ? Integer.parseInt(args[1]) : 443;
        BackendStub stub = start(httpPort, httpsPort);
        Runtime.getRuntime().addShutdownHook(new Thread(stub::stop));
        String host = bindAddress().getHostAddress();
        System.out.println("[backend stub] API on http://" + host + ":" + stub.httpPort() + "/ (app uses http://files.example:8040/)");
        if (stub.https != null) {
            System.out.println("[backend stub] Directions on https://" + host + ":" + stub.httpsPort() + "/maps/api/directions/json");
        }
        System.out.println("[backend stub] uploads in " + stub.uploads);
        synchronized (stub) {
            for (JsonObject u : stub.users) {
                List<String> ts = new ArrayList<>();
                for (JsonObject t : stub.tasks.values()) {
                    if (t.get("assigned_to").getAsInt() == u.get("id").getAsInt()) ts.add(t.get("id") + "(status " + str(t, "task_status") + ")");
                }
                System.out.println("[backend stub] user " + str(u, "email") + " / " + str(u, "phone") + " password "
                        + str(u, "password") + " id " + u.get("id") + " tasks " + ts);
            }
        }
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- seed and TLS

    private void loadSeed() throws IOException {
        JsonObject seed;
        try (Reader r = Files.newBufferedReader(STUB_DIR.resolve("seed.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(r).getAsJsonObject();
        }
        for (JsonElement e : seed.getAsJsonArray("users")) users.add(e.getAsJsonObject());
        index(seed, "stores", "id", stores);
        index(seed, "base_costs", "id", baseCosts);
        index(seed, "weather", "user_id", weather);
        for (JsonElement e : seed.getAsJsonArray("tasks")) {
            JsonObject t = e.getAsJsonObject();
            tasks.put(t.get("id").getAsInt(), t);
            for (JsonElement f : t.getAsJsonArray("files")) {
                nextFileId = Math.max(nextFileId, f.getAsJsonObject().get("id").getAsInt() + 1);
            }
        }
    }

    private static void index(JsonObject seed, String array, String key, Map<Integer, JsonObject> into) {
        for (JsonElement e : seed.getAsJsonArray(array)) into.put(e.getAsJsonObject().get(key).getAsInt(), e.getAsJsonObject());
    }

    private static SSLContext sslContext() throws Exception {
        char[] pass = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(STUB_DIR.resolve("directions-server.p12"))) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            if (path.equals("/maps/api/directions/json")) {
                require(method, "GET");
                reply(ex, 200, Directions.answer(ex.getRequestURI().getRawQuery()));
            } else if (path.startsWith("/media/")) {
                require(method, "GET");
                serveMedia(ex, path.substring("/media/".length()));
            } else if (path.startsWith("/api/")) {
                if (!path.endsWith("/")) path += "/";
                JsonObject answer;
                synchronized (this) {
                    answer = api(ex, method, path);
                }
                answer.addProperty("status_code", 200);
                answer.addProperty("success", true);
                reply(ex, 200, answer);
            } else {
                throw new Fail(404, "Not found: " + path);
            }
        } catch (Fail f) {
            reply(ex, f.status, obj("status_code", f.status, "success", false, "message", f.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            reply(ex, 500, obj("status_code", 500, "success", false, "message", "Internal error: " + e));
        } finally {
            ex.close();
        }
    }

    private JsonObject api(HttpExchange ex, String method, String path) throws IOException {
        switch (path) {
            case "/api/login/": require(method, "POST"); return login(body(ex));
            case "/api/send-otp/": require(method, "POST"); return sendOtp(body(ex));
            case "/api/register/": require(method, "POST"); return register(body(ex));
            case "/api/exist-user/": require(method, "POST"); return existUser(body(ex));
            case "/api/forget-password/": require(method, "POST"); return forgetPassword(body(ex));
            case "/api/verify-otp/": require(method, "POST"); return verifyOtp(body(ex));
            case "/api/reset-password/": require(method, "POST"); return resetPassword(body(ex));
            case "/api/tasks/": require(method, "GET"); return taskList(auth(ex), false);
            case "/api/tasks/history/": require(method, "GET"); return taskList(auth(ex), true);
            case "/api/weather/": require(method, "GET"); return weather(auth(ex));
            case "/api/profile/": require(method, "PUT"); return profile(auth(ex), body(ex));
            case "/api/change-password/": require(method, "POST"); return changePassword(auth(ex), body(ex));
            default:
                Matcher m = TASK_PATH.matcher(path);
                if (!m.matches()) throw new Fail(404, "Not found: " + path);
                if (!method.equals("GET") && !method.equals("PATCH")) {
                    throw new Fail(405, "Method " + method + " not allowed");
                }
                auth(ex);
                JsonObject task = tasks.get(parseId(m.group(1)));
                if (task == null) throw new Fail(404, "Task not found");
                return method.equals("GET") ? ok("Task details", render(task)) : updateTask(ex, task);
        }
    }

    // ---------------------------------------------------------------- accounts

    private JsonObject login(JsonObject b) {
        String id = str(b, "user_id");
        String password = str(b, "password");
        JsonObject u = id == null ? null : id.contains("@") ? userByEmail(id) : userByPhone(id);
        if (u == null || password == null || !password.equals(str(u, "password"))) {
            throw new Fail(400, "Invalid credentials");
        }
        String token = randomHex(20);
        tokens.put(token, u.get("id").getAsInt());
        return ok("Login successful", obj("token", token, "id", u.get("id"), "first_name", u.get("first_name"),
                "last_name", u.get("last_name"), "email", u.get("email")));
    }

    private JsonObject sendOtp(JsonObject b) {
        String phone = blankToNull(str(b, "phone"));
        String email = blankToNull(str(b, "email"));
        if (phone == null && email == null) throw new Fail(400, "Phone or email is required");
        if (phone != null && otpKey(phone) == null) throw new Fail(400, "Invalid phone number");
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        if (email != null) deliverOtp(email, code);
        if (phone != null) deliverOtp(phone, code);
        return ok("OTP sent", null);
    }

    private void deliverOtp(String emailOrPhone, String code) {
        String key = otpKey(emailOrPhone);
        otps.put(key, code);
        verifiedEmails.remove(key);
        System.out.println("[backend stub] OTP for " + emailOrPhone + ": " + code);
    }

    private JsonObject register(JsonObject b) {
        String first = blankToNull(str(b, "first_name"));
        String last = str(b, "last_name");
        String phone = blankToNull(str(b, "phone"));
        String email = blankToNull(str(b, "email"));
        String password = blankToNull(str(b, "password"));
        String code = blankToNull(str(b, "verification_code"));
        if (first == null || email == null || password == null || code == null) {
            throw new Fail(400, "first_name, email, password and verification_code are required");
        }
        if (userByEmail(email) != null) throw new Fail(400, "A user with this email already exists");
        if (phone != null && userByPhone(phone) != null) throw new Fail(400, "A user with this phone already exists");
        String emailKey = otpKey(email);
        String phoneKey = phone == null ? null : otpKey(phone);
        boolean byEmail = code.equals(otps.get(emailKey));
        boolean byPhone = phoneKey != null && code.equals(otps.get(phoneKey));
        if (!byEmail && !byPhone) throw new Fail(400, "Invalid OTP");
        if (byEmail) {
            otps.remove(emailKey);
            verifiedEmails.remove(emailKey);
        }
        if (byPhone) otps.remove(phoneKey);
        int id = 0;
        int authUser = 0;
        for (JsonObject u : users) {
            id = Math.max(id, u.get("id").getAsInt());
            authUser = Math.max(authUser, u.get("user").getAsInt());
        }
        users.add(obj("id", id + 1, "user", authUser + 1, "first_name", first, "last_name", last == null ? "" : last.trim(), "email", email,
                "phone", phone == null ? "" : phone, "password", password));
        return ok("Registration successful", null);
    }

    private JsonObject existUser(JsonObject b) {
        String email = blankToNull(str(b, "email"));
        boolean exist = email != null && userByEmail(email) != null;
        JsonObject o = ok(exist ? "User exists" : "User does not exist", null);
        o.addProperty("exist", exist);
        return o;
    }

    private JsonObject forgetPassword(JsonObject b) {
        String email = blankToNull(str(b, "email"));
        if (email == null || userByEmail(email) == null) throw new Fail(400, "No user with this email");
        deliverOtp(email, String.format("%06d", RANDOM.nextInt(1_000_000)));
        return ok("OTP sent to your email", null);
    }

    private JsonObject verifyOtp(JsonObject b) {
        String email = blankToNull(str(b, "email"));
        String otp = blankToNull(str(b, "otp"));
        String key = email == null ? null : otpKey(email);
        if (otp == null || key == null || !otp.equals(otps.get(key))) throw new Fail(400, "Invalid OTP");
        verifiedEmails.add(key);
        return ok("OTP verified", null);
    }

    private JsonObject resetPassword(JsonObject b) {
        String email = blankToNull(str(b, "email"));
        String otp = blankToNull(str(b, "otp"));
        String password = blankToNull(str(b, "new_password"));
        String key = email == null ? null : otpKey(email);
        if (key == null || otp == null || !verifiedEmails.contains(key) || !otp.equals(otps.get(key))) {
            throw new Fail(400, "OTP not verified");
        }
        JsonObject u = userByEmail(email);
        if (u == null || password == null) {
            throw new Fail(400, u == null ? "No user with this email" : "new_password is required");
        }
        u.addProperty("password", password);
        otps.remove(key);
        verifiedEmails.remove(key);
        return ok("Password reset successful", null);
    }

    private JsonObject profile(JsonObject u, JsonObject b) {
        String first = str(b, "first_name");
        String last = str(b, "last_name");
        String email = str(b, "email");
        if (email != null && !email.isBlank()) {
            JsonObject other = userByEmail(email);
            if (other != null && other != u) throw new Fail(400, "A user with this email already exists");
            u.addProperty("email", email.trim());
        }
        if (first != null && !first.isBlank()) u.addProperty("first_name", first.trim());
        if (last != null) u.addProperty("last_name", last.trim());
        return ok("Profile updated", obj("id", u.get("id"), "first_name", u.get("first_name"),
                "last_name", u.get("last_name"), "email", u.get("email")));
    }

    private JsonObject changePassword(JsonObject u, JsonObject b) {
        String oldPassword = str(b, "old_password");
        String newPassword = blankToNull(str(b, "new_password"));
        if (oldPassword == null || !oldPassword.equals(str(u, "password"))) throw new Fail(400, "Old password is incorrect");
        if (newPassword == null) throw new Fail(400, "new_password is required");
        u.addProperty("password", newPassword);
        return ok("Password changed", null);
    }

    private JsonObject weather(JsonObject u) {
        JsonObject w = weather.get(u.get("id").getAsInt());
        if (w == null) w = weather.values().iterator().next(); // users registered later get the first seeded row
        return ok("Weather info", obj("weather_temperature", str(w, "temperature"), "weather_humidity", str(w, "humidity"),
                "weather_description", str(w, "description"), "weather_city", str(w, "city")));
    }

    // ---------------------------------------------------------------- tasks

    private JsonObject taskList(JsonObject u, boolean closedOnly) {
        JsonArray list = new JsonArray();
        int uid = u.get("id").getAsInt();
        for (JsonObject t : tasks.values()) {
            if (t.get("assigned_to").getAsInt() == uid && (!closedOnly || t.get("complete_status").getAsBoolean())) {
                list.add(render(t));
            }
        }
        return ok(closedOnly ? "Task history" : "Task list", list);
    }

    /** The full task object: store, assignee and base cost are looked up from the store. */
    private JsonObject render(JsonObject t) {
        JsonObject o = t.deepCopy();
        JsonObject store = stores.get(t.get("store").getAsInt());
        o.add("store", store == null ? JsonNull.INSTANCE : store.deepCopy());
        JsonObject cost = baseCosts.get(t.get("base_cost").getAsInt());
        o.add("base_cost", cost == null ? JsonNull.INSTANCE : cost.deepCopy());
        int uid = t.get("assigned_to").getAsInt();
        JsonObject a = new JsonObject();
        a.addProperty("id", uid);
        for (JsonObject u : users) {
            if (u.get("id").getAsInt() == uid) {
                a.add("user", u.get("user"));
                a.addProperty("name", (str(u, "first_name") + " " + str(u, "last_name")).trim());
            }
        }
        o.add("assigned_to", a);
        return o;
    }

    private JsonObject updateTask(HttpExchange ex, JsonObject task) throws IOException {
        String boundary = Multipart.boundary(ex.getRequestHeaders().getFirst("Content-Type"));
        if (boundary == null) throw new Fail(400, "multipart/form-data expected");
        List<Multipart.Part> parts;
        try {
            parts = Multipart.parse(readAll(ex), boundary);
        } catch (IllegalArgumentException e) {
            throw new Fail(400, "Malformed multipart body: " + e.getMessage());
        }
        Map<String, String> text = new HashMap<>();
        for (Multipart.Part p : parts) if (p.filename == null) text.put(p.name, p.text().trim());
        Integer hours = null;
        if (text.containsKey("hours_worked")) {
            try {
                hours = (int) Math.round(Double.parseDouble(text.get("hours_worked")));
            } catch (NumberFormatException e) {
                throw new Fail(400, "hours_worked must be a number");
            }
        }
        String status = text.get("task_status");
        if (status != null && !status.matches("[012]")) throw new Fail(400, "task_status must be 0, 1 or 2");
        int taskId = task.get("id").getAsInt();
        Path dir = uploads.resolve("tasks").resolve(String.valueOf(taskId));
        Files.createDirectories(dir);
        String now = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
        for (Multipart.Part p : parts) {
            if (p.filename == null) continue;
            if (!p.name.equals("document_photo") && !p.name.equals("document_photo_2") && !p.name.equals("files")) {
                continue; // unknown file fields are ignored, as a form serializer would
            }
            String name = safeName(p.filename);
            Path target = dir.resolve(name);
            for (int n = 2; Files.exists(target); n++) target = dir.resolve(n + "_" + name);
            Files.write(target, p.data);
            String stored = "media/tasks/" + taskId + "/" + target.getFileName();
            if (p.name.equals("files")) {
                task.getAsJsonArray("files").add(obj("id", nextFileId++, "file", stored, "uploaded_at", now));
            } else {
                task.addProperty(p.name, stored);
            }
        }
        if (status != null) task.addProperty("task_status", status);
        if (hours != null) task.addProperty("hours_worked", hours);
        if (text.containsKey("comments")) task.addProperty("comments", text.get("comments"));
        if (text.containsKey("close_date")) task.addProperty("close_date", text.get("close_date"));
        if (text.containsKey("submit_coordinate")) task.addProperty("submit_coordinate", text.get("submit_coordinate"));
        task.addProperty("submit_status", true);
        task.addProperty("complete_status", "2".equals(str(task, "task_status")));
        task.addProperty("updated", now);
        return ok("Task updated", render(task));
    }

    // ---------------------------------------------------------------- media

    private void serveMedia(HttpExchange ex, String rel) throws IOException {
        Path base = rel.startsWith("seed/") ? seedMedia : uploads;
        String rest = rel.startsWith("seed/") ? rel.substring("seed/".length()) : rel;
        Path file = base.resolve(rest).normalize();
        if (rest.isEmpty() || !file.startsWith(base) || file.equals(base) || !Files.isRegularFile(file)) {
            throw new Fail(404, "File not found");
        }
        String lower = file.getFileName().toString().toLowerCase(Locale.ROOT);
        String type = lower.endsWith(".png") ? "image/png"
                : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg"
                : lower.endsWith(".pdf") ? "application/pdf" : "application/octet-stream";
        send(ex, 200, type, Files.readAllBytes(file));
    }

    // ---------------------------------------------------------------- helpers

    private JsonObject auth(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Authorization");
        if (h == null || !h.startsWith("Token ")) throw new Fail(401, "Authentication credentials were not provided.");
        Integer uid = tokens.get(h.substring("Token ".length()).trim());
        if (uid != null) {
            for (JsonObject u : users) if (u.get("id").getAsInt() == uid) return u;
        }
        throw new Fail(401, "Invalid token.");
    }

    private JsonObject userByEmail(String email) {
        for (JsonObject u : users) if (str(u, "email").equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    private JsonObject userByPhone(String phone) {
        String key = otpKey(phone);
        for (JsonObject u : users) if (key != null && key.equals(otpKey(str(u, "phone")))) return u;
        return null;
    }

    /** "email:<lower-case email>" or "phone:<last 10 digits>"; null when neither can be made. */
    private static String otpKey(String emailOrPhone) {
        if (emailOrPhone == null || emailOrPhone.isBlank()) return null;
        String s = emailOrPhone.trim();
        if (s.contains("@")) return "email:" + s.toLowerCase(Locale.ROOT);
        String digits = s.replaceAll("\\D", "");
        return digits.length() < 10 ? null : "phone:" + digits.substring(digits.length() - 10);
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        byte[] raw = readAll(ex);
        try {
            JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            if (!e.isJsonObject()) throw new Fail(400, "JSON object expected");
            return e.getAsJsonObject();
        } catch (RuntimeException e) {
            if (e instanceof Fail) throw e;
            throw new Fail(400, "Malformed JSON body");
        }
    }

    private static byte[] readAll(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            return in.readAllBytes();
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String blankToNull(String s) { return s == null || s.isBlank() ? null : s.trim(); }

    private static int parseId(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            throw new Fail(404, "Task not found");
        }
    }

    private static void require(String method, String expected) {
        if (!method.equals(expected)) throw new Fail(405, "Method " + method + " not allowed");
    }

    /** A JSON object from key/value pairs (JsonElement, String, Number, Boolean or null values). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    private static JsonObject ok(String message, JsonElement data) {
        JsonObject o = new JsonObject();
        if (message != null) o.addProperty("message", message);
        if (data != null) o.add("data", data);
        return o;
    }

    private static String safeName(String filename) {
        String base = filename.substring(Math.max(filename.lastIndexOf('/'), filename.lastIndexOf('\\')) + 1);
        base = base.replaceAll("[^A-Za-z0-9._-]", "_").replaceAll("^\\.+", "");
        return base.isEmpty() ? "file" : base;
    }

    private static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static void reply(HttpExchange ex, int status, JsonObject o) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }
}
