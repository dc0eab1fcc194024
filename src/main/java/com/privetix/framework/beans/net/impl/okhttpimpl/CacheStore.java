/*
 * Holds an OkHttp disk Cache created from a directory and a byte limit, and exposes it through
 * getCache.
 */
package com.privetix.framework.beans.net.impl.okhttpimpl;

import java.io.File;

import okhttp3.Cache;

import com.privetix.framework.beans.net.KeyValueStore;

public class CacheStore implements KeyValueStore {
    private Cache cache;

    public CacheStore(File directory, long maxSize){
        // maxSize is the byte limit OkHttp enforces on the directory's contents.
        cache = new Cache(directory,maxSize);
    }

    public Cache getCache() {
        return cache;
    }

    @Override
    public String get(String key) {
        return null;
    }

    @Override
    public void put(String key, String value) {

    }
}
