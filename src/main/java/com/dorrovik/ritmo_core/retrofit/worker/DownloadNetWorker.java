/*
 * Fetches a download URL object from a server whose base address comes from a URL the caller
 * supplies, not from the context's configured base URL.
 */
package com.dorrovik.ritmo_core.retrofit.worker;

import com.dorrovik.ritmo_core.model.download.DownloadUrlObject;
import com.dorrovik.ritmo_core.retrofit.common.MyOkHttpClient;
import com.dorrovik.ritmo_core.retrofit.service.DownloadService;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;

import unnamed.NetworkContext;

public class DownloadNetWorker extends NetWorker<DownloadService>{

    public DownloadNetWorker(NetworkContext context, String url) {
        super(context, DownloadService.class);
        // Removes the last occurrence of "download", so "a/download/b" becomes "a//b"; a URL
        // without it is used unchanged.
        int index = url.lastIndexOf("download");
        if (index >= 0) {
            url = url.substring(0, index) + url.substring(index + "download".length());
        }
        // Replaces both the Retrofit instance and the service that the base constructor built from
        // the context's base URL, keeping the same Gson converter and client type.
        retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .client(new MyOkHttpClient(context))
                .build();
        service = retrofit.create(DownloadService.class);
    }

    public void downloadAPI(OnNetworkLoadListener<DownloadUrlObject> listener) {
        execute(service.download(), listener);
    }
}
