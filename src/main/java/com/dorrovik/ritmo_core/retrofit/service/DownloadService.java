/*
 * Declares a single GET to the download endpoint that returns a DownloadUrlObject.
 */
package com.dorrovik.ritmo_core.retrofit.service;

import com.dorrovik.ritmo_core.model.download.DownloadUrlObject;

import retrofit.http.GET;

import retrofit.Call;

public interface DownloadService {
    @GET("download")
    Call<DownloadUrlObject> download();

}
