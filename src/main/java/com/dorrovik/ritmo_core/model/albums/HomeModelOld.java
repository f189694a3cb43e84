/*
 * Holds three AlbumModel lists and one TrackModel list, each initialized empty. Getters return the
 * stored list itself, so changes made through them are visible to every holder of this object.
 */
package com.dorrovik.ritmo_core.model.albums;

import com.dorrovik.ritmo_core.model.tracks.TrackModel;

import java.util.ArrayList;

public class HomeModelOld {
    private ArrayList<AlbumModel> featured = new ArrayList<>();
    private ArrayList<AlbumModel> best_sellers = new ArrayList<>();
    private ArrayList<AlbumModel> latest = new ArrayList<>();
    private ArrayList<TrackModel> featured_tracks = new ArrayList<>();

    public ArrayList<AlbumModel> getFeatured() {
        return featured;
    }

    /**
     * Storing null here makes getFeatured return null, replacing the empty-list default. Each
     * setter in this class behaves the same way.
     */
    public void setFeatured(ArrayList<AlbumModel> featured) {
        this.featured = featured;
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

    public ArrayList<TrackModel> getFeatured_tracks() {
        return featured_tracks;
    }

    public void setFeatured_tracks(ArrayList<TrackModel> featured_tracks) {
        this.featured_tracks = featured_tracks;
    }
}
