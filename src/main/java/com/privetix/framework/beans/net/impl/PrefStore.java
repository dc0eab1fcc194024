/*
 * Key-value store over the SharedPreferences injected under the name "cache". get returns null for
 * a missing key, and put writes asynchronously through apply.
 */
package com.privetix.framework.beans.net.impl;

import android.content.SharedPreferences;

import com.privetix.framework.beans.net.KeyValueStore;

import javax.inject.Inject;
import javax.inject.Named;

public class PrefStore implements KeyValueStore{
    /**
     * Filled by the members injector after construction; get or put before injection would throw
     * NullPointerException.
     */
    @Inject @Named("cache") SharedPreferences prefs;
    @Inject
    public PrefStore() {
    }

    @Override
    public String get(String key) {
        return prefs.getString(key,null);
    }

    @Override
    public void put(String key, String value) {
        prefs.edit().putString(key,value).apply();
    }
}
