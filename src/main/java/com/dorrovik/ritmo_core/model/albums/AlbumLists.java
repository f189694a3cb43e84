/*
 * Bundles four named lists of AlbumModel. Each list starts empty, so its getter returns a non-null
 * list until a setter replaces it.
 */
package com.dorrovik.ritmo_core.model.albums;

import java.util.ArrayList;

public class AlbumLists {
    private ArrayList<AlbumModel> populars = new ArrayList<>();
    private ArrayList<AlbumModel> best_sellers = new ArrayList<>();
    private ArrayList<AlbumModel> latest = new ArrayList<>();
    private ArrayList<AlbumModel> single_tracks = new ArrayList<>();

    /**
     * Getters return the stored list itself, so a caller's changes show up here. Setters keep the
     * passed reference, and passing null makes the matching getter return null.
     */
    public ArrayList<AlbumModel> getSingle_tracks() {
        return single_tracks;
    }

    public void setSingle_tracks(ArrayList<AlbumModel> single_tracks) {
        this.single_tracks = single_tracks;
    }

    public ArrayList<AlbumModel> getPopulars() {
        return populars;
    }

    public void setPopulars(ArrayList<AlbumModel> populars) {
        this.populars = populars;
    }

    public ArrayList<AlbumModel> getBest_sellers() {
        return best_sellers;
    }

    public void setBest_sellers(ArrayList<AlbumModel> best_sellers) {
        this.best_sellers = best_sellers;
    }

    public ArrayList<AlbumModel> getLatest() {
        return latest;
    }

    public void setLatest(ArrayList<AlbumModel> latest) {
        this.latest = latest;
    }
}
