/*
 * Callback receiving a success flag, a parsed body and a message for one request.
 */
package com.dorrovik.ritmo_core.retrofit.service;

public interface OnNetworkLoadListener<T> {
    void onNetworkLoad(boolean result, T body, String error);
}
