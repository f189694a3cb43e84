/*
 * Declares the version-2 account endpoints: registration or OTP login, password login,
 * confirmation of the user, email and password reset, phone and email changes, reading and
 * patching the profile, and subscription offers and subscribing. Several flows pair a start call
 * that returns a TokenModel with a separate confirm endpoint that takes its own body.
 */
package com.dorrovik.ritmo_core.retrofit.service;

import com.dorrovik.ritmo_core.model.user.V2.OauthModel;
import com.dorrovik.ritmo_core.model.user.V2.RegisterModel;
import com.dorrovik.ritmo_core.model.user.V2.SubscribeModel;
import com.dorrovik.ritmo_core.model.user.V2.SubscriptionInfoList;
import com.dorrovik.ritmo_core.model.user.V2.TokenModel;
import com.dorrovik.ritmo_core.model.user.V2.UserModel;
import com.dorrovik.ritmo_core.retrofit.body.V2.ChangeEmailPostBody;
import com.dorrovik.ritmo_core.retrofit.body.V2.ChangePhonePostBody;
import com.dorrovik.ritmo_core.retrofit.body.V2.ConfirmChangePasswordPostBody;
import com.dorrovik.ritmo_core.retrofit.body.V2.ConfirmChangePhonePostBody;
import com.dorrovik.ritmo_core.retrofit.body.V2.ConfirmEmailPostBody;
import com.dorrovik.ritmo_core.retrofit.body.V2.ConfirmUserPostBody;
import com.dorrovik.ritmo_core.retrofit.body.V2.EditUserPostBody;
import com.dorrovik.ritmo_core.retrofit.body.V2.OauthLoginPostBody;
import com.dorrovik.ritmo_core.retrofit.body.V2.RegisterUserPostBody;
import com.dorrovik.ritmo_core.retrofit.body.V2.ResetPasswordPostBody;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.PATCH;
import retrofit.http.POST;

import retrofit.Call;

public interface UserV2 {

    /**
     * subscribe POSTs with no body, so this method passes nothing about which offer is chosen.
     */
    @POST("/v2/subscription/subscribe/")
    Call<SubscribeModel> subscribe();

    @GET("/v2/user/")
    Call<UserModel> getUserData();

    @GET("/v2/subscription/offers/")
    Call<SubscriptionInfoList> getSubscriptionOffers();

    /**
     * Registration or OTP login shares the /v2/user/ path with getUserData and updateUserProfile,
     * and the HTTP verb alone tells the three apart.
     */
    @POST("/v2/user/")
    Call<RegisterModel> registerOrLoginWithOTP(@Body RegisterUserPostBody body);

    @POST("/v2/user/login/")
    Call<OauthModel> login(@Body OauthLoginPostBody body);

    @POST("/v2/user/confirm/")
    Call<RegisterModel> confirm(@Body ConfirmUserPostBody body);

    @POST("/v2/user/email/confirm/")
    Call<Void> emailConfirm(@Body ConfirmEmailPostBody body);

    @POST("/v2/user/email/change/")
    Call<TokenModel> changeEmail(@Body ChangeEmailPostBody body);

    @POST("/v2/user/email/change/confirm/")
    Call<Void> changeEmailConfirm(@Body ConfirmEmailPostBody body);

    @POST("/v2/user/password/forget/")
    Call<TokenModel> forgetPassword(@Body ResetPasswordPostBody body);

    @POST("/v2/user/password/forget/confirm/")
    Call<OauthModel> confirmForgetPassword(@Body ConfirmChangePasswordPostBody body);

    @POST("/v2/user/phone/change/")
    Call<TokenModel> changePhoneNumber(@Body ChangePhonePostBody body);

    @POST("/v2/user/password/forget/confirm/")
    Call<Void> confirmChangePhoneNumber(@Body ConfirmChangePhonePostBody body);

    /**
     * The PATCH returns a UserModel, the same type that getUserData reads.
     */
    @PATCH("/v2/user/")
    Call<UserModel> updateUserProfile(@Body EditUserPostBody body);
}
