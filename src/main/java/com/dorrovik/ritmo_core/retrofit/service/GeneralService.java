/*
 * General app endpoints: remote config for each app version, support items and tickets, profile
 * updates, likes, push token registration and the latest app version.
 */
package com.dorrovik.ritmo_core.retrofit.service;

import com.dorrovik.ritmo_core.model.support.SupportItemsModel;
import com.dorrovik.ritmo_core.model.update.UpdateModel;
import com.dorrovik.ritmo_core.model.update.VersionModel;
import com.dorrovik.ritmo_core.model.user.UserInfoModel;
import com.dorrovik.ritmo_core.retrofit.body.AddTicketPostBody;
import com.dorrovik.ritmo_core.retrofit.body.LikePostBody;
import com.dorrovik.ritmo_core.retrofit.body.RegisterPostBody;
import com.dorrovik.ritmo_core.retrofit.body.RegisterPostBodyWithoutPhoneNumber;
import com.dorrovik.ritmo_core.retrofit.body.RegisterToPushPostBody;
import com.dorrovik.ritmo_core.retrofit.body.UpdatePhoneNumberPostBody;
import com.squareup.okhttp.RequestBody;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.PATCH;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Part;
import retrofit.http.Path;

import retrofit.http.Headers;

import retrofit.Call;

public interface GeneralService {

    /**
     * This header is added on each call. If the call goes through MyOkHttpClient while offline,
     * the offline interceptor's cacheControl replaces it.
     */
    @GET("/configs/android/{app_version}")
    @Headers("Cache-Control: no-cache;max-age=0")
    Call<UpdateModel> getConfig(@Path("app_version") String version);

    @GET("/supports/")
    Call<SupportItemsModel[]> supportItems();

    /**
     * Multipart update of text parts plus an image. The image part name embeds a filename, so the
     * file is sent as field image with filename avatar.png.
     */
    @Multipart
    @PUT("/accounts/update-profile/")
    Call<UserInfoModel> updateUserProfile(
            @Part("first_name") RequestBody firstName,
            @Part("last_name") RequestBody lastName,
            @Part("phone") RequestBody phone,
            @Part("username") RequestBody email,
            @Part("image\"; filename=\"avatar.png\" ") RequestBody file);

    @PUT("/like-content/")
    Call<Void> like(@Body LikePostBody body);

    @POST("/push-token/")
    Call<Void> registerToPush(@Body RegisterToPushPostBody body);

    /**
     * The ticket is posted under the support item id placed in the path.
     */
    @POST("/supports/{id}")
    Call<Void> addTicket(@Path("id") String id, @Body AddTicketPostBody body);

    @GET("/app-version/android")
    Call<VersionModel> update();

    /**
     * Three overloads PATCH the same path. Java picks one from the static type of the argument, so
     * the body class decides which fields are serialized.
     */
    @PATCH("/v1.2/user/")
    Call<UserInfoModel> updateUserProfile(@Body RegisterPostBody body);

    @PATCH("/v1.2/user/")
    Call<UserInfoModel> updateUserProfile(@Body RegisterPostBodyWithoutPhoneNumber body);

    @PATCH("/v1.2/user/")
    Call<UserInfoModel> updateUserProfile(@Body UpdatePhoneNumberPostBody body);
}
