/*
 * Version-2 artist endpoints: the artist list, and per uid the artist itself, their own albums,
 * albums they appear in, their tracks and similar artists.
 */
package com.dorrovik.ritmo_core.retrofit.service;

import com.dorrovik.ritmo_core.model.albums.V2.AlbumList;
import com.dorrovik.ritmo_core.model.artist.V2.Artist;
import com.dorrovik.ritmo_core.model.artist.V2.ArtistsList;
import com.dorrovik.ritmo_core.model.tracks.V2.TracksList;

import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

import retrofit.Call;

public interface ArtistServiceV2 {

    @GET("v2/artists/")
    Call<ArtistsList> getArtistsList();

    @GET("v2/artists/{uid}/")
    Call<Artist> getArtist(@Path("uid") String uid);

    @GET("v2/artists/{uid}/albums/")
    Call<AlbumList> getArtistAlbums(@Path("uid") String uid);

    @GET("v2/artists/{uid}/appearance-in-albums/")
    Call<AlbumList> getAppearanceInAlbums(@Path("uid") String uid);

    /**
     * All three flags are primitive booleans, so each is always sent as true or false. A filter
     * cannot be left out, and callers must pass the value they want for each.
     */
    @GET("v2/artists/{uid}/tracks/")
    Call<TracksList> getArtistTracks(@Path("uid") String uid,
                                         @Query("is_free_to_play") boolean isFreeToPlay,
                                         @Query("is_free_to_download") boolean isFreeToDownload,
                                         @Query("is_featured") boolean isFeatured);

    @GET("v2/artists/{uid}/similar-artists/")
    Call<ArtistsList> getSimilarArtists(@Path("uid") String uid);

}
