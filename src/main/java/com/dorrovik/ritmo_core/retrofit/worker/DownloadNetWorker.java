package com.dorrovik.ritmo_core.retrofit.worker;

import com.dorrovik.ritmo_core.model.download.DownloadUrlObject;
import com.dorrovik.ritmo_core.retrofit.common.MyOkHttpClient;
import com.dorrovik.ritmo_core.retrofit.service.DownloadService;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;

import unnamed.NetworkContext;
import unnamed.cjr;
import unnamed.ckc;

public class DownloadNetWorker extends NetWorker<DownloadService>{

    public DownloadNetWorker(NetworkContext context, String url) {
        super(context, DownloadService.class);
        url = url.replace("download", "");
        retrofit = new ckc.a()
                .a(url)
                .a(cjr.a())
                .a(new MyOkHttpClient(context))
                .a();
        service = retrofit.a(DownloadService.class);
    }

    public void downloadAPI(OnNetworkLoadListener<DownloadUrlObject> listener) {
        execute(service.download(), listener);
    }
}
