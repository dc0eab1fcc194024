/*
 * Process-wide bitmap cache keyed by string, backed by a byte-sized LRU cache. getInstance lazily
 * creates one shared instance from the first Context it is given. put and get ignore null keys,
 * and removeBitmap recycles the bitmap it takes out.
 */
package com.privetix.paidashi.common.stats;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import java.util.Iterator;
import java.util.Map;

public class BitmapCache {

    public LruCache<String, Bitmap> cache;

    private static BitmapCache bitmapCache;

    public static BitmapCache getInstance(Context context) {
        if (bitmapCache == null) {
            bitmapCache = new BitmapCache(context);

        }
        return bitmapCache;
    }

    public BitmapCache(Context context) {
        // 获取到可用内存的最大值，使用内存超出这个值会引起OutOfMemory异常。
        // LruCache通过构造函数传入缓存值，以字节为单位。
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // 生成每个应用程序的内存上限
        int memoryClass = am.getMemoryClass();
        //最大32m
        memoryClass = (memoryClass > 32 ? 32 : memoryClass);
        // memoryClass is in megabytes; e.g. 64 is capped to 32, giving 33554432 bytes and a cache
        // of 4194304 bytes (4 MB), while 24 gives a cache of 3145728 bytes.
        int maxMemory = 1024 * 1024 * memoryClass;
        // 使用最大可用内存值的1/8作为缓存的大小。
        int cacheSize = maxMemory / 8;
        cache = new BitmapLruCache(this, cacheSize);
    }

    public void put(String key, Bitmap bitmap) {
        if (key == null || bitmap == null) {
            return;
        }
        if (cache != null) {
            cache.put(key, bitmap);
        }
    }

    public Bitmap get(String key) {
        if (key == null) {
            return null;
        } else {
            return cache.get(key);
        }
    }

    public void removeBitmap(String key) {
        // Iterates a snapshot copy, so removing entries from the live cache during the loop is
        // allowed; a null key matches nothing.
        Map<String, Bitmap> map = cache.snapshot();
        Iterator<String> iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            String theKey = iterator.next();
            if (theKey.equals(key)) {
                Bitmap bitmation = cache.remove(theKey);
                if (bitmation != null) {
                    // A recycled bitmap can no longer be drawn, so callers must drop any reference
                    // they still hold to this key's bitmap.
                    bitmation.recycle();
                }
            }
        }
    }


    public void clear() {
        if (cache != null && cache.size() > 0) {
            cache.evictAll();
        }
    }

}
