/*
 * Account and verification endpoints: the current user, login, password reset, registration with
 * any body object or with a phone number, SMS code confirmation, a check of whether the number is
 * verified, and resending the confirmation email. Calls returning Void carry no parsed body, so
 * only success or failure reaches the caller.
 */
package com.dorrovik.ritmo_core.retrofit.service;

import com.dorrovik.ritmo_core.model.auth.AuthModel;
import com.dorrovik.ritmo_core.model.auth.MobileRegisterResponse;
import com.dorrovik.ritmo_core.model.auth.ResendEmailModel;
import com.dorrovik.ritmo_core.model.verify.IsVerifyModel;
import com.dorrovik.ritmo_core.retrofit.body.MobileConfirmationRequestBody;
import com.dorrovik.ritmo_core.retrofit.body.RegisterWithPhoneBody;
import com.dorrovik.ritmo_core.retrofit.body.ResetPasswordPostBody;
import com.dorrovik.ritmo_core.retrofit.body.SendSMSPostBody;
import com.dorrovik.ritmo_core.retrofit.body.SendVerificationCodePostBody;
import com.dorrovik.ritmo_core.retrofit.body.TokenPostBody;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.PATCH;
import retrofit.http.POST;
import retrofit.http.PUT;

import retrofit.Call;

public interface AuthorizationService {

    @GET("/v1.2/user/")
    Call<AuthModel> getUserData();

    @POST("/v1.2/user/login/")
    Call<AuthModel> token(@Body TokenPostBody body);

    @POST("/v1.2/user/password/reset/")
    Call<Object> resetPassword(@Body ResetPasswordPostBody body);

    /**
     * The body is typed Object, so whatever is passed is serialized by the configured converter as
     * it stands.
     */
    @POST("/v1.2/user/")
    Call<AuthModel> register(@Body Object body);

    @PUT("/confirm-sms-code/")
    Call<Void> sendVerificationCode(@Body SendVerificationCodePostBody body);

    @GET("/has-confirmed-cell-number/")
    Call<IsVerifyModel> isNumberVerify();

    /**
     * Shares the /v1.2/user/ path with getUserData and register and differs from them only in the
     * PATCH method.
     */
    @PATCH("/v1.2/user/")
    Call<Void> sendSMS(@Body SendSMSPostBody body);

    @POST("/v1.2/user/auth/phone/")
    Call<MobileRegisterResponse> registerWithMobile(@Body RegisterWithPhoneBody body);

    /**
     * Confirming the phone code returns an AuthModel, the same type that login returns.
     */
    @POST("/v1.2/user/auth/phone/confirm/")
    Call<AuthModel> verifyMobile(@Body MobileConfirmationRequestBody mobileConfirmationRequestBody);

    @POST("/v1.2/user/email/resend-confirm/")
    Call<ResendEmailModel> resendEmail();
}
