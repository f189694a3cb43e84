/*
 * Declares the version-2 track endpoints: play info and download tokens for one track, track
 * details and lyrics, and unpaged lists of tracks, genres, moods and the browse list. Single items
 * are addressed by the id placed in {uid}, and each method returns a Call that must be enqueued or
 * executed to send it.
 */
package com.dorrovik.ritmo_core.retrofit.service;

import com.dorrovik.ritmo_core.model.tracks.V2.BrowseList;
import com.dorrovik.ritmo_core.model.tracks.V2.DownloadToken;
import com.dorrovik.ritmo_core.model.tracks.V2.Genre;
import com.dorrovik.ritmo_core.model.tracks.V2.GenresList;
import com.dorrovik.ritmo_core.model.tracks.V2.Lyrics;
import com.dorrovik.ritmo_core.model.tracks.V2.Mood;
import com.dorrovik.ritmo_core.model.tracks.V2.MoodsList;
import com.dorrovik.ritmo_core.model.tracks.V2.PlayModel;
import com.dorrovik.ritmo_core.model.tracks.V2.Track;
import com.dorrovik.ritmo_core.model.tracks.V2.TracksList;
import com.dorrovik.ritmo_core.retrofit.body.V2.DownloadBitratePostBody;
import com.dorrovik.ritmo_core.retrofit.body.V2.PlayFormatPostBody;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

import retrofit.Call;

public interface TrackServiceV2 {

    /**
     * Unlike the GETs below, this call and getDownloadToken POST a body (PlayFormatPostBody or
     * DownloadBitratePostBody) alongside the track id in the path.
     */
    @POST("v2/tracks/{uid}/play/")
    Call<PlayModel> getTrackPlayInfo(@Path("uid") String gid, @Body PlayFormatPostBody postBody);

    @POST("v2/tracks/{uid}/get-download-token/")
    Call<DownloadToken> getDownloadToken(@Path("uid") String gid, @Body DownloadBitratePostBody postBody);

    @GET("v2/tracks/{uid}/")
    Call<Track> getTrackById(@Path("uid") String gid);

    @GET("v2/tracks/{uid}/lyrics/")
    Call<Lyrics> getLyrics(@Path("uid") String gid);

    /**
     * The list endpoints in this interface take no arguments, so no paging query parameters are
     * sent.
     */
    @GET("v2/tracks/")
    Call<TracksList> getTracks();

    @GET("v2/genres/")
    Call<GenresList> getGenres();

    @GET("v2/genres/{uid}/")
    Call<Genre> getGenreById(@Path("uid") String gid);

    @GET("v2/moods/")
    Call<MoodsList> getMoods();

    @GET("v2/moods/{uid}/")
    Call<Mood> getMoodById(@Path("uid") String gid);

    @GET("v2/browse-list/")
    Call<BrowseList> getBrowseList();
}
