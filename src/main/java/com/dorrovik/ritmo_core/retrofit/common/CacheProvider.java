package com.dorrovik.ritmo_core.retrofit.common;

import com.squareup.okhttp.Cache;

import java.io.File;
import java.io.IOException;

import unnamed.GsonRequest;
import unnamed.NetworkContext;

/**
 * One OkHttp response cache for the process, under the cache directory of the first context that
 * asks for it; every client shares it, because two caches must not use one directory.
 */
public class CacheProvider {
    private static final long CACHE_SIZE = 10 * 1024 * 1024;
    private static CacheProvider instance;

    private final Cache cache;

    private CacheProvider(NetworkContext helper) {
        cache = new Cache(new File(helper.getCacheDir(), "http-cache"), CACHE_SIZE);
    }

    public static synchronized CacheProvider getInstance(NetworkContext helper) {
        if (instance == null) {
            instance = new CacheProvider(helper);
        }
        return instance;
    }

    public Cache provideCache() {
        return cache;
    }

    /**
     * Drops what both HTTP stacks have cached, so that no response of an earlier session (the
     * profile and balance, for one) is served after a login or logout.
     */
    public void clearCache() {
        try {
            cache.evictAll();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (GsonRequest.defaultQueue != null) {
            GsonRequest.defaultQueue.getCache().clear();
        }
    }
}
