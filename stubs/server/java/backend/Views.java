// Stand-in for the app's backend: builds the JSON objects the app's models read (tracks, albums,
// artists, playlists, users, pages), seen by one calling user, with links to this server.
package backend;

import backend.Catalog.Album;
import backend.Catalog.Artist;
import backend.Catalog.Named;
import backend.Catalog.Track;
import backend.Store.User;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

class Views {

    static final int PAGE_SIZE = 5;

    final String base;
    final Catalog cat;
    final Store store;

    Views(String base, Catalog cat, Store store) {
        this.base = base;
        this.cat = cat;
        this.store = store;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String slug(String s) {
        return s == null ? "" : s.trim().toLowerCase(Locale.US).replaceAll("\\s+", "-");
    }

    String image(String kind, String suid) {
        return base + "/images/" + kind + "/" + suid + ".png";
    }

    Map<String, Object> thumbs(String kind, String suid) {
        Map<String, Object> img = map("image_path_absolute", image(kind, suid));
        return map("x_150", img, "x_200", img, "x_500", img, "blur_x_500", img);
    }

    boolean owns(User u, Track t) {
        return u != null && (u.bought.contains("track:" + t.suid) || u.bought.contains("album:" + cat.albumOf(t).suid));
    }

    boolean canDownload(User u, Track t) {
        return t.free_to_download || owns(u, t);
    }

    boolean canPlay(User u, Track t) {
        return t.free_to_listen || canDownload(u, t) || (u != null && u.dailySubscriber);
    }

    int likes(String entity, Named n) {
        int count = n.like_count;
        for (User u : store.users) {
            if (u.likes.contains(entity + ":" + n.suid)) count++;
        }
        return count;
    }

    static boolean liked(User u, String entity, Named n) {
        return u != null && u.likes.contains(entity + ":" + n.suid);
    }

    Map<String, Object> artistRef(Artist a) {
        return map("id", a.id, "suid", a.suid, "name_fa", a.name_fa, "name_en", a.name_en, "slug", slug(a.name_en),
                "slugged_name_en", slug(a.name_en), "slugged_name_fa", slug(a.name_fa), "type", "singer",
                "image_path", image("artist", a.suid), "image_path_absolute", image("artist", a.suid),
                "biography", a.biography);
    }

    Map<String, Object> genreRef(Named g) {
        return map("id", g.id, "suid", g.suid, "name", g.name_fa, "name_fa", g.name_fa, "name_en", g.name_en, "slug", g.slug);
    }

    Map<String, Object> publisher() {
        Catalog.Publisher p = cat.publisher;
        return map("id", p.id, "name", p.name, "name_fa", p.name_fa, "slugged_name_en", p.slugged_name_en);
    }

    List<Object> artistsOf(Track t) {
        List<Object> out = new ArrayList<>();
        for (int id : t.artists) out.add(artistRef(Catalog.byId(cat.artists, id)));
        return out;
    }

    Map<String, Object> track(Track t, User u) {
        Album a = cat.albumOf(t);
        Named genre = Catalog.byId(cat.genres, a.genre);
        List<Object> artists = artistsOf(t);
        boolean albumBought = u != null && u.bought.contains("album:" + a.suid);
        String sample = base + "/media/sample/" + t.suid + ".wav";
        return map("id", t.id, "suid", t.suid, "name_fa", t.name_fa, "name_en", t.name_en, "track_number", t.number,
                "is_sample_playing", !canPlay(u, t), "free_to_listen", t.free_to_listen,
                "free_to_download", t.free_to_download, "free_from", 0, "free_to", 0, "price", t.price,
                "is_bought", owns(u, t), "user_activity", liked(u, "track", t), "downloadable", true,
                "is_download_permitted", canDownload(u, t), "hls_path", sample, "rtsp_path", sample,
                "rtmp_base", "", "rtmp_path", "", "download_path", "",
                "image_path_absolute", image("album", a.suid), "image_path_absolute_blur", image("album", a.suid),
                "thumbnail_list", thumbs("album", a.suid), "file_duration", t.duration, "file_duration_real", t.duration,
                "file_duration_formatted", String.format(Locale.US, "%d:%02d", t.duration / 60, t.duration % 60),
                "file_size_MB", 0.01, "file_checksum", "", "create_date", "2021-03-21T10:00:00", "rbt_code", "",
                "publish_time", map("year", a.year, "month", a.month), "description", a.description,
                "like_count", likes("track", t), "dislike_count", 0, "lyric", "",
                "artists_info", artists, "main_artist", artists.get(0),
                "album_info", map("album_id", a.id, "album_name", a.name_fa, "suid", a.suid, "slug", slug(a.name_en),
                        "slugged_name_en", slug(a.name_en), "slugged_name_fa", slug(a.name_fa), "album_price", a.price,
                        "album_price_physical", 0, "album_is_bought", albumBought),
                "publisher", publisher(), "slugged_name_fa", slug(t.name_fa), "slugged_name_en", slug(t.name_en),
                "license_number", "", "national_library_number", "", "share_link", base + "/share/track/" + t.suid,
                "publisher_slug", cat.publisher.slugged_name_en, "genre_slug", genre.slug, "genre", genreRef(genre),
                "track_bitrate", 320);
    }

    Map<String, Object> album(Album a, User u) {
        Map<String, Object> artist = artistRef(Catalog.byId(cat.artists, a.artist));
        boolean bought = u != null && u.bought.contains("album:" + a.suid);
        return map("id", a.id, "suid", a.suid, "name_fa", a.name_fa, "name_en", a.name_en,
                "image_path_absolute", image("album", a.suid), "image_path_absolute_blur", image("album", a.suid),
                "thumbnail_list", thumbs("album", a.suid), "slugged_name_en", slug(a.name_en),
                "slugged_name_fa", slug(a.name_fa), "genre", genreRef(Catalog.byId(cat.genres, a.genre)),
                "user_activity", liked(u, "album", a), "is_bought", bought, "download_path", "",
                "license_number", "", "national_library_number", "", "publish_time", map("year", a.year, "month", a.month),
                "share_link", base + "/share/album/" + a.suid, "like_count", likes("album", a), "dislike_count", 0,
                "downloadable", true, "description", a.description, "publisher", publisher(),
                "artists_info", List.of(artist), "main_artist", artist,
                "is_download_permitted", bought || a.price == 0, "price", a.price);
    }

    Map<String, Object> artist(Artist a, User u) {
        List<Object> popular = new ArrayList<>(), albums = new ArrayList<>(), appearances = new ArrayList<>();
        List<Object> similar = new ArrayList<>();
        for (Track t : cat.tracks) {
            for (int id : t.artists) {
                if (id == a.id) popular.add(track(t, u));
            }
        }
        for (Album al : cat.albums) {
            if (al.artist == a.id) {
                albums.add(album(al, u));
                continue;
            }
            for (Track t : cat.tracksOf(al)) {
                if (contains(t.artists, a.id)) {
                    appearances.add(map("role", "singer", "id", t.id, "album_id", al.id, "album_name", al.name_fa,
                            "suid", al.suid, "name_fa", t.name_fa, "name_en", t.name_en, "slugged_name_fa", slug(t.name_fa),
                            "slugged_name_en", slug(t.name_en), "image_path_absolute", image("album", al.suid),
                            "image_path_absolute_blur", image("album", al.suid), "thumbnail_list", thumbs("album", al.suid)));
                }
            }
        }
        for (Artist o : cat.artists) {
            if (o != a) similar.add(map("id", o.id, "suid", o.suid, "name_fa", o.name_fa, "name_en", o.name_en));
        }
        return map("id", a.id, "suid", a.suid, "name", a.name_fa, "name_fa", a.name_fa, "name_en", a.name_en,
                "share_link", base + "/share/artist/" + a.suid, "slugged_name_fa", slug(a.name_fa),
                "slugged_name_en", slug(a.name_en), "image_path_absolute", image("artist", a.suid),
                "biography", a.biography, "like_count", likes("artist", a), "dislike_count", 0,
                "user_activity", liked(u, "artist", a), "thumbnail_list", thumbs("artist", a.suid),
                "popular_tracks", popular, "similar_artists", similar, "appearance_in", appearances, "albums", albums);
    }

    static boolean contains(int[] ids, int id) {
        for (int i : ids) {
            if (i == id) return true;
        }
        return false;
    }

    Map<String, Object> listItem(String kind, Named n) {
        return map("id", n.id, "suid", n.suid, "name_fa", n.name_fa, "name_en", n.name_en, "slug", n.slug,
                "image_path_absolute", image(kind, n.suid), "thumbnail_list", thumbs(kind, n.suid));
    }

    /** A playlist; tracks is the page of its tracks, or left out when null. */
    Map<String, Object> playlist(String suid, int id, String name, List<String> trackSuids, boolean isPublic,
                                 Map<String, Object> tracks) {
        String img = image("playlist", suid);
        Map<String, Object> m = map("id", id, "suid", suid, "name", name, "is_private", !isPublic,
                "image_url", img, "total_tracks", trackSuids.size(), "thumbnails", thumbs("playlist", suid));
        if (tracks != null) m.put("tracks", tracks);
        return m;
    }

    Map<String, Object> user(User u, String token) {
        String username = u.phone != null ? u.phone : u.email;
        return map("token", token, "uid", u.uid, "username", username, "phone", nz(u.phone), "mob_number", nz(u.phone),
                "email", nz(u.email), "first_name", u.firstName, "last_name", u.lastName,
                "avatar", image("user", u.uid), "image_path_absolute", image("user", u.uid),
                "is_confirmed", u.phoneVerified, "is_phone_verified", u.phoneVerified, "is_email_verified", false,
                "is_daily_subscriber", u.dailySubscriber,
                "subscription_info", u.dailySubscriber ? map("is_active", true, "offer", map("offer_code", "daily")) : null);
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }

    /** One page of items as {next, results}; next is the absolute URL of the following page, or null. */
    <T> Map<String, Object> page(List<T> items, Function<T, Object> view, Routes.Req r, String resultsKey) {
        int page = Math.max(1, r.intQuery("page", 1));
        int size = Math.min(PAGE_SIZE, Math.max(1, r.intQuery("size", PAGE_SIZE)));
        List<Object> results = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) results.add(view.apply(items.get(i)));
        String next = null;
        if (page * size < items.size()) {
            StringBuilder q = new StringBuilder();
            for (Map.Entry<String, String> e : r.query.entrySet()) {
                if (!e.getKey().equals("page") && !e.getKey().isEmpty()) q.append(Routes.enc(e.getKey())).append('=').append(Routes.enc(e.getValue())).append('&');
            }
            next = base + "/" + r.path + "/?" + q + "page=" + (page + 1);
        }
        return map("next", next, resultsKey, results, "count", items.size());
    }
}
