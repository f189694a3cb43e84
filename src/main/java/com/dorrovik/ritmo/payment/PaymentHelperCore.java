/*
 * Wraps the account and payment endpoints as GsonRequest calls. Each public method builds an
 * optional JSON body and creates a request whose ResponseListener relays start, the parsed
 * response and errors to the caller's OnResponseListener. When the stored token is non-empty, it
 * attaches "Bearer " plus that token as Authorization, then sends; results arrive only through the
 * listener, since each method returns void. Most error paths first pass the error to
 * AuthErrorHandler, while the two subscription methods skip it and relay no start. The class keeps
 * no fields.
 */
package com.dorrovik.ritmo.payment;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.dorrovik.ritmo.activity.MainActivity;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiUrls;
import unnamed.AppUtils;
import unnamed.AmountResponse;
import unnamed.AuthErrorHandler;
import unnamed.BalanceResponse;
import unnamed.EmptyResponse;
import unnamed.GatewaysResponse;
import unnamed.GsonRequest;
import unnamed.ItemReference;
import unnamed.PaymentLinkResponse;
import unnamed.PurchaseRequest;
import unnamed.ResponseListener;
import unnamed.UserProfile2;
import unnamed.VerificationResponse;

/**
 * Handles data flow for all payment options
 */
public class PaymentHelperCore implements Serializable {

