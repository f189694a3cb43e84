/*
 * Serves as the base of the worker classes. The constructor builds one Retrofit client per worker
 * from the context's base URL, a Gson converter and a MyOkHttpClient, then creates the service
 * proxy that subclasses call through the protected service field. execute enqueues a Call
 * asynchronously with a callback that wraps the context and the listener.
 */
package com.dorrovik.ritmo_core.retrofit.worker;

import com.dorrovik.ritmo_core.retrofit.common.MyCallBack;
import com.dorrovik.ritmo_core.retrofit.common.MyCallBackNoNetworkCare;
import com.dorrovik.ritmo_core.retrofit.common.MyOkHttpClient;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;

import retrofit.Call;
import retrofit.GsonConverterFactory;
import retrofit.Retrofit;

import unnamed.NetworkContext;

public class NetWorker<T> {

    protected NetworkContext helper;
    protected Retrofit retrofit;
    protected T service;

    public NetWorker(final NetworkContext helper, final Class<T> service){
        this.helper = helper;
        final GsonConverterFactory converterFactory;
        converterFactory = GsonConverterFactory.create();
        retrofit = new Retrofit.Builder()
                .baseUrl(helper.getBaseUrl())
                .addConverterFactory(converterFactory)
                .client(new MyOkHttpClient(helper))
                .build();
        this.service = retrofit.create(service);
    }

    /**
     * Call and OnNetworkLoadListener are raw types here, so the compiler does not check that the
     * listener's type matches the call's result; the typed public methods in each subclass keep
     * the two in step.
     */
    protected void execute(Call call, OnNetworkLoadListener listener) {
        call.enqueue(new MyCallBack(helper, listener));
    }

    protected void execute(Call mcall, OnNetworkLoadListener listener, boolean networkCare) {
        // A true value behaves exactly like the two-argument execute.
        if (networkCare)
            mcall.enqueue(new MyCallBack(helper, listener));
        else
            mcall.enqueue(new MyCallBackNoNetworkCare(helper, listener));
    }

}
