/*
 * Version-2 album endpoints: an album looked up by uid, a list filtered by featured flag and album
 * type, and a POST that requests a download token for an album's zip.
 */
package com.dorrovik.ritmo_core.retrofit.service;

import com.dorrovik.ritmo_core.model.albums.V2.AlbumDownloadZipLink;
import com.dorrovik.ritmo_core.model.albums.V2.AlbumList;

import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

import retrofit.http.POST;

import retrofit.Call;

public interface AlbumServiceV2 {

    @GET("v2/albums/{uid}/")
    Call<AlbumList> getAlbums(@Path("uid") String uid);

    /**
     * Overloads getAlbums. The primitive boolean is always sent, as is_featured=true or
     * is_featured=false.
     */
    @GET("v2/albums/")
    Call<AlbumList> getAlbums(@Query("is_featured") boolean isFeatured,
                               @Query("album_type") String albumType);

    @POST("v2/albums/{uid}/get-download-token/")
    Call<AlbumDownloadZipLink> getAlbumZipLink(@Path("uid") String albumUid);
}
