/*
 * Retrofit declarations for album endpoints: the home feed, album detail, paged lists filtered by
 * popular or featured values, an album's tracks and similar albums. Every parameter is a String,
 * so callers format numbers such as offset and limit themselves.
 */
package com.dorrovik.ritmo_core.retrofit.service;

import com.dorrovik.ritmo_core.model.albums.AlbumModel;
import com.dorrovik.ritmo_core.model.albums.HomeModel;
import com.dorrovik.ritmo_core.model.albums.OtherAlbumsModel;
import com.dorrovik.ritmo_core.model.tracks.TrackModel;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

import retrofit.Call;

public interface AlbumService {
    //home
    @GET("v1.2/home/app/")
    Call<HomeModel> homeAPI();

    //detail
    @GET("/albums/{albumID}")
    Call<AlbumModel> albumDetail(@Path("albumID") final String albumID);

    /**
     * Uses the same path as albumDetail but declares OtherAlbumsModel as the response type and
     * adds the other query value.
     */
    @GET("/albums/{albumID}")
    Call<OtherAlbumsModel> listOtherAlbumsAPI(@Path("albumID") final String albumID, @Query("other") final String other);

    //list
    @GET("/albums")
    Call<List<AlbumModel>> listAlbums(@Query("offset") final String offset, @Query("limit") final String limit);

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null popular or featured
     * value makes these calls equivalent to listAlbums.
     */
    @GET("/albums")
    Call<List<AlbumModel>> listPopularAlbums(@Query("offset") final String offset, @Query("limit") final String limit, @Query("popular") final String popular);

    @GET("/albums")
    Call<List<AlbumModel>> listFeaturedAlbums(@Query("offset") final String offset, @Query("limit") final String limit, @Query("featured") final String featured);

    @GET("/albums/{albumID}/tracks")
    Call<List<TrackModel>> listAlbumTracks(@Path("albumID") final String albumID);

    /**
     * Here limit is a path segment, not a query parameter: albumID 12 with limit 5 requests
     * /albums/12/similar/5.
     */
    @GET("/albums/{albumID}/similar/{limit}")
    Call<List<AlbumModel>> listSimilarAlbums(@Path("albumID") final String albumID, @Path("limit") final String limit);
}
