/*
 * LRU cache that weighs each entry by its bitmap's byte size, so the owner's maxSize is a byte
 * budget.
 */
package com.privetix.paidashi.common.stats;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

class BitmapLruCache extends LruCache {

    final BitmapCache owner;

    BitmapLruCache(BitmapCache owner, int cacheSize) {
        super(cacheSize);
        this.owner = owner;
    }

    @Override
    protected int sizeOf(Object key, Object value) {
        return bitmapSize((String) key, (Bitmap) value);
    }

    /**
     * E.g. a 100x100 ARGB_8888 bitmap has 400 row bytes, so it counts as 40000.
     */
    protected int bitmapSize(String key, Bitmap bitmap) {
        // 重写此方法来衡量每张图片的大小，默认返回图片数量。
        return bitmap.getRowBytes() * bitmap.getHeight();
    }
}
