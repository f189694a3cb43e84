/*
 * Holds a track's identity (uid, slug, uri, type), its display and ordering data (name_fa,
 * track_number) and its pricing (is_free_to_play, price_in_tomans). It also links the track to
 * other models through ArtistPointer, AlbumPointer, Publisher and GenrePointer. Everything is set
 * at once by the constructor and changed field by field through setters. Nothing is checked, and
 * lists are kept by reference.
 */
package com.dorrovik.ritmo_core.model.tracks.V2;

import com.dorrovik.ritmo_core.model.albums.V2.AlbumPointer;
import com.dorrovik.ritmo_core.model.artist.V2.ArtistPointer;
import com.dorrovik.ritmo_core.model.playlist.V2.Publisher;

import java.util.ArrayList;

public class Track {
    /**
     * These fields are package-private, so classes in this package may read or assign them
     * directly instead of through the accessors.
     */
    String uid;
    String name_fa;
    String slug;
    /**
     * The track number is text rather than an int, so sorting by it is lexical unless it is parsed
     * first; for example, "10" sorts before "9".
     */
    String track_number;
    /**
     * The free flag is a String here, while PlayModel uses a boolean for free_to_listen, so moving
     * between the two needs an explicit conversion of this text.
     */
    String is_free_to_play;
    /**
     * The price is a whole-number int, so fractional amounts cannot be represented.
     */
    int price_in_tomans;
    /**
     * The images, artists and genres lists are the caller's own ArrayList instances, and the
     * getters return the same objects. A change made to a list after construction, or through one
     * of those getters, is therefore seen by this Track as well.
     */
    ArrayList<String> images;
    ArrayList<ArtistPointer> artists;
    AlbumPointer album;
    Publisher publisher;
    ArrayList<GenrePointer> genres;
    String uri;
    String type;

    /**
     * This takes thirteen positional arguments, many of them Strings, in the order of the field
     * declarations; mixing up two String arguments still compiles.
     */
    public Track(String uid, String name_fa, String slug, String track_number,
                 String is_free_to_play, int price_in_tomans, ArrayList<String> images,
                 ArrayList<ArtistPointer> artists, AlbumPointer album, Publisher publisher,
                 ArrayList<GenrePointer> genres, String uri, String type) {
        this.uid = uid;
        this.name_fa = name_fa;
        this.slug = slug;
        this.track_number = track_number;
        this.is_free_to_play = is_free_to_play;
        this.price_in_tomans = price_in_tomans;
        this.images = images;
        this.artists = artists;
        this.album = album;
        this.publisher = publisher;
        this.genres = genres;
        this.uri = uri;
        this.type = type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName_fa() {
        return name_fa;
    }

    public void setName_fa(String name_fa) {
        this.name_fa = name_fa;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getTrack_number() {
        return track_number;
    }

    public void setTrack_number(String track_number) {
        this.track_number = track_number;
    }

    public String getIs_free_to_play() {
        return is_free_to_play;
    }

    public void setIs_free_to_play(String is_free_to_play) {
        this.is_free_to_play = is_free_to_play;
    }

    public int getPrice_in_tomans() {
        return price_in_tomans;
    }

    public void setPrice_in_tomans(int price_in_tomans) {
        this.price_in_tomans = price_in_tomans;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public ArrayList<ArtistPointer> getArtists() {
        return artists;
    }

    public void setArtists(ArrayList<ArtistPointer> artists) {
        this.artists = artists;
    }

    public AlbumPointer getAlbum() {
        return album;
    }

    public void setAlbum(AlbumPointer album) {
        this.album = album;
    }

    public Publisher getPublisher() {
        return publisher;
    }

    public void setPublisher(Publisher publisher) {
        this.publisher = publisher;
    }

    public ArrayList<GenrePointer> getGenres() {
        return genres;
    }

    public void setGenres(ArrayList<GenrePointer> genres) {
        this.genres = genres;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
