/*
 * Retrofit callback for payment requests that reports results to an OnNetworkLoadListener but
 * catches errors telling the user to add or verify a phone number. For those, Gson parses the
 * error as a GeneralErrorModel and trackPaymentEvent records it under the gateway name. The number
 * is then marked unverified and the supplied Action runs instead of the listener. Server errors
 * are read from the error body. Failures other than IOException are parsed from the exception
 * message. An IOException only triggers notifyChanged and never reaches the listener.
 */
package com.dorrovik.ritmo_core.retrofit.common;

import com.google.gson.Gson;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;

import java.io.IOException;

import unnamed.Action;
import retrofit.Callback;
import unnamed.NetworkContext;
import retrofit.Response;
import retrofit.Retrofit;

public class PaymentCallBack<T> implements Callback<T> {
    private OnNetworkLoadListener<T> listener;
    private NetworkContext helper;
    private Action job;
    private String gateWayName;

    public PaymentCallBack(final NetworkContext helper, final OnNetworkLoadListener<T> listener, final Action job, final String gateWayName) {
        this.helper = helper;
        this.job = job;
        this.listener = listener;
        this.gateWayName = gateWayName;
    }

    @Override
    public void onResponse(final Response<T> response, final Retrofit retrofit) {
        try {
            if (response.isSuccess()) {
                listener.onNetworkLoad(true, response.body(), response.message());
            } else {
                String message;
                try {
                    // The raw error text is kept so that both the parsed code and the text can be
                    // checked, and it is passed to the listener for other errors.
                    message = new String(response.errorBody().string());
                    final Gson gson = new Gson();
                    final GeneralErrorModel generalErrorModel = gson.fromJson(message, GeneralErrorModel.class);
                    if (generalErrorModel != null) {
                        helper.trackPaymentEvent(gateWayName, generalErrorModel.getMessage());
                        // The Action runs, and the listener is not called, when the code is 1033,
                        // 1034, 1035 or 1027, or the text contains add_your_cell_phone or
                        // cell_phone_is_not_verified. For example, code 1034 runs the job and the
                        // caller hears nothing through the listener.
                        if (generalErrorModel.getCode() == 1033
                                || generalErrorModel.getCode() == 1034
                                || generalErrorModel.getCode() == 1035
                                || generalErrorModel.getCode() == 1027
                                || message.contains("add_your_cell_phone")
                                || message.contains("cell_phone_is_not_verified")) {
                            helper.setNumberVerified(false);
                            job.run();
                        }
                        else {
                            listener.onNetworkLoad(false, null, message);
                        }
                    } else {
                        // Gson returns null for an empty body, which ends here with an empty
                        // message.
                        listener.onNetworkLoad(false, null, "");
                    }
                } catch (final Exception e) {
                    e.printStackTrace();
                    // Any read or parse failure, such as a body that is not JSON, falls back to a
                    // failed call with an empty message.
                    listener.onNetworkLoad(false, null, "");
                }
            }
        } catch (final Exception e) {
            // Catches exceptions from the success listener call and from the fallback listener
            // call in the inner catch.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(final Throwable e) {
        // A null throwable produces no callback at all.
        if (e != null) {
            if (e instanceof IOException) {
                // Network IO failures only notify the context. The listener is never called here,
                // so callers cannot rely on it for this case.
                helper.notifyChanged();
            } else {
                String message;
                try {
                    // The throwable's message is tried as a JSON error payload under the same
                    // rules as an error body. A null message makes new String throw, which lands
                    // in the catch and passes that null message on.
                    message = new String(e.getMessage());
                    final Gson gson = new Gson();
                    final GeneralErrorModel generalErrorModel = gson.fromJson(message, GeneralErrorModel.class);
                    if (generalErrorModel != null) {
                        helper.trackPaymentEvent(gateWayName, generalErrorModel.getMessage());
                        if (generalErrorModel.getCode() == 1033
                                || generalErrorModel.getCode() == 1034
                                || generalErrorModel.getCode() == 1035
                                || generalErrorModel.getCode() == 1027
                                || message.contains("add_your_cell_phone")
                                || message.contains("cell_phone_is_not_verified")) {
                            helper.setNumberVerified(false);
                            job.run();
                        }
                        else {
                            listener.onNetworkLoad(false, null, message);
                        }
                    } else {
                        // When the message parses to null, it is passed to the listener unchanged.
                        listener.onNetworkLoad(false, null, e.getMessage());
                    }
                } catch (final Exception ex) {
                    ex.printStackTrace();
                    listener.onNetworkLoad(false, null, e.getMessage());
                }
            }
        }
    }
}