    /**
     * GETs the account balance into a BalanceResponse. An exception thrown by the caller's
     * response handler is caught and logged with the GET_BALANCE tag instead of escaping the
     * callback.
     */
    public void getBalance(final MainActivity activity, final OnResponseListener listener) {

        final GsonRequest<BalanceResponse> profileRequest = new GsonRequest<>(
                activity,
                Request.Method.GET,
                ApiUrls.balanceUrl,
                new TypeToken<BalanceResponse>() {}
                        .getType(),
                new ResponseListener<BalanceResponse>() {
                    @Override
                    public void onStart() {
                        listener.setOnStartListener();
                    }

                    @Override
                    public void onResponse(BalanceResponse response) {
                        try {
                            listener.setOnResponseListener(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("LOG", "API-V1.2 Error: GET_BALANCE");
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        // AuthErrorHandler is built first with true, and the caller's error
                        // listener still runs afterwards.
                        new AuthErrorHandler(error, activity, true);
                        listener.setOnErrorListener(error);
                    }
                });
        // An empty token sends the request without Authorization, while a token abc yields "Bearer
        // abc".
        if (!AppUtils.getToken(activity).equals(""))
            profileRequest.addParam("Authorization", "Bearer " + AppUtils.getToken(activity));
        profileRequest.send();
    }

    /**
     * Same flow as getBalance for the gateway list, parsed into GatewaysResponse; handler errors
     * are logged as GET_GATEWAY.
     */
    public void getGatewayList(final MainActivity activity, final OnResponseListener listener) {

        final GsonRequest<GatewaysResponse> profileRequest = new GsonRequest<>(
                activity,
                Request.Method.GET,
                ApiUrls.gatewaysUrl,
                new TypeToken<GatewaysResponse>() {}
                        .getType(),
                new ResponseListener<GatewaysResponse>() {
                    @Override
                    public void onStart() {
                        listener.setOnStartListener();
                    }

                    @Override
                    public void onResponse(GatewaysResponse response) {
                        try {
                            listener.setOnResponseListener(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("LOG", "API-V1.2 Error: GET_GATEWAY");
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        new AuthErrorHandler(error, activity, true);
                        listener.setOnErrorListener(error);
                    }
                });
        if (!AppUtils.getToken(activity).equals(""))
            profileRequest.addParam("Authorization", "Bearer " + AppUtils.getToken(activity));
        profileRequest.send();
    }

    /**
     * POSTs a charge of amount through the gateway named by gatewayCode and hands the
     * PaymentLinkResponse to the listener. For amount 5000 and gatewayCode g1, the body holds
     * amount 5000 and gateway_uid "g1".
     */
    public void chargeUserAccount(final MainActivity activity,
                                  int amount,
                                  String gatewayCode,
                                  final OnResponseListener listener) {

        JSONObject requestBody = new JSONObject();
        // An int and a string can't make put throw, and a null gatewayCode just leaves gateway_uid
        // out, since put with a null value removes the key.
        try {
            requestBody.put("amount", amount);
            requestBody.put("gateway_uid", gatewayCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final GsonRequest<PaymentLinkResponse> profileRequest = new GsonRequest<>(
                activity,
                Request.Method.POST,
                ApiUrls.chargeUrl,
                new TypeToken<PaymentLinkResponse>() {}
                        .getType(),
                new ResponseListener<PaymentLinkResponse>() {
                    @Override
                    public void onStart() {
                        listener.setOnStartListener();
                    }

                    @Override
                    public void onResponse(PaymentLinkResponse response) {
                        try {
                            listener.setOnResponseListener(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("LOG", "API-V1.2 Error: GET_GATEWAY");
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        // The catch exists only because the String constructor declares
                        // UnsupportedEncodingException; UTF-8 is always available, so
                        // AuthErrorHandler runs and the listener is called either way.
                        try {
                            // No network response on timeouts or connection failures
                            String errorBody = error.networkResponse != null
                                    ? new String(error.networkResponse.data, "UTF-8") : "";
                            new AuthErrorHandler(error, activity, true);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        listener.setOnErrorListener(error);
                    }
                });
        if (!AppUtils.getToken(activity).equals(""))
            profileRequest.addParam("Authorization", "Bearer " + AppUtils.getToken(activity));
        // The body and the Authorization entry are both attached before send.
        profileRequest.setBody(requestBody.toString());
        profileRequest.send();
    }

    /**
     * POSTs transaction_uid to verify a charge and hands back a VerificationResponse.
     */
    public void verifyCharge(final MainActivity activity,
                             String transactionUid,
                             final OnResponseListener listener) {

        // A null transactionUid leaves the body as an empty object.
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("transaction_uid", transactionUid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final GsonRequest<VerificationResponse> profileRequest = new GsonRequest<>(
                activity,
                Request.Method.POST,
                ApiUrls.chargeVerifyUrl,
                new TypeToken<VerificationResponse>() {}
                        .getType(),
                new ResponseListener<VerificationResponse>() {
                    @Override
                    public void onStart() {
                        listener.setOnStartListener();
                    }

                    @Override
                    public void onResponse(VerificationResponse response) {
                        try {
                            listener.setOnResponseListener(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("LOG", "API-V1.2 Error: GET_GATEWAY");
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        // Passes false here, where every other call that uses AuthErrorHandler
                        // passes true.
                        new AuthErrorHandler(error, activity, false);
                        listener.setOnErrorListener(error);
                    }
                });
        if (!AppUtils.getToken(activity).equals(""))
            profileRequest.addParam("Authorization", "Bearer " + AppUtils.getToken(activity));
        profileRequest.setBody(requestBody.toString());
        profileRequest.send();
    }

    /**
     * Orders only the first entry of itemReferences: the body is order_items holding one object
     * with that entry's item_uid and item_type. An empty list throws IndexOutOfBoundsException at
     * get(0), which the JSONException catch lets through, so it reaches the caller and no request
     * is sent.
     */
    public void purchaseItem(final MainActivity activity,
                             ArrayList<ItemReference> itemReferences,
                             final OnResponseListener listener) {

        JSONObject requestBody = new JSONObject();
        JSONArray arrayList = new JSONArray();
        JSONObject object = new JSONObject();
        try {
            object.put("item_uid", itemReferences.get(0).itemUid);
            object.put("item_type", itemReferences.get(0).itemType);
            arrayList.put(object);
            requestBody.put("order_items", arrayList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Handler errors here are printed without a log tag, unlike the balance and gateway calls.
        final GsonRequest<AmountResponse> profileRequest = new GsonRequest<>(
                activity,
                Request.Method.POST,
                ApiUrls.ordersUrl,
                new TypeToken<AmountResponse>() {}
                        .getType(),
                new ResponseListener<AmountResponse>() {
                    @Override
                    public void onStart() {
                        listener.setOnStartListener();
                    }

                    @Override
                    public void onResponse(AmountResponse response) {
                        try {
                            listener.setOnResponseListener(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        // AuthErrorHandler runs before the body is read; the decoded body is only
                        // logged, then the listener gets the raw error.
                        new AuthErrorHandler(error, activity, true);
                        String errorBody = "";
                        try {
                            // errorBody stays empty when the failure carried no network response.
                            if (error.networkResponse != null)
                                errorBody = new String(error.networkResponse.data, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        Log.i("LOG",
                              "body log: " + errorBody);
                        listener.setOnErrorListener(error);
                    }
                });
        if (!AppUtils.getToken(activity).equals(""))
            profileRequest.addParam("Authorization", "Bearer " + AppUtils.getToken(activity));
        profileRequest.setBody(requestBody.toString());
        profileRequest.send();
    }

    /**
     * POSTs a store purchase for verification: amount plus the cb_ product id, package id and
     * purchase token from purchaseRequest. Success is parsed as EmptyResponse, so the listener
     * only learns that the call passed.
     */
    public void verifyCafeBazaar(final MainActivity activity,
                                 PurchaseRequest purchaseRequest,
                                 final OnResponseListener listener) {

        JSONObject requestBody = new JSONObject();
        try {
            // A null field of purchaseRequest is dropped from the body, since put with a null
            // value removes the key instead of throwing.
            requestBody.put("amount", purchaseRequest.amount);
            requestBody.put("cb_product_id", purchaseRequest.cbProductId);
            requestBody.put("cb_package_id", purchaseRequest.cbPackageId);
            requestBody.put("cb_purchase_token", purchaseRequest.cbPurchaseToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final GsonRequest<EmptyResponse> profileRequest = new GsonRequest<>(
                activity,
                Request.Method.POST,
                ApiUrls.chargeBazaarUrl,
                new TypeToken<EmptyResponse>() {}
                        .getType(),
                new ResponseListener<EmptyResponse>() {
                    @Override
                    public void onStart() {
                        listener.setOnStartListener();
                    }

                    @Override
                    public void onResponse(EmptyResponse response) {
                        try {
                            listener.setOnResponseListener(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        // Decodes with the platform default charset, which on Android is UTF-8,
                        // unlike the explicit charset in purchaseItem; the text is only logged.
                        String errorBody = error.networkResponse != null
                                ? new String(error.networkResponse.data) : "";
                        Log.i("LOG",
                              "verify error body is: " + errorBody);
                        new AuthErrorHandler(error, activity, true);
                        listener.setOnErrorListener(error);
                    }
                });
        if (!AppUtils.getToken(activity).equals(""))
            profileRequest.addParam("Authorization", "Bearer " + AppUtils.getToken(activity));
        profileRequest.setBody(requestBody.toString());
        profileRequest.send();
    }

    /**
     * GETs the user profile as UserProfile2, with the same error logging and AuthErrorHandler
     * order as verifyCafeBazaar.
     */
    public void getUserInfo(final MainActivity activity,
                            final OnResponseListener listener) {

        final GsonRequest<UserProfile2> profileRequest = new GsonRequest<>(
                activity,
                Request.Method.GET,
                ApiUrls.userUrl,
                new TypeToken<UserProfile2>() {}
                        .getType(),
                new ResponseListener<UserProfile2>() {
                    @Override
                    public void onStart() {
                        listener.setOnStartListener();
                    }

                    @Override
                    public void onResponse(UserProfile2 response) {
                        try {
                            listener.setOnResponseListener(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        String errorBody = error.networkResponse != null
                                ? new String(error.networkResponse.data) : "";
                        Log.i("LOG",
                              "verify error body is: " + errorBody);
                        new AuthErrorHandler(error, activity, true);
                        listener.setOnErrorListener(error);
                    }
                });
        if (!AppUtils.getToken(activity).equals(""))
            profileRequest.addParam("Authorization", "Bearer " + AppUtils.getToken(activity));
        profileRequest.send();
    }

    /**
     * POSTs auth_code and mobile_number to confirm a subscription. The target type is Object, so
     * Gson hands the listener a generic value, such as a map for a JSON object, and the caller
     * must read fields by key.
     */
    public void verifySubscriptionCode(final MainActivity activity,
                                       String mobileNumber,
                                       String confirmationCode,
                                       final OnResponseListener listener) {

        JSONObject body = new JSONObject();
        try {
            // A null confirmationCode or mobileNumber is left out of the body rather than sent.
            body.put("auth_code", confirmationCode);
            body.put("mobile_number", mobileNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final GsonRequest<Object> profileRequest = new GsonRequest<>(
                activity,
                Request.Method.POST,
                ApiUrls.subscriptionVerifyUrl,
                new TypeToken<Object>() {}
                        .getType(),
                new ResponseListener<Object>() {
                    // Left empty, so the caller's start callback is never invoked for this
                    // request.
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onResponse(Object response) {
                        // Not wrapped in a try, unlike the other calls, so an exception from the
                        // listener leaves onResponse.
                        listener.setOnResponseListener(response);
                    }

                    @Override
                    public void onError(VolleyError error) {
                        // The error goes straight to the listener, with no AuthErrorHandler.
                        listener.setOnErrorListener(error);
                    }
                });
        if (!AppUtils.getToken(activity).equals(""))
            profileRequest.addParam("Authorization", "Bearer " + AppUtils.getToken(activity));
        profileRequest.setBody(body.toString());
        profileRequest.send();
    }

    /**
     * POSTs mobile_number alone to the subscription register endpoint; verifySubscriptionCode
     * sends the same field plus auth_code. Start, response and error handling match that method.
     */
    public void registerSubscriptionCode(final MainActivity activity,
                                         final String mobileNumber,
                                         final OnResponseListener listener) {

        JSONObject body = new JSONObject();
        try {
            body.put("mobile_number", mobileNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final GsonRequest<Object> profileRequest = new GsonRequest<>(
                activity,
                Request.Method.POST,
                ApiUrls.subscriptionRegisterUrl,
                new TypeToken<Object>() {}
                        .getType(),
                new ResponseListener<Object>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onResponse(Object response) {
                        listener.setOnResponseListener(response);
                    }

                    @Override
                    public void onError(VolleyError error) {
                        listener.setOnErrorListener(error);
                    }
                });
        if (!AppUtils.getToken(activity).equals(""))
            profileRequest.addParam("Authorization", "Bearer " + AppUtils.getToken(activity));
        profileRequest.setBody(body.toString());
        profileRequest.send();
    }

    /**
     * Every method here takes it as a raw type, so setOnResponseListener receives Object and the
     * caller must cast to the method's response type, e.g. BalanceResponse from getBalance or
     * GatewaysResponse from getGatewayList.
     */
    public interface OnResponseListener<T> {
        /**
         * Receives the Volley error after any AuthErrorHandler call in the same method.
         */
        void setOnErrorListener(VolleyError error);

        /**
         * Not called by the two subscription methods.
         */
        void setOnStartListener();

        /**
         * Receives the parsed response; a throw here is caught and printed, except in the
         * subscription methods.
         */
        void setOnResponseListener(T response);
    }
}
