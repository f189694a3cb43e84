/*
 * Adapts a Retrofit callback to an OnNetworkLoadListener: a successful response passes its body
 * and HTTP message, while an unsuccessful response or a failure reports false with a null body. On
 * an IOException failure it also calls helper.notifyChanged before reporting.
 */
package com.dorrovik.ritmo_core.retrofit.common;

import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;

import java.io.IOException;

import unnamed.NetworkContext;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * MyCallBack class is a generic callback which will handle result from retrofit server and
 * deliver to its caller
 */
@SuppressWarnings("unused")
public class MyCallBack<T> implements Callback<T> {

    private OnNetworkLoadListener<T> listener;
    private NetworkContext helper;

    @SuppressWarnings("WeakerAccess")
    public MyCallBack(NetworkContext helper, OnNetworkLoadListener<T> listener) {
        this.listener = listener;
        this.helper = helper;
    }

    @Override
    public void onResponse(Response<T> call, Retrofit response) {
        try {
            // Unsuccessful responses give an empty message, so the error body is not read here;
            // exceptions thrown by the listener are printed and swallowed.
            if (call.isSuccess()) { // ## ITS WORK
                listener.onNetworkLoad(true, call.body(), call.message());
            } else {
                listener.onNetworkLoad(false, null, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable responseError) {
        try {
            if (responseError != null && responseError instanceof IOException) {
                helper.notifyChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs even if notifyChanged throws, so the listener is still told of the failure; a
            // null throwable gives an empty message.
            if (responseError != null) {
                listener.onNetworkLoad(false, null, responseError.getMessage());
            } else {
                listener.onNetworkLoad(false, null, "");
            }
        }
    }
}
