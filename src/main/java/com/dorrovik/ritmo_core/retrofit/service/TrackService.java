/*
 * Declares the older track, genre and mood endpoints. Most are paged through a page query string,
 * while featured tracks put limit and offset into the path and purchased tracks send them as query
 * values. Each method only builds a Call, and nothing is sent until it is enqueued.
 */
package com.dorrovik.ritmo_core.retrofit.service;

import com.dorrovik.ritmo_core.model.tracks.GenreListModel;
import com.dorrovik.ritmo_core.model.tracks.GenreTracksModel;
import com.dorrovik.ritmo_core.model.tracks.MoodListModel;
import com.dorrovik.ritmo_core.model.tracks.MoodTracksModel;
import com.dorrovik.ritmo_core.model.tracks.TrackModel;
import com.dorrovik.ritmo_core.model.tracks.UnlimitedModel;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

import retrofit.Call;

public interface TrackService {
    @GET("/tracks/featured/{limit}/{offset}")
    Call<List<TrackModel>> listFeaturedTracks(@Path("limit") String limit, @Path("offset") String offset);

    @GET("/v1.2/genres/")
    Call<GenreListModel> genresList(@Query("page") String page);

    @GET("/v1.2/moods/")
    Call<MoodListModel> moodsList(@Query("page") String page);

    /**
     * The mood id fills the {id} segment and page stays a query parameter, so mood "7" with page
     * "2" requests /v1.2/moods/7/tracks/?page=2.
     */
    @GET("/v1.2/moods/{id}/tracks/")
    Call<MoodTracksModel> moodTracks(@Path("id") String mood, @Query("page") String page);

    @GET("/v1.2/genres/{id}/tracks/")
    Call<GenreTracksModel> genreTracks(@Path("id") String genre, @Query("page") String page);

    @GET("/v1.2/browse-list/")
    Call<UnlimitedModel> unlimitedTracks(@Query("page") String page);

    @GET("/tracks/{trackID}/details")
    Call<TrackModel> trackDetailByID(@Path("trackID") String trackID);

    @GET("/purchased-tracks/")
    Call<List<TrackModel>> listPurchasedTracks(@Query("limit") String limit, @Query("offset") String offset);
}
