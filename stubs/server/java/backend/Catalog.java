// Stand-in for the app's backend: the read-only catalog (artists, albums, tracks, genres, moods,
// app playlists, gateways, support subjects) loaded from resources/backend/catalog.json.
package backend;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class Catalog {

    public static class Named {
        public int id;
        public String suid, name_fa, name_en, slug;
        int like_count;
    }

    public static class Artist extends Named {
        String biography;
    }

    public static class Album extends Named {
        int artist, genre, price, year, month;
        String description;
        boolean single;
    }

    public static class Track extends Named {
        int album, number, price, duration;
        int[] artists = new int[0], moods = new int[0];
        boolean free_to_listen, free_to_download, featured;
    }

    public static class Playlist {
        int id;
        String suid, name;
        boolean featured;
        List<String> tracks = new ArrayList<>();
    }

    public static class Gateway {
        String uid, name_fa;
        int tax_percent;
    }

    public static class Subject {
        int id;
        String title;
    }

    public static class Seed {
        String phone, password, email, first_name, last_name;
        int balance;
    }

    public static class Publisher {
        int id;
        String name, name_fa, slugged_name_en;
    }

    Seed user;
    Publisher publisher;
    List<Artist> artists;
    List<Named> genres, moods;
    List<Album> albums;
    List<Track> tracks;
    List<Playlist> playlists;
    List<Gateway> gateways;
    List<Subject> supports;

    static Catalog load() {
        try (Reader r = new InputStreamReader(Catalog.class.getResourceAsStream("/backend/catalog.json"),
                StandardCharsets.UTF_8)) {
            return new Gson().fromJson(r, Catalog.class);
        } catch (Exception e) {
            throw new IllegalStateException("catalog.json", e);
        }
    }

    /** Finds an entry by its suid or its numeric id written as text; null when none matches. */
    static <T extends Named> T find(List<T> list, String key) {
        for (T t : list) {
            if (t.suid.equals(key) || String.valueOf(t.id).equals(key)) return t;
        }
        return null;
    }

    static <T extends Named> T byId(List<T> list, int id) {
        for (T t : list) {
            if (t.id == id) return t;
        }
        return null;
    }

    Track track(String key) {
        return find(tracks, key);
    }

    Album album(String key) {
        return find(albums, key);
    }

    Artist artist(String key) {
        return find(artists, key);
    }

    Album albumOf(Track t) {
        return byId(albums, t.album);
    }

    List<Track> tracksOf(Album a) {
        List<Track> out = new ArrayList<>();
        for (Track t : tracks) {
            if (t.album == a.id) out.add(t);
        }
        out.sort((x, y) -> x.number - y.number);
        return out;
    }

    Playlist playlist(String key) {
        for (Playlist p : playlists) {
            if (p.suid.equals(key) || String.valueOf(p.id).equals(key)) return p;
        }
        return null;
    }

    Gateway gateway(String uid) {
        for (Gateway g : gateways) {
            if (g.uid.equals(uid)) return g;
        }
        return null;
    }
}
