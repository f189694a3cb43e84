package com.dorrovik.ritmo_core.retrofit.worker;

import com.dorrovik.ritmo_core.retrofit.common.MyCallBack;
import com.dorrovik.ritmo_core.retrofit.common.MyCallBackNoNetworkCare;
import com.dorrovik.ritmo_core.retrofit.common.MyOkHttpClient;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;

import unnamed.NetworkContext;
import unnamed.cjl;
import unnamed.cjr;
import unnamed.ckc;

public class NetWorker<T> {

    protected NetworkContext helper;
    protected ckc retrofit;
    protected T service;

    public NetWorker(final NetworkContext helper, final Class<T> service){
        this.helper = helper;
        final cjr converterFactory;
        converterFactory = cjr.a();
        retrofit = new ckc.a()
                .a(helper.getDeviceId())
                .a(converterFactory)
                .a(new MyOkHttpClient(helper))
                .a();
        this.service = retrofit.a(service);
    }

    protected void execute(cjl call, OnNetworkLoadListener listener) {
        call.a(new MyCallBack(helper, listener));
    }

    protected void execute(cjl mcall, OnNetworkLoadListener listener, boolean networkCare) {
        if (networkCare)
            mcall.a(new MyCallBack(helper, listener));
        else
            mcall.a(new MyCallBackNoNetworkCare(helper, listener));
    }

}
