/*
 * Declares the Retrofit endpoints for version-2 playlists. Each method returns an unexecuted Call
 * that the caller must enqueue or execute; the playlist id fills the {uid} path segment, and
 * bodies are serialized by the Retrofit converter.
 */
package com.dorrovik.ritmo_core.retrofit.service;

import com.dorrovik.ritmo_core.model.playlist.V2.CreatePlayList;
import com.dorrovik.ritmo_core.model.playlist.V2.PlayListModel;
import com.dorrovik.ritmo_core.model.playlist.V2.Playlists;
import com.dorrovik.ritmo_core.model.playlist.V2.TracksIDs;
import com.dorrovik.ritmo_core.retrofit.body.V2.CreatePlayListPostBody;

import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.PATCH;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;

import retrofit.Call;

public interface PlayListV2 {
    /**
     * Shares the name createPlayList with the POST method below, and Java chooses between them by
     * argument type. This one takes a String id, issues a DELETE and expects no response body
     * (Void).
     */
    @DELETE("v2/playlists/{uid}/")
    Call<Void> createPlayList(@Path("uid") String playListId);

    @GET("v2/user/playlists/{uid}/")
    Call<PlayListModel> getPlayListById(@Path("uid") String playListId);

    @DELETE("v2/user/playlists/{uid}/tracks/")
    Call<TracksIDs> removeOneTrackById(@Path("uid") String playListId);

    @POST("v2/playlists/")
    Call<CreatePlayList> createPlayList(@Body CreatePlayListPostBody body);

    @PATCH("v2/user/playlists/{uid}/")
    Call<CreatePlayListPostBody> editPlaylist(@Path("uid") String playListId, @Body CreatePlayListPostBody body);

    @PUT("v2/user/playlists/{uid}/")
    Call<CreatePlayListPostBody> updatePlaylist(@Path("uid") String playListId, @Body CreatePlayListPostBody body);

    /**
     * Both query values are sent as strings, and the parameter named offset fills the page query
     * key.
     */
    @GET("v2/user/playlists")
    Call<Playlists> getPlayLists(@Query("size") String size, @Query("page") String offset);

    @POST("v2/user/playlists/{uid}/tracks/")
    Call<TracksIDs> addMultipleTracksById(@Path("uid") String playListId, @Body TracksIDs tracksIDs);
}
