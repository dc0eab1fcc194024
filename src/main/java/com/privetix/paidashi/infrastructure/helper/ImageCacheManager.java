/*
 * Keeps decoded bitmaps in a process-wide LruCache keyed by string, sized from the device memory
 * class and measured in bitmap bytes. from() lazily creates one shared instance, and put, get,
 * clearForKey and removeAll all work on its single cache.
 */
package com.privetix.paidashi.infrastructure.helper;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import java.util.Map;

public class ImageCacheManager {

    private static ImageCacheManager instance;
    public LruCache<String, Bitmap> mMemoryCache;

    public static ImageCacheManager from(Context context) {
        if (instance == null)
            instance = new ImageCacheManager(context);
        return instance;
    }

    public ImageCacheManager(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int memoryClass = manager.getMemoryClass();
        // Example: a memory class of 64 is capped to 32, giving 32 * 1024 * 1024 / 8 = 4194304
        // bytes (4 MB), while a class of 24 gives 3 MB.
        if (memoryClass > 32) {
            memoryClass = 32;
        }
        // 1/8 of the app memory class, capped at 32 MB
        final int cacheSize = 1024 * 1024 * memoryClass / 8;

        mMemoryCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Each entry counts as its pixel bytes, so the cache limit is in bytes, not in
                // entries.
                return bitmap.getRowBytes() * bitmap.getHeight();
            }
        };
    }

    public void put(String key, Bitmap value) {
        if (key == null || value == null || mMemoryCache == null) {
            return;
        }
        mMemoryCache.put(key, value);
    }

    public Bitmap get(String key) {
        Bitmap bitmap = null;
        if (key == null) {
            return bitmap;
        }
        bitmap = mMemoryCache.get(key);
        return bitmap;
    }

    public void clearForKey(String _key) {
        Map<String, Bitmap> maps = mMemoryCache.snapshot();
        for (String key : maps.keySet()) {
            if (key.equals(_key)) {
                // The removed bitmap is recycled, so no caller may still draw it after this call.
                Bitmap bitmap = mMemoryCache.remove(key);
                if (bitmap != null) {
                    bitmap.recycle();
                }
            }
        }
    }

    public void removeAll() {
        if (mMemoryCache != null) {
            if (mMemoryCache.size() > 0) {
                // evictAll only drops entries, and unlike clearForKey it does not recycle the
                // bitmaps.
                mMemoryCache.evictAll();
            }
        }
    }
}
