/*
 * DownloadCache subclass for font items. getItem reads the inherited entitiesByTaskId map.
 * getTaskId returns getPriority, which is 0 here, so every item gets id 0 unless getPriority is
 * overridden. markUsed calls the empty onItemAdded.
 */
package com.privetix.paidashi.download;

import com.privetix.paidashi.common.stats.FontManager.FontItem;

public class MusicEntityHandler extends DownloadCache<FontItem> {

    /**
     * 构造方法。
     *
     * @param cacheCapacity 缓存容量。
     */
    public MusicEntityHandler(int cacheCapacity) {
        super(cacheCapacity);
    }

    public FontItem getItem(int path) {
        return entitiesByTaskId.get(path);

    }

    public int getPriority(FontItem item) {
        return 0;
    }
    @Override
    int getTaskId(FontItem item) {
        return getPriority(item);
    }

    void onItemAdded(FontItem item) {
    }
    @Override
    void markUsed(FontItem item) {
        onItemAdded(item);
    }
}
