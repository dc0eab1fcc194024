/*
 * Stores and reads string values by key in an injected SharedPreferences instance named "cache"; a
 * key that was never set reads back as null.
 */
package com.privetix.framework.beans.net.impl;

import android.content.SharedPreferences;

import com.privetix.framework.beans.net.ICache;

import javax.inject.Inject;
import javax.inject.Named;

public class CacheImpl implements ICache {

    @Inject
    @Named("cache") SharedPreferences prefs;

    @Inject
    public CacheImpl(){

    }

    @Override
    public String getCache(String cacheKey) {
        return prefs.getString(cacheKey, null);
    }

    @Override
    public void setCache(String cacheKey, String cacheValue) {
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background.
        prefs.edit().putString(cacheKey, cacheValue).apply();
    }
}
