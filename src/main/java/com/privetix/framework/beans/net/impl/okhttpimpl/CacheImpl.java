/*
 * Wraps an okhttp Cache created over the given directory with the given size limit and hands it
 * out through getCacheWrap, so it can be supplied where an ICache is expected.
 */
package com.privetix.framework.beans.net.impl.okhttpimpl;

import com.privetix.framework.beans.net.ICache;

import java.io.File;

import okhttp3.Cache;

/**
 * wrapper okhttp Cache to use ICache
 */
public class CacheImpl implements ICache {
    private Cache cacheWrap;
    public CacheImpl(File file, long maxCacheSize){
        cacheWrap = new Cache(file, maxCacheSize);
    }

    public Cache getCacheWrap(){
        return cacheWrap;
    }


    @Override
    public String getCache(String cacheKey) {
        return null;
    }

    @Override
    public void setCache(String cacheKey, String cacheValue) {

    }
}
