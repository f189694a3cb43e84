// Stand-in for the app's backend: every path the app calls (Retrofit and Volley sets, served from
// one host), the file links behind them and the bank gateway page, with the server-side gates.
package backend;

import backend.Catalog.Album;
import backend.Catalog.Artist;
import backend.Catalog.Named;
import backend.Catalog.Track;
import backend.Store.Charge;
import backend.Store.Order;
import backend.Store.Pending;
import backend.Store.User;
import backend.Store.UserPlaylist;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.Views.map;

/**
 * Matches each request against a list of method and path patterns and answers from in-memory
 * catalog and store data, but every image, audio file, update package and bank page it serves is
 * fixed text or a bundled resource, not real content.
 */
class Routes {

    static class Req {
        String method, path, token;
        Map<String, String> query = new LinkedHashMap<>();
        JsonObject body = new JsonObject();
        User user;
        Matcher args;

        String arg(int i) {
            return args.group(i);
        }

        int intArg(int i) {
            try {
                return Integer.parseInt(args.group(i));
            } catch (RuntimeException e) {
                return 0;
            }
        }

        int intBody(String key) {
            try {
                return Integer.parseInt(str(key));
            } catch (RuntimeException e) {
                return 0;
            }
        }

        int intQuery(String key, int def) {
            try {
                return Integer.parseInt(query.get(key));
            } catch (RuntimeException e) {
                return def;
            }
        }

        /** A body value as text; null when absent or not a plain value. */
        String str(String... keys) {
            for (String k : keys) {
                JsonElement e = body.get(k);
                if (e != null && e.isJsonPrimitive()) return e.getAsString();
            }
            return null;
        }

        /** The strings of the array under key; empty when there is none. */
        List<String> strList(String key) {
            List<String> out = new ArrayList<>();
            if (body.get(key) != null && body.get(key).isJsonArray()) {
                for (JsonElement e : body.getAsJsonArray(key)) out.add(e.isJsonPrimitive() ? e.getAsString() : e.toString());
            }
            return out;
        }
    }

    static class Resp {
        final int status;
        final String type;
        final byte[] data;

        Resp(int status, String type, byte[] data) {
            this.status = status;
            this.type = type;
            this.data = data;
        }
    }

    interface Handler {
        Resp handle(Req r) throws Exception;
    }

    static class Route {
        final String method;
        final Pattern pattern;
        final boolean auth;
        final Handler handler;

