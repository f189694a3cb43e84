/*
 * Forwards track requests to TrackService through the inherited execute. The requests are one
 * track by id, paged genre and mood lists, the paged tracks of a genre or mood, and paged
 * unlimited tracks. Every parameter, page numbers included, is passed as a string. Each result
 * goes to the caller's listener, typed to its model.
 */
package com.dorrovik.ritmo_core.retrofit.worker;

import com.dorrovik.ritmo_core.model.tracks.GenreListModel;
import com.dorrovik.ritmo_core.model.tracks.GenreTracksModel;
import com.dorrovik.ritmo_core.model.tracks.MoodListModel;
import com.dorrovik.ritmo_core.model.tracks.MoodTracksModel;
import com.dorrovik.ritmo_core.model.tracks.TrackModel;
import com.dorrovik.ritmo_core.model.tracks.UnlimitedModel;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.service.TrackService;

import unnamed.NetworkContext;

public class TrackNetWorker extends NetWorker<TrackService> {

    public TrackNetWorker(NetworkContext context) {
        super(context, TrackService.class);
    }

    public void trackDetailAPI(String trackID, OnNetworkLoadListener<TrackModel> listener) {
        execute(service.trackDetailByID(trackID), listener);
    }

    public void genresList(String page, OnNetworkLoadListener<GenreListModel> listener) {
        execute(service.genresList(page), listener);
    }

    public void genreTracks(String genre, String page, OnNetworkLoadListener<GenreTracksModel> listener) {
        // genre is handed to the service exactly as given; this class does not check what form it
        // takes.
        execute(service.genreTracks(genre, page), listener);
    }

    public void moodsList(String page, OnNetworkLoadListener<MoodListModel> listener) {
        execute(service.moodsList(page), listener);
    }

    public void moodTracks(String mood, String page, OnNetworkLoadListener<MoodTracksModel> listener) {
        execute(service.moodTracks(mood, page), listener);
    }

    public void unlimitedTracks(String page, OnNetworkLoadListener<UnlimitedModel> listener) {
        execute(service.unlimitedTracks(page), listener);
    }
}
