// Stand-in for the app's backend: an HTTP server (both the Retrofit and the Volley path sets) and
// a WebSocket server (playback events) on 127.0.0.1, with the accessors tests and the start
// command use to read codes and events and to seed state.
package backend;

import backend.Store.User;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;

import static backend.Views.map;

/**
 * Routes every HTTP request through handle, which collapses repeated slashes, decodes the path and
 * query, and reads a JSON object body and a bearer token. Then, under the store lock, it resolves
 * the session and runs the first route whose pattern and method both match. A matching path with
 * another method gives 405, no match gives 404, an unknown token 403, and no session on an
 * authenticated route 401; HEAD runs as GET but sends no body. Most accessors take the same lock
 * as requests. The WebSocket server records each text frame. A download hold sends half of a
 * /media/download/ body, then waits up to 60 seconds for release.
 */
public class BackendServer {

    private final HttpServer http;
    private final Events ws;
    private final String baseUrl, wsUrl;
    private final Store store = new Store();
    private final Catalog catalog = Catalog.load();
    private final Routes routes;
    private final List<String> frames = Collections.synchronizedList(new ArrayList<>());
    private String configVersion, configStatus = "optional";
    private volatile CountDownLatch downloadHold;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        int wsPort;
        try (ServerSocket probe = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            wsPort = probe.getLocalPort();
        }
        wsUrl = "ws://127.0.0.1:" + wsPort + "/";
        ws = new Events(new InetSocketAddress("127.0.0.1", wsPort));
        Catalog.Seed seed = catalog.user;
        if (seed != null) {
            User u = store.addUser(seed.phone, seed.password, seed.email, true);
            u.firstName = seed.first_name;
            u.lastName = seed.last_name;
            u.balance = seed.balance;
        }
        routes = new Routes(this, catalog, store, new Views(baseUrl, catalog, store));
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "backend");
            thread.setDaemon(true);
            return thread;
        }));
    }

    /** Starts the HTTP server on port (0 = any free port) and the WebSocket server on a free port. */
    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer(port);
        s.http.start();
        s.ws.start();
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            try {
                new Socket("127.0.0.1", s.ws.getPort()).close();
                break;
            } catch (IOException notYet) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    break;
                }
            }
        }
        return s;
    }

    public String baseUrl() {
        return baseUrl;
    }

    public String wsUrl() {
        return wsUrl;
    }

    public void stop() {
        http.stop(0);
        try {
            ws.stop(1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The last one-time code sent to a phone number (any accepted form) or e-mail, or null. */
    public String lastCode(String phoneOrEmail) {
        synchronized (store) {
            return store.lastCodes.get(Store.codeKey(phoneOrEmail));
        }
    }

    /** The text frames received on the WebSocket, oldest first (a copy). */
    public List<String> wsFrames() {
        synchronized (frames) {
            return new ArrayList<>(frames);
        }
    }

    /** Adds a user; phone or email may be null. */
    public void addUser(String phone, String password, String email, boolean phoneVerified) {
        synchronized (store) {
            store.addUser(phone, password, email, phoneVerified);
        }
    }

    /** Opens a session for the user with this phone or e-mail and returns its bearer token. */
    public String login(String phoneOrEmail) {
        synchronized (store) {
            return store.login(user(phoneOrEmail));
        }
    }

    public void setBalance(String phoneOrEmail, int amount) {
        synchronized (store) {
            user(phoneOrEmail).balance = amount;
        }
    }

    public int balance(String phoneOrEmail) {
        synchronized (store) {
            return user(phoneOrEmail).balance;
        }
    }

    /** Marks the user as a daily ("super user") subscriber or not. */
    public void setSubscriber(String phoneOrEmail, boolean subscriber) {
        synchronized (store) {
            user(phoneOrEmail).dailySubscriber = subscriber;
        }
    }

    /** Sets an artist's Persian name; null serves the artist with none. */
    public void setArtistNameFa(String suid, String nameFa) {
        synchronized (store) {
            for (Catalog.Artist a : catalog.artists) {
                if (a.suid.equals(suid)) a.name_fa = nameFa;
            }
        }
    }

    /** What the user bought, as "track:&lt;suid&gt;" and "album:&lt;suid&gt;". */
    public Set<String> purchases(String phoneOrEmail) {
        synchronized (store) {
            return new LinkedHashSet<>(user(phoneOrEmail).bought);
        }
    }

    /** While held, the file behind a download link stops after its first half until released. */
    public void holdDownloads(boolean hold) {
        CountDownLatch old = downloadHold;
        downloadHold = hold ? new CountDownLatch(1) : null;
        if (old != null) old.countDown();
    }

    /** The support tickets received, oldest first. */
    public List<Store.Ticket> tickets() {
        synchronized (store) {
            return new ArrayList<>(store.tickets);
        }
    }

    /** The push tokens registered, oldest first. */
    public List<String> pushTokens() {
        synchronized (store) {
            return new ArrayList<>(store.pushTokens);
        }
    }

    /** Serves version with update_status ("mandatory"/"optional") from the config call; null
     * version goes back to answering the caller's own version (no update). */
    public void setConfigVersion(String version, String status) {
        synchronized (store) {
            configVersion = version;
            configStatus = status;
        }
    }

    private User user(String phoneOrEmail) {
        User u = store.byUsername(phoneOrEmail);
        if (u == null) throw new IllegalArgumentException("no user " + phoneOrEmail);
        return u;
    }

    Map<String, Object> config(String appVersion) {
        String version = configVersion != null ? configVersion : appVersion;
        return map("version", map("version", version, "update_status", configStatus, "description", "نسخه جدید",
                        "app_type", map("id", 1, "name", "android"),
                        "market_list", List.of(map("id", 1, "name", "direct", "url", baseUrl + "/apps/download/android"))),
                "ws", map("interval", 5, "is_enable", true, "ws_address", wsUrl));
    }

    private void handle(HttpExchange ex) throws IOException {
        Routes.Resp resp;
        String method = ex.getRequestMethod().equals("HEAD") ? "GET" : ex.getRequestMethod();
        try {
            Routes.Req r = new Routes.Req();
            r.method = method;
            r.path = ex.getRequestURI().getRawPath().replaceAll("/+", "/").replaceAll("^/|/$", "");
            r.path = URLDecoder.decode(r.path, StandardCharsets.UTF_8);
            String rawQuery = ex.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String part : rawQuery.split("&")) {
                    int eq = part.indexOf('=');
                    if (part.isEmpty()) continue;
                    r.query.put(URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), StandardCharsets.UTF_8),
                            eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            try {
                JsonElement e = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
                if (e.isJsonObject()) r.body = e.getAsJsonObject();
            } catch (RuntimeException notJson) {
                // an empty or non-JSON body reads as {}
            }
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (auth != null && auth.startsWith("Bearer ") && auth.length() > 7) r.token = auth.substring(7).trim();
            synchronized (store) {
                r.user = r.token == null ? null : store.sessions.get(r.token);
                resp = dispatch(r);
            }
        } catch (Exception e) {
            e.printStackTrace();
            resp = Routes.error(500, "Server error.");
        }
        System.out.println("[backend] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + resp.status);
        if (resp.type != null) ex.getResponseHeaders().set("Content-Type", resp.type);
        boolean noBody = resp.status == 204 || ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(resp.status, noBody ? -1 : resp.data.length);
        CountDownLatch hold = downloadHold;
        int part = hold != null && ex.getRequestURI().getPath().startsWith("/media/download/") ? resp.data.length / 2 : 0;
        if (!noBody && part > 0) {
            ex.getResponseBody().write(resp.data, 0, part);
            ex.getResponseBody().flush();
            try {
                hold.await(60, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        if (!noBody) ex.getResponseBody().write(resp.data, part, resp.data.length - part);
        ex.close();
    }

    private Routes.Resp dispatch(Routes.Req r) throws Exception {
        boolean pathKnown = false;
        for (Routes.Route route : routes.routes) {
            Matcher m = route.pattern.matcher(r.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(r.method)) continue;
            if (r.token != null && r.user == null) return Routes.error(403, "Invalid token.");
            if (route.auth && r.user == null) return Routes.error(401, "Authentication credentials were not provided.");
            r.args = m;
            return route.handler.handle(r);
        }
        return pathKnown ? Routes.error(405, "Method not allowed.") : Routes.notFound();
    }

    private class Events extends WebSocketServer {
        Events(InetSocketAddress address) {
            super(address);
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            frames.add(message);
            System.out.println("[backend] ws " + message);
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            System.out.println("[backend] ws error " + ex);
        }
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println(s.baseUrl());
        System.out.println("websocket " + s.wsUrl());
        if (s.catalog.user != null) {
            System.out.println("seeded user " + s.catalog.user.phone + " / " + s.catalog.user.password);
        }
    }
}