        Route(String method, String path, boolean auth, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(path.replace("{}", "([^/]+)"));
            this.auth = auth;
            this.handler = handler;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final String EMAIL = "[^@\\s]+@[^@\\s]+\\.[^@\\s]+";
    static final String LOW_BALANCE = "میزان شارژ شما در کیف پولتان کم می باشد";

    final List<Route> routes = new ArrayList<>();
    final BackendServer server;
    final Catalog cat;
    final Store store;
    final Views v;

    Routes(BackendServer server, Catalog cat, Store store, Views views) {
        this.server = server;
        this.cat = cat;
        this.store = store;
        this.v = views;
        catalogRoutes();
        accountRoutes();
        paymentRoutes();
        fileRoutes();
    }

    private void get(String path, Handler h) {
        routes.add(new Route("GET", path, false, h));
    }

    private void add(String method, String path, boolean auth, Handler h) {
        routes.add(new Route(method, path, auth, h));
    }

    // ---- responses

    static Resp json(int status, Object body) {
        String s = GSON.toJson(body);
        return new Resp(status, "application/json; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
    }

    static Resp ok(Object body) {
        return json(200, body);
    }

    static Resp error(int status, String detail) {
        return json(status, map("detail", detail));
    }

    static Resp coded(int status, int code, String detail) {
        return json(status, map("code", code, "detail", detail, "message", detail));
    }

    static Resp noContent() {
        return new Resp(204, null, new byte[0]);
    }

    static Resp html(int status, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Bank</title></head><body>" + body + "</body></html>";
        return new Resp(status, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    static Resp resource(String name, String type) throws Exception {
        try (InputStream in = Routes.class.getResourceAsStream("/backend/" + name)) {
            return new Resp(200, type, in.readAllBytes());
        }
    }

    static Resp notFound() {
        return error(404, "Not found.");
    }

    static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    // ---- catalog (Retrofit set)

    private void catalogRoutes() {
        get("v1\\.2/home/app", r -> ok(home(r.user)));
        get("albums/{}", r -> {
            Album a = cat.album(r.arg(1));
            if (a == null) return notFound();
            if (!"1".equals(r.query.get("other"))) return ok(v.album(a, r.user));
            List<Object> other = new ArrayList<>();
            for (Album o : cat.albums) {
                if (o != a && o.artist == a.artist) other.add(v.album(o, r.user));
            }
            return ok(map("album", v.album(a, r.user), "other", other));
        });
        get("albums/{}/tracks", r -> {
            Album a = cat.album(r.arg(1));
            if (a == null) return notFound();
            List<Object> out = new ArrayList<>();
            for (Track t : cat.tracksOf(a)) out.add(v.track(t, r.user));
            return ok(out);
        });
        get("albums/{}/similar/{}", r -> {
            Album a = cat.album(r.arg(1));
            if (a == null) return notFound();
            List<Album> all = new ArrayList<>(cat.albums);
            all.remove(a);
            all.sort(Comparator.comparing(o -> o.genre == a.genre ? 0 : 1));
            List<Object> out = new ArrayList<>();
            for (Album o : all.subList(0, Math.min(all.size(), Math.max(0, r.intArg(2))))) out.add(v.album(o, r.user));
            return ok(out);
        });
        get("artists/{}", r -> {
            Artist a = cat.artist(r.arg(1));
            return a == null ? notFound() : ok(v.artist(a, r.user));
        });
        get("tracks/{}/details", r -> {
            Track t = cat.track(r.arg(1));
            return t == null ? notFound() : ok(v.track(t, r.user));
        });
        get("v1\\.2/genres", r -> ok(v.page(cat.genres, g -> v.listItem("genre", g), r, "result")));
        get("v1\\.2/genres/{}/tracks", r -> {
            Named g = Catalog.find(cat.genres, r.arg(1));
            if (g == null) return notFound();
            List<Track> tracks = new ArrayList<>();
            for (Track t : cat.tracks) {
                if (cat.albumOf(t).genre == g.id) tracks.add(t);
            }
            Map<String, Object> m = v.listItem("genre", g);
            m.put("description", g.name_fa);
            m.put("tracks", v.page(tracks, t -> v.track(t, r.user), r, "results"));
            return ok(m);
        });
        get("v1\\.2/moods", r -> ok(v.page(cat.moods, m -> v.listItem("mood", m), r, "results")));
        get("v1\\.2/moods/{}/tracks", r -> {
            Named m = Catalog.find(cat.moods, r.arg(1));
            if (m == null) return notFound();
            List<Track> tracks = new ArrayList<>();
            for (Track t : cat.tracks) {
                if (Views.contains(t.moods, m.id)) tracks.add(t);
            }
            Map<String, Object> out = v.listItem("mood", m);
            out.put("tracks", v.page(tracks, t -> v.track(t, r.user), r, "results"));
            return ok(out);
        });
        get("search", r -> ok(search(r.query.getOrDefault("query", ""), r.intQuery("limit", 10))));
        get("v1\\.2/search/suggestion", r -> {
            String q = r.query.getOrDefault("query", "").trim().toLowerCase(Locale.ROOT);
            List<String> out = new ArrayList<>();
            List<Named> all = new ArrayList<>(cat.artists);
            all.addAll(cat.albums);
            all.addAll(cat.tracks);
            for (Named n : all) {
                if (!q.isEmpty() && matches(n, q) && !out.contains(n.name_fa) && out.size() < 10) out.add(n.name_fa);
            }
            return ok(out);
        });
        get("v1\\.2/playlists", r -> ok(v.page(cat.playlists,
                p -> v.playlist(p.suid, p.id, p.name, p.tracks, true, null), r, "results")));
        add("GET", "v1\\.2/user/playlists", true, r -> {
            List<UserPlaylist> mine = new ArrayList<>();
            for (UserPlaylist p : store.playlists) {
                if (p.owner == r.user) mine.add(p);
            }
            return ok(v.page(mine, p -> v.playlist(p.suid, 0, p.name, p.tracks, p.isPublic, null), r, "results"));
        });
        get("v1\\.2/playlists/{}", r -> {
            Catalog.Playlist p = cat.playlist(r.arg(1));
            if (p != null) return ok(v.playlist(p.suid, p.id, p.name, p.tracks, true, trackPage(p.tracks, r)));
            UserPlaylist up = store.playlist(r.arg(1));
            if (up == null || (!up.isPublic && up.owner != r.user)) return notFound();
            return ok(v.playlist(up.suid, 0, up.name, up.tracks, up.isPublic, trackPage(up.tracks, r)));
        });
        add("POST", "v1\\.2/playlists", true, r -> {
            String name = r.str("name", "name_fa");
            if (name == null || name.trim().isEmpty()) return coded(400, 1008, "Bad Parameter.");
            UserPlaylist p = new UserPlaylist();
            p.name = name.trim();
            p.owner = r.user;
            p.isPublic = !Boolean.parseBoolean(r.str("is_private"));
            for (String s : r.strList("tracks")) {
                Track t = cat.track(s);
                if (t != null && !p.tracks.contains(t.suid)) p.tracks.add(t.suid);
            }
            store.playlists.add(p);
            return json(201, map("suid", p.suid));
        });
        add("POST", "v1\\.2/playlists/{}/tracks", true, r -> editPlaylist(r, true));
        add("DELETE", "v1\\.2/playlists/{}/tracks", true, r -> editPlaylist(r, false));
        add("DELETE", "v1\\.2/playlists/{}", true, r -> {
            if (cat.playlist(r.arg(1)) != null) return coded(400, 1005, "این لیست\u200cپخش اجباری می باشد");
            UserPlaylist p = store.playlist(r.arg(1));
            if (p == null || p.owner != r.user) return coded(404, 1006, "لیست\u200cپخش موجود نمی باشد");
            store.playlists.remove(p);
            return noContent();
        });
        add("PUT", "like-content", true, r -> {
            String entity = r.str("entity"), id = r.str("content_id");
            Named n = id == null ? null : "album".equals(entity) ? cat.album(id) : "artist".equals(entity) ? cat.artist(id)
                    : "track".equals(entity) ? cat.track(id) : null;
            if (n == null) return notFound();
            if ("dislike".equals(r.str("type"))) r.user.likes.remove(entity + ":" + n.suid);
            else r.user.likes.add(entity + ":" + n.suid);
            return noContent();
        });
        get("configs/android/{}", r -> ok(server.config(r.arg(1))));
        get("supports", r -> {
            List<Object> out = new ArrayList<>();
            for (Catalog.Subject s : cat.supports) out.add(map("id", s.id, "title", s.title));
            return ok(out);
        });
        add("POST", "supports/{}", false, r -> {
            boolean known = false;
            for (Catalog.Subject s : cat.supports) known |= String.valueOf(s.id).equals(r.arg(1));
            if (!known) return notFound();
            Map<String, Object> fields = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : r.body.entrySet()) fields.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            store.tickets.add(new Store.Ticket(r.arg(1), r.user == null ? null : r.user.phone, fields));
            return noContent();
        });
        add("POST", "push-token", false, r -> {
            String token = r.str("token");
            if (token == null || token.isEmpty()) return coded(400, 1008, "Bad Parameter.");
            store.pushTokens.add(token);
            return noContent();
        });
    }

    private static boolean matches(Named n, String q) {
        return (n.name_fa != null && n.name_fa.toLowerCase(Locale.ROOT).contains(q))
                || (n.name_en != null && n.name_en.toLowerCase(Locale.ROOT).contains(q));
    }

    private Map<String, Object> trackPage(List<String> suids, Req r) {
        List<Track> tracks = new ArrayList<>();
        for (String s : suids) tracks.add(cat.track(s));
        return v.page(tracks, t -> v.track(t, r.user), r, "results");
    }

    private Resp editPlaylist(Req r, boolean add) {
        UserPlaylist p = store.playlist(r.arg(1));
        if (p == null || p.owner != r.user) {
            return cat.playlist(r.arg(1)) != null ? coded(400, 1005, "این لیست\u200cپخش اجباری می باشد")
                    : coded(404, 1006, "لیست\u200cپخش موجود نمی باشد");
        }
        List<String> suids = r.strList("tracks");
        if (suids.isEmpty()) return coded(400, 1008, "Bad Parameter.");
        for (String s : suids) {
            Track t = cat.track(s);
            if (t == null) return coded(404, 1007, "Input data does not exist.");
            if (!add) p.tracks.remove(t.suid);
            else if (!p.tracks.contains(t.suid)) p.tracks.add(t.suid);
        }
        return noContent();
    }

    private Map<String, Object> home(User u) {
        List<Object> populars = new ArrayList<>(), sellers = new ArrayList<>(), latest = new ArrayList<>(), singles = new ArrayList<>();
        List<Album> byLikes = new ArrayList<>(cat.albums);
        byLikes.sort(Comparator.comparing(a -> -v.likes("album", a)));
        for (Album a : byLikes) populars.add(v.album(a, u));
        List<Album> byDate = new ArrayList<>(cat.albums);
        byDate.sort(Comparator.comparing(a -> -(a.year * 100 + a.month)));
        for (Album a : byDate) latest.add(v.album(a, u));
        List<Object> featured = new ArrayList<>(), singleTracks = new ArrayList<>();
        for (Album a : cat.albums) {
            if (a.price > 0) sellers.add(v.album(a, u));
            if (a.single) {
                singles.add(v.album(a, u));
                for (Track t : cat.tracksOf(a)) singleTracks.add(v.track(t, u));
            }
        }
        for (Track t : cat.tracks) {
            if (t.featured) featured.add(v.track(t, u));
        }
        List<Object> genres = new ArrayList<>(), moods = new ArrayList<>(), artists = new ArrayList<>();
        for (Named g : cat.genres) genres.add(v.listItem("genre", g));
        for (Named m : cat.moods) moods.add(v.listItem("mood", m));
        for (Artist a : cat.artists) {
            artists.add(map("id", a.id, "name_fa", a.name_fa, "slug", Views.slug(a.name_en), "suid", a.suid,
                    "thumbnail", map("x200", v.image("artist", a.suid))));
        }
        List<Object> featuredLists = new ArrayList<>(), otherLists = new ArrayList<>();
        for (Catalog.Playlist p : cat.playlists) {
            (p.featured ? featuredLists : otherLists).add(v.playlist(p.suid, p.id, p.name, p.tracks, true, null));
        }
        return map("albums", map("populars", populars, "best_sellers", sellers, "latest", latest, "single_tracks", singles),
                "tracks", map("featured", featured, "singles", singleTracks), "genres", genres, "moods", moods,
                "playlists", map("featured", featuredLists, "ritmouser", otherLists), "artists", artists);
    }

    private Map<String, Object> search(String query, int limit) {
        String q = query.trim().toLowerCase(Locale.ROOT);
        List<Object> artists = new ArrayList<>(), tracks = new ArrayList<>(), albums = new ArrayList<>();
        if (!q.isEmpty()) {
            for (Artist a : cat.artists) {
                if (matches(a, q) && artists.size() < limit) {
                    artists.add(map("id", String.valueOf(a.id), "suid", a.suid, "name_fa", a.name_fa, "name_en", a.name_en,
                            "image_path_absolute", v.image("artist", a.suid), "like_count", v.likes("artist", a), "dislike_count", 0));
                }
            }
            for (Album a : cat.albums) {
                if (matches(a, q) && albums.size() < limit) {
                    albums.add(map("id", String.valueOf(a.id), "suid", a.suid, "name_fa", a.name_fa, "name_en", a.name_en,
                            "image_path_absolute", v.image("album", a.suid), "main_artist", Catalog.byId(cat.artists, a.artist).name_fa));
                }
            }
            for (Track t : cat.tracks) {
                if (matches(t, q) && tracks.size() < limit) {
                    tracks.add(map("id", String.valueOf(t.id), "suid", t.suid, "name_fa", t.name_fa, "name_en", t.name_en,
                            "image_path_absolute", v.image("album", cat.albumOf(t).suid),
                            "main_artist", Catalog.byId(cat.artists, t.artists[0]).name_fa));
                }
            }
        }
        return map("artists", artists, "tracks", tracks, "albums", albums);
    }

    // ---- accounts (Volley v1.3 login/register, v1.2 user)

    private void accountRoutes() {
        add("GET", "v1\\.2/user", true, r -> ok(v.user(r.user, r.token)));
        add("PATCH", "v1\\.2/user", true, r -> {
            User u = r.user;
            String phone = r.str("phone");
            if (phone != null) {
                if (!Store.isPhone(phone)) return json(400, map("phone", List.of("شماره موبایل معتبر نیست")));
                User owner = store.byPhone(phone);
                if (owner != null && owner != u) return json(400, map("phone", List.of("این شماره متعلق به کاربر دیگری است")));
                u.pendingPhone = Store.normalizePhone(phone);
                store.sendCode("phone", u.pendingPhone, u);
            }
            String email = r.str("email");
            if (email != null) {
                if (!email.matches(EMAIL)) return json(400, map("email", List.of("ایمیل معتبر نیست")));
                User owner = store.byUsername(email);
                if (owner != null && owner != u) return json(400, map("email", List.of("این ایمیل قبلا ثبت شده است")));
                u.email = email.trim();
            }
            String first = r.str("first_name"), last = r.str("last_name");
            if (first != null) u.firstName = first;
            if (last != null) u.lastName = last;
            Map<String, Object> out = v.user(u, r.token);
            if (phone != null) {
                // the number given waits for its code, unverified
                out.putAll(map("phone", u.pendingPhone, "mob_number", u.pendingPhone, "is_phone_verified", false, "is_confirmed", false));
            }
            return ok(out);
        });
        add("PUT", "confirm-sms-code", true, r -> confirmPhone(r) ? noContent() : error(400, "کد وارد شده صحیح نیست"));
        add("POST", "v1\\.2/user/phone/confirm", true, r -> confirmPhone(r) ? ok(v.user(r.user, r.token))
                : json(400, map("detail", "کد وارد شده صحیح نیست", "message", "کد وارد شده صحیح نیست")));
        add("POST", "v1\\.(?:3/users|2/user)/login", false, r -> {
            User u = store.byUsername(r.str("username", "phone", "email"));
            String password = r.str("password");
            if (u == null || u.password == null || !u.password.equals(password)) {
                return error(400, "نام کاربری یا رمز عبور اشتباه است");
            }
            return ok(v.user(u, store.login(u)));
        });
        // the old screens (Retrofit): register and recover by e-mail, log in or sign up by number and code
        add("POST", "v1\\.2/user", false, r -> {
            String email = r.str("username", "email"), password = r.str("password");
            if (email == null || !email.matches(EMAIL)) return json(400, map("username", List.of("ایمیل معتبر نیست")));
            if (store.byUsername(email) != null) return json(400, map("username", List.of("این ایمیل قبلا ثبت شده است")));
            if (password == null || password.length() < 6) return error(400, "رمز عبور باید حداقل ۶ کاراکتر باشد");
            User u = store.addUser(null, password, email.trim(), false);
            return json(201, v.user(u, store.login(u)));
        });
        add("POST", "v1\\.2/user/password/reset", false, r -> {
            String email = r.str("email");
            User u = email == null || Store.isPhone(email) ? null : store.byUsername(email);
            if (u == null) return error(404, "کاربری با این ایمیل یافت نشد");
            store.sendCode("reset", email, u);   // mailed with the recovery link
            return ok(map("detail", "ایمیل بازیابی ارسال شد"));
        });
        add("POST", "v1\\.2/user/auth/phone", false, r -> {
            String phone = r.str("phone");
            if (!Store.isPhone(phone)) return json(400, map("phone", List.of("شماره موبایل معتبر نیست")));
            return ok(map("token", store.sendCode("auth", phone, store.byPhone(phone)), "expire_seconds", 120));
        });
        add("POST", "v1\\.2/user/auth/phone/confirm", false, r -> {
            Pending p = store.takeCode(r.str("token"), "auth", r.str("code"));
            if (p == null) return error(400, "کد وارد شده صحیح نیست");
            User u = store.byPhone(p.key);
            if (u == null) u = store.addUser(p.key, null, null, true);
            u.phoneVerified = true;
            return ok(v.user(u, store.login(u)));
        });
        add("POST", "v1\\.3/users/login/otp", false, r -> {
            String phone = r.str("phone");
            User u = Store.isPhone(phone) ? store.byPhone(phone) : null;
            if (u == null) return error(404, "کاربری با این شماره یافت نشد");
            return ok(map("token", store.sendCode("login", phone, u)));
        });
        add("POST", "v1\\.3/users/login/otp/confirm", false, r -> {
            Pending p = store.takeCode(r.str("token"), "login", r.str("code"));
            if (p == null) return error(400, "کد وارد شده صحیح نیست");
            p.user.phoneVerified = true;
            return ok(v.user(p.user, store.login(p.user)));
        });
        add("POST", "v1\\.3/users/register", false, r -> {
            String phone = r.str("phone");
            if (!Store.isPhone(phone)) return error(400, "شماره موبایل معتبر نیست");
            User u = store.byPhone(phone);
            if (u != null && u.phoneVerified) return error(400, "این شماره قبلا ثبت شده است");
            return ok(map("token", store.sendCode("register", phone, u)));
        });
        add("POST", "v1\\.3/users/register/confirm", false, r -> {
            Pending p = store.takeCode(r.str("token"), "register", r.str("code"));
            if (p == null) return error(400, "کد وارد شده صحیح نیست");
            User u = store.byPhone(p.key);
            if (u != null && u.phoneVerified) return error(400, "این شماره قبلا ثبت شده است");
            if (u == null) u = store.addUser(p.key, null, null, true);
            u.phoneVerified = true;
            return ok(v.user(u, store.login(u)));
        });
        add("POST", "v1\\.3/users/password/forget", false, r -> {
            String username = r.str("username", "phone", "email");
            User u = store.byUsername(username);
            if (u == null) return error(404, "کاربری با این مشخصات یافت نشد");
            return ok(map("token", store.sendCode("reset", username, u)));
        });
        add("POST", "v1\\.3/users/password/reset", false, r -> {
            String password = r.str("password");
            if (password == null || password.length() < 6) return error(400, "رمز عبور باید حداقل ۶ کاراکتر باشد");
            Pending p = store.takeCode(r.str("token"), "reset", r.str("code"));
            if (p == null) return error(400, "کد وارد شده صحیح نیست");
            p.user.password = password;
            if (p.key.equals(p.user.phone)) p.user.phoneVerified = true;
            return ok(v.user(p.user, store.login(p.user)));
        });
        add("POST", "v1\\.2/subscription/register", true, r -> {
            String mobile = r.str("mobile_number", "phone");
            if (!Store.isPhone(mobile)) return error(400, "شماره موبایل معتبر نیست");
            if (r.user.dailySubscriber) return error(409, "شما قبلا عضو شده اید");
            User owner = store.byPhone(mobile);
            if (owner != null && owner != r.user) return error(406, "این شماره متعلق به کاربر دیگری است");
            store.sendCode("subscription", mobile, r.user);
            return ok(map("detail", "کد ارسال شد"));
        });
        add("POST", "v1\\.2/subscription/verify", true, r -> {
            if (r.user.dailySubscriber) return error(409, "شما قبلا عضو شده اید");
            String mobile = r.str("mobile_number", "phone");
            String token = mobile == null ? null : store.tokenFor("subscription", mobile);
            Pending p = store.takeCode(token, "subscription", r.str("auth_code", "code"));
            if (p == null || p.user != r.user) return error(400, "کد وارد شده صحیح نیست");
            r.user.dailySubscriber = true;
            return ok(map("is_daily_subscriber", true));
        });
    }

    /** Confirms the caller's pending phone change with the code in the body. */
    private boolean confirmPhone(Req r) {
        User u = r.user;
        String code = r.str("code");
        if (u.pendingPhone == null) {
            if (u.phone == null) return false;
            u.pendingPhone = u.phone;
        }
        Pending p = store.takeCode(store.tokenFor("phone", u.pendingPhone), "phone", code);
        if (p == null || p.user != u) return false;
        User owner = store.byPhone(u.pendingPhone);
        if (owner != null && owner != u) return false;
        u.phone = u.pendingPhone;
        u.pendingPhone = null;
        u.phoneVerified = true;
        return true;
    }

    // ---- payments, purchases, entitlement (Volley v1.2 / v2)

    private void paymentRoutes() {
        add("POST", "v2/tracks/{}/play", false, r -> {
            Track t = cat.track(r.arg(1));
            if (t == null) return notFound();
            if (r.token != null && r.user == null) return error(401, "Invalid token.");
            if (v.canPlay(r.user, t)) {
                return ok(map("play_link", v.base + "/media/stream/" + store.linkFor(t.suid) + ".wav", "is_sample_track", false));
            }
            return ok(map("play_link", v.base + "/media/sample/" + t.suid + ".wav", "is_sample_track", true));
        });
        add("POST", "v1\\.2/tracks/{}/get-download-token", true, r -> {
            Track t = cat.track(r.arg(1));
            if (t == null) return notFound();
            if (!v.canDownload(r.user, t)) return error(402, "برای دانلود این آهنگ باید آن را بخرید");
            return ok(map("download_url", v.base + "/media/download/" + store.linkFor(t.suid) + "/" + t.suid + ".wav"));
        });
        add("GET", "v1\\.2/payments/balance", true, r -> ok(map("balance", r.user.balance)));
        add("GET", "v1\\.2/payments/gateways", true, r -> {
            List<Object> out = new ArrayList<>();
            for (Catalog.Gateway g : cat.gateways) {
                out.add(map("uid", g.uid, "description", g.name_fa, "name_fa", g.name_fa, "tax_percent", g.tax_percent,
                        "images", List.of(map("url", v.image("gateway", g.uid)), map("url", v.image("gateway", g.uid + "-icon")))));
            }
            return ok(map("gateways", out));
        });
        add("POST", "v1\\.2/payments/orders", true, this::order);
        add("GET", "v1\\.2/payments/orders/{}", true, r -> {
            Order o = store.order(r.arg(1), r.user);
            if (o == null) return notFound();
            return ok(map("uid", o.uid, "item_uid", o.suid, "item_type", o.type, "item_name_fa", o.name,
                    "amount_in_tomans", o.amount, "create_date", o.date,
                    "item_thumbnail", map("x_200", map("image_path_absolute", v.image("album", albumSuid(o))))));
        });
        add("POST", "v1\\.2/payments/charge", true, r -> {
            int amount = r.intBody("amount");
            Catalog.Gateway g = cat.gateway(r.str("gateway_uid"));
            if (amount <= 0) return coded(400, 1008, "Bad Parameter.");
            if (g == null) return coded(400, 1001, "درگاه پرداخت صحیح نمی باشد");
            Charge c = new Charge();
            c.user = r.user;
            c.amount = amount;
            c.gatewayName = g.name_fa;
            store.charges.add(c);
            return ok(map("payment_link", v.base + "/bank/" + c.uid, "reps_transaction_uid", c.uid));
        });
        add("POST", "v1\\.2/payments/charge/verify", true, r -> {
            Charge c = store.charge(String.valueOf(r.str("transaction_uid")));
            if (c == null || c.user != r.user) return coded(404, 1012, "چنین تراکنشی موجود نمی باشد");
            if (c.status.equals("verified")) return error(409, "این تراکنش قبلا تایید شده است");
            if (!c.status.equals("paid")) return ok(map("is_verified", false));
            c.status = "verified";
            c.user.balance += c.amount;
            return ok(map("is_verified", true));
        });
        // The stand-in can't verify a purchase with Bazaar, so it refuses every charge through it.
        add("POST", "v1\\.2/payments/charge_bazaar", true, r -> error(400, "خرید بازار تأیید نشد"));
        add("GET", "v1\\.2/payments/charges/{}", true, r -> {
            Charge c = store.charge(r.arg(1));
            if (c == null || c.user != r.user) return notFound();
            return ok(map("uid", c.uid, "gateway_name_fa", c.gatewayName, "amount_in_tomans", c.amount,
                    "create_date", c.date, "status", c.status));
        });
        add("GET", "v1\\.2/payments/transactions", true, r -> {
            List<Map<String, Object>> items = new ArrayList<>();
            for (Charge c : store.charges) {
                if (c.user == r.user && c.status.equals("verified")) {
                    items.add(map("transaction_uid", c.uid, "amount_in_tomans", c.amount, "title_type", null,
                            "transaction_type", "charge", "create_date", c.date, "seq", c.seq));
                }
            }
            for (Order o : store.orders) {
                if (o.user == r.user) {
                    items.add(map("transaction_uid", o.uid, "amount_in_tomans", o.amount, "title_type", o.type,
                            "transaction_type", "order", "title", o.name, "create_date", o.date, "seq", o.seq));
                }
            }
            items.sort(Comparator.comparing(m -> -(Long) m.get("seq")));
            return ok(v.page(items, m -> m, r, "results"));
        });
        add("GET", "v1\\.2/payments/purchased/tracks", true, r -> {
            List<Track> tracks = new ArrayList<>();
            for (String b : r.user.bought) {
                if (b.startsWith("track:")) tracks.add(cat.track(b.substring(6)));
            }
            return ok(v.page(tracks, t -> v.track(t, r.user), r, "results"));
        });
        add("GET", "v1\\.2/payments/purchased/albums", true, r -> {
            List<Album> albums = new ArrayList<>();
            for (String b : r.user.bought) {
                if (b.startsWith("album:")) albums.add(cat.album(b.substring(6)));
            }
            return ok(v.page(albums, a -> v.album(a, r.user), r, "results"));
        });
    }

    private String albumSuid(Order o) {
        return o.type.equals("album") ? o.suid : cat.albumOf(cat.track(o.suid)).suid;
    }

    private Resp order(Req r) {
        JsonArray items = r.body.has("order_items") && r.body.get("order_items").isJsonArray()
                ? r.body.getAsJsonArray("order_items") : new JsonArray();
        if (items.size() == 0) return coded(400, 1004, "سفارش خالی است");
        List<Named> products = new ArrayList<>();
        List<String> types = new ArrayList<>();
        int total = 0;
        for (JsonElement e : items) {
            JsonObject item = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            String type = item.has("item_type") ? item.get("item_type").getAsString() : "";
            String uid = item.has("item_uid") ? item.get("item_uid").getAsString() : "";
            Named product = type.equals("track") ? cat.track(uid) : type.equals("album") ? cat.album(uid) : null;
            if (product == null) return coded(404, 1007, "Input data does not exist.");
            int price = product instanceof Track ? ((Track) product).price : ((Album) product).price;
            boolean owned = product instanceof Track ? v.owns(r.user, (Track) product) : r.user.bought.contains("album:" + product.suid);
            if (owned) return error(409, "این مورد قبلا خریداری شده است");
            if (price <= 0) return coded(400, 1009, "قیمت نهایی سفارش مشکل دارد");
            products.add(product);
            types.add(type);
            total += price;
        }
        if (total > r.user.balance) return coded(400, 1021, LOW_BALANCE);
        r.user.balance -= total;
        for (int i = 0; i < products.size(); i++) {
            Named p = products.get(i);
            Order o = new Order();
            o.user = r.user;
            o.type = types.get(i);
            o.suid = p.suid;
            o.name = p.name_fa;
            o.amount = p instanceof Track ? ((Track) p).price : ((Album) p).price;
            store.orders.add(o);
            r.user.bought.add(o.type + ":" + p.suid);
        }
        return ok(map("amount", total));
    }

    // ---- files and the bank page

    private void fileRoutes() {
        get("images/{}/{}", r -> resource("cover.png", "image/png"));
        get("media/sample/([^/]+)\\.wav", r -> cat.track(r.arg(1)) == null ? notFound() : resource("silence.wav", "audio/wav"));
        get("media/stream/([^/]+)\\.wav", r -> store.fileLinks.containsKey(r.arg(1)) ? resource("silence.wav", "audio/wav") : notFound());
        get("media/download/{}/{}", r -> store.fileLinks.containsKey(r.arg(1)) ? resource("silence.wav", "audio/wav") : notFound());
        get("share/{}/{}", r -> html(200, "<p>" + r.arg(1) + " " + r.arg(2) + "</p>"));
        get("apps/download/android", r -> new Resp(200, "application/vnd.android.package-archive",
                "placeholder update package".getBytes(StandardCharsets.UTF_8)));
        get("bank/{}", r -> {
            // Unlike a real bank gateway, this page takes no card details and does no bank check:
            // following its confirm link is enough to mark the charge paid.
            Charge c = store.charge(r.arg(1));
            if (c == null) return html(404, "<p>Unknown payment</p>");
            String base = v.base + "/bank/" + c.uid;
            return html(200, "<h1>" + c.gatewayName + "</h1><p>Amount: " + c.amount + " Toman</p><p>Status: " + c.status
                    + "</p><p><a id=\"confirm\" href=\"" + base + "/confirm\">Confirm</a> <a id=\"cancel\" href=\""
                    + base + "/cancel\">Cancel</a></p>");
        });
        get("bank/{}/(confirm|cancel)", r -> {
            Charge c = store.charge(r.arg(1));
            if (c == null) return html(404, "<p>Unknown payment</p>");
            if (!c.status.equals("pending")) return html(409, "<p>Payment already " + c.status + "</p>");
            c.status = r.arg(2).equals("confirm") ? "paid" : "cancelled";
            return html(200, "<p>Payment " + c.status + ". Return to the app.</p>");
        });
    }
}
