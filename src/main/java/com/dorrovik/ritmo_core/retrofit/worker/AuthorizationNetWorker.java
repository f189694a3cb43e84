/*
 * Turns plain arguments for login, registration, password reset, phone verification and SMS
 * sending into request bodies for AuthorizationService, then enqueues each call through the
 * inherited execute. Results reach the caller only through the listener, and calls that return no
 * model use Object or Void listeners. The NetworkContext kept by the base class is also handed to
 * the token and register bodies.
 */
package com.dorrovik.ritmo_core.retrofit.worker;

import com.dorrovik.ritmo_core.model.auth.AuthModel;
import com.dorrovik.ritmo_core.model.auth.ResendEmailModel;
import com.dorrovik.ritmo_core.model.verify.IsVerifyModel;
import com.dorrovik.ritmo_core.retrofit.body.MobileConfirmationRequestBody;
import com.dorrovik.ritmo_core.retrofit.body.RegisterPostBody;
import com.dorrovik.ritmo_core.retrofit.body.RegisterWithPhoneBody;
import com.dorrovik.ritmo_core.retrofit.body.ResetPasswordPostBody;
import com.dorrovik.ritmo_core.retrofit.body.SendSMSPostBody;
import com.dorrovik.ritmo_core.retrofit.body.SendVerificationCodePostBody;
import com.dorrovik.ritmo_core.retrofit.body.TokenPostBody;
import com.dorrovik.ritmo_core.retrofit.service.AuthorizationService;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;

import unnamed.GsonFilter;
import unnamed.NetworkContext;

public class AuthorizationNetWorker extends NetWorker<AuthorizationService> {

    public AuthorizationNetWorker(NetworkContext context) {
        super(context, AuthorizationService.class);
    }

    /**
     * Unlike the other bodies built here, TokenPostBody and RegisterPostBody receive the
     * NetworkContext along with the credentials.
     */
    public void tokenAPI(String use, String password, OnNetworkLoadListener<AuthModel> listener) {
        execute(service.token(new TokenPostBody(helper, use, password)), listener);
    }

    public void registerAPI(String use, String password, String phone, OnNetworkLoadListener<Object> listener) {
        RegisterPostBody body = new RegisterPostBody(helper, use, password, phone);
        // Only this body is passed through GsonFilter's filterStringFields before it is sent.
        execute(service.register(new GsonFilter<RegisterPostBody>().filterStringFields(body)), listener);
    }

    public void resetPasswordAPI(String email, OnNetworkLoadListener<Object> listener) {
        execute(service.resetPassword(new ResetPasswordPostBody(email)), listener);
    }

    public void registerWithMobile(String mobile, OnNetworkLoadListener<Object> listener) {
        execute(service.registerWithMobile(new RegisterWithPhoneBody(mobile)), listener);
    }

    /**
     * Sends the phone number together with the code in one MobileConfirmationRequestBody and
     * expects an AuthModel back.
     */
    public void verifyMobile(String phoneNumber, String code, OnNetworkLoadListener<AuthModel> listener) {
        execute(service.verifyMobile(new MobileConfirmationRequestBody(phoneNumber, code)), listener);
    }

    public void sendSMSAPI(String phone, OnNetworkLoadListener<Void> listener) {
        execute(service.sendSMS(new SendSMSPostBody(phone)), listener);
    }

    public void sendVerificationCodeAPI(String phone, OnNetworkLoadListener<Void> listener) {
        execute(service.sendVerificationCode(new SendVerificationCodePostBody(phone)), listener);
    }

    public void getUserData(OnNetworkLoadListener<AuthModel> listener) {
        execute(service.getUserData(), listener);
    }

    public void isNumberVerifyAPI(OnNetworkLoadListener<IsVerifyModel> listener) {
        execute(service.isNumberVerify(), listener);
    }

    public void resendEmail(OnNetworkLoadListener<ResendEmailModel> listener) {
        execute(service.resendEmail(), listener);
    }
}
