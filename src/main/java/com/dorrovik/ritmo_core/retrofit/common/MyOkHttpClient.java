/*
 * Builds the OkHttp client for the Retrofit services. It sets fixed timeouts, a logging network
 * interceptor, a header interceptor and the disk cache from CacheProvider. The header interceptor
 * reads login state and the token from the NetworkContext on each request. On a 403 it retries
 * without the user token and ends the session. The cache policy is chosen once, from connectivity
 * when the constructor runs, so a client built while offline stays in cache-only mode for its
 * lifetime.
 */
package com.dorrovik.ritmo_core.retrofit.common;

import com.squareup.okhttp.CacheControl;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import unnamed.NetworkContext;

public class MyOkHttpClient extends OkHttpClient {
    private static final String CACHE_CONTROL = "Cache-Control";
    private NetworkContext helper;

    public MyOkHttpClient(final NetworkContext helper) {
        this.helper = helper;

        // Connecting may take 10 seconds; each read and each write may take 60 seconds.
        setConnectTimeout(10, TimeUnit.SECONDS);
        setReadTimeout(60, TimeUnit.SECONDS);
        setWriteTimeout(60, TimeUnit.SECONDS);

        networkInterceptors().add(new LoggingInterceptor(helper));
        interceptors().add(provideHeaderInterceptor());
        // Online, network responses are rewritten to be cacheable for two minutes. Offline, an
        // application interceptor forces each request to be answered only from the cache,
        // accepting entries up to seven days stale.
        if(helper.isConnected())
            networkInterceptors().add(provideCacheInterceptor());
        else
            interceptors().add(provideOfflineCacheInterceptor());
        setCache(CacheProvider.getInstance(helper).provideCache());
    }

    private Interceptor provideHeaderInterceptor() {
        return new Interceptor() {
            @Override
            public com.squareup.okhttp.Response intercept(final Chain chain) throws IOException {
                final Request request = chain.request();
                final Request request1;
                // Logged-in requests carry a Bearer token plus the application token; other
                // requests carry only the application token. Method and body are copied unchanged.
                if (helper.isLoggedIn()) {
                    request1 = request.newBuilder().header("Authorization", "Bearer " + helper.getToken()).header("Application-Token", "APPLICATION_TOKEN_PLACEHOLDER").method(request.method(), request.body()).build();
                } else {
                    request1 = request.newBuilder().header("Application-Token", "APPLICATION_TOKEN_PLACEHOLDER").method(request.method(), request.body()).build();
                }
                com.squareup.okhttp.Response response = chain.proceed(request1);
                // on 403 retry without the user's token
                if (response.code() == 403) {
                    // The first body is closed so its connection is released before the chain
                    // proceeds a second time.
                    response.body().close();
                    response = chain.proceed(request1.newBuilder().removeHeader("Authorization").build());
                    // The caller receives the retried response, not the 403. The session is ended
                    // and authentication requested after that retry.
                    helper.endSession();
                    helper.openAuthenticationOnUiThread();
                }
                return response;
            }
        };
    }

    private Interceptor provideOfflineCacheInterceptor() {
        return new Interceptor() {

            @Override
            public com.squareup.okhttp.Response intercept(final Chain chain) throws IOException {
                final Request request = chain.request();
                final CacheControl cacheControl = new CacheControl.Builder().maxStale(7, TimeUnit.DAYS).onlyIfCached().build();
                // cacheControl replaces any Cache-Control header the request already had.
                final Request request1 = request.newBuilder().cacheControl(cacheControl).build();
                return chain.proceed(request1);
            }
        };
    }

    public Interceptor provideCacheInterceptor() {
        return new Interceptor() {
            @Override
            public com.squareup.okhttp.Response intercept(final Chain chain) throws IOException {
                final com.squareup.okhttp.Response originalResponse = chain.proceed(chain.request());
                // Overrides whatever Cache-Control the server sent, so each response passing this
                // interceptor is cacheable for 120 seconds.
                final CacheControl cc = new CacheControl.Builder().maxAge(2, TimeUnit.MINUTES).build();
                final com.squareup.okhttp.Response response = originalResponse.newBuilder().header(CACHE_CONTROL, cc.toString()).build();
                return response;
            }
        };
    }

}
