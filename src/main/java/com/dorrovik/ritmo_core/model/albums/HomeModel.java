/*
 * Gathers album lists, track lists, genre and mood lists, playlists and artists into one object
 * with getters and setters, drawing types from the tracks and playlist packages.
 */
package com.dorrovik.ritmo_core.model.albums;

import com.dorrovik.ritmo_core.model.playlist.PlaylistsHomePage;
import com.dorrovik.ritmo_core.model.tracks.ArtistInfoV1_2;
import com.dorrovik.ritmo_core.model.tracks.GenreListResult;
import com.dorrovik.ritmo_core.model.tracks.MoodListResult;
import com.dorrovik.ritmo_core.model.tracks.TrackLists;

import java.util.ArrayList;

public class HomeModel {
    /**
     * Unlike genres, moods and artists, which start as empty lists, albums, tracks and playlists
     * start null until a setter runs. Callers must null-check these three before use.
     */
    private AlbumLists albums;
    private TrackLists tracks;
    private ArrayList<GenreListResult> genres = new ArrayList<>();
    private ArrayList<MoodListResult> moods = new ArrayList<>();
    private PlaylistsHomePage playlists;
    private ArrayList<ArtistInfoV1_2> artists = new ArrayList<>();

    public ArrayList<ArtistInfoV1_2> getArtists() {
        return artists;
    }

    /**
     * Keeps the passed reference rather than copying it. Passing null makes getArtists return
     * null. The same holds for each setter here.
     */
    public void setArtists(ArrayList<ArtistInfoV1_2> artists) {
        this.artists = artists;
    }

    public AlbumLists getAlbums() {
        return albums;
    }

    public void setAlbums(AlbumLists albums) {
        this.albums = albums;
    }

    public TrackLists getTracks() {
        return tracks;
    }

    public void setTracks(TrackLists tracks) {
        this.tracks = tracks;
    }

    public ArrayList<GenreListResult> getGenres() {
        return genres;
    }

    public void setGenres(ArrayList<GenreListResult> genres) {
        this.genres = genres;
    }

    public PlaylistsHomePage getPlaylists() {
        return playlists;
    }

    public void setPlaylists(PlaylistsHomePage playlists) {
        this.playlists = playlists;
    }

    public ArrayList<MoodListResult> getMoods() {
        return moods;
    }

    public void setMoods(ArrayList<MoodListResult> moods) {
        this.moods = moods;
    }
}
