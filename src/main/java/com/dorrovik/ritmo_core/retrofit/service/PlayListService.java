/*
 * Playlist endpoints under v1.2: create, list the general and the user's playlists with paging,
 * add and remove tracks, delete, change visibility and fetch details with paged content.
 */
package com.dorrovik.ritmo_core.retrofit.service;

import com.dorrovik.ritmo_core.model.playlist.CreatePlayListModel;
import com.dorrovik.ritmo_core.model.playlist.PlayListModel;
import com.dorrovik.ritmo_core.model.playlist.Playlists;
import com.dorrovik.ritmo_core.retrofit.body.CreatePlayListPostBody;
import com.dorrovik.ritmo_core.retrofit.body.ModifyPlayListPostBody;
import com.dorrovik.ritmo_core.retrofit.body.PlayListVisibilityPostBody;

import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.HTTP;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;

import retrofit.Call;

public interface PlayListService {

    @POST("v1.2/playlists/")
    Call<CreatePlayListModel> create(@Body CreatePlayListPostBody body);

    /**
     * The filter query is filled from the parameter named way. Size and page are Strings the
     * caller formats.
     */
    @GET("v1.2/playlists/")
    Call<Playlists> playListRitmo(@Query("size") String size, @Query("page") String page, @Query("filter") String way);

    @GET("v1.2/user/playlists/")
    Call<Playlists> playListUser(@Query("size") String size, @Query("page") String page);

    @POST("v1.2/playlists/{playListID}/tracks/")
    Call<Void> addItem(@Path("playListID") String id, @Body ModifyPlayListPostBody body);

    @HTTP(method = "DELETE", path = "v1.2/playlists/{playListID}/tracks/", hasBody = true)
    Call<Void> removeItem(@Path("playListID") String id, @Body ModifyPlayListPostBody body);

    @DELETE("v1.2/playlists/{playListID}/")
    Call<Void> delete(@Path("playListID") String id);

    @PUT("v1.2/playlists/{playListID}/")
    Call<Void> changeVisibility(@Path("playListID") String id, @Body PlayListVisibilityPostBody body);

    /**
     * Details are paged too. Page and size are query parameters on the same path that delete and
     * changeVisibility use.
     */
    @GET("v1.2/playlists/{playListID}/")
    Call<PlayListModel> getDetails(@Path("playListID") String id, @Query("page") String page, @Query("size") String size);
}
