/*
 * Adapts a Retrofit callback to an OnNetworkLoadListener, so each response or failure ends in an
 * onNetworkLoad call with a success flag, a body and a message. A successful response passes its
 * body and HTTP status message. An unsuccessful response or a failure passes false with a null
 * body.
 */
package com.dorrovik.ritmo_core.retrofit.common;

import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;

import retrofit.Callback;
import unnamed.NetworkContext;
import retrofit.Response;
import retrofit.Retrofit;

public class MyCallBackNoNetworkCare<T> implements Callback<T> {
    private OnNetworkLoadListener<T> listener;
    private NetworkContext helper;

    public MyCallBackNoNetworkCare(final NetworkContext helper, final OnNetworkLoadListener<T> listener) {
        this.listener = listener;
        this.helper = helper;
    }

    @Override
    public void onResponse(final Response<T> response, final Retrofit retrofit) {
        try {
            if (response.isSuccess()) {
                listener.onNetworkLoad(true, response.body(), response.message());
            } else {
                // Non-success responses get an empty message, because the error body is not read
                // here.
                listener.onNetworkLoad(false, null, "");
            }
        } catch (final Exception e) {
            // Exceptions thrown by the listener are printed and swallowed, so they never reach
            // Retrofit.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(final Throwable e) {
        // A null throwable still produces a listener call, with an empty message.
        if (e!=null)
            listener.onNetworkLoad(false, null, e.getMessage());
        else
            listener.onNetworkLoad(false, null, "");
    }
}
