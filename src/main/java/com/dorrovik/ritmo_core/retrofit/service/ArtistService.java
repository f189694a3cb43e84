/*
 * Declares one Retrofit call that fetches an artist's information by artist ID.
 */
package com.dorrovik.ritmo_core.retrofit.service;

import com.dorrovik.ritmo_core.model.artist.ArtistInformation;

import retrofit.http.GET;
import retrofit.http.Path;

import retrofit.Call;

public interface ArtistService {
    @GET("/artists/{artistID}")
    Call<ArtistInformation> artistInformation(@Path("artistID") String artistID);
}
