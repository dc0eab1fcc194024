/*
 * Merges two paged sources into pages of pageSize. On each next() call, each buffer is topped up
 * with one more page from its source while it holds fewer than pageSize items and that source is
 * not exhausted. The call then returns up to pageSize items, with first-source items ahead of
 * second, and drops them from the buffers. Leftover items carry over to later calls, and reset
 * empties both buffers and sets every page counter back to 1.
 */
package com.privetix.paidashi.paging;

import java.util.ArrayList;
import java.util.List;

/**
 * 双缓存分页加载器
 */
public abstract class BufferedPagedLoader<T> implements PagedLoader<T>{

    protected List<T> firstBuffer = new ArrayList<>();
    private int firstPage;
    private boolean firstDone;
    protected List<T> secondBuffer = new ArrayList<>();
    private int secondPage;
    private boolean secondDone;
    private int currentPage;
    private int pageSize;

    public BufferedPagedLoader(int pageSize) {
        this.pageSize = pageSize;
        reset();
    }

    @Override
    public void reset() {

        firstBuffer.clear();
        firstPage = 1;
        firstDone = false;

        secondBuffer.clear();
        secondPage = 1;
        secondDone = false;

        currentPage = 1;
    }

    @Override
    public int getPage() {
        return currentPage;
    }

    @Override
    public List<T> next() {

        if(firstBuffer.size()<pageSize && !firstDone) {
            List<T> list = loadFirst(firstPage, pageSize);
            // A null or short page, for example 7 items with pageSize 10, marks this source
            // exhausted, so it is not queried again until reset.
            if(list==null || list.size()<pageSize) {
                firstDone = true;
            }
            if(list!=null && list.size()>0) {
                firstBuffer.addAll(list);
                firstPage++;
            }
        }

        if(secondBuffer.size()<pageSize && !secondDone) {
            List<T> list = loadSecond(secondPage, pageSize);
            if(list==null || list.size()<pageSize) {
                secondDone = true;
            }
            if(list!=null && list.size()>0) {
                secondBuffer.addAll(list);
                secondPage++;
            }
        }

        List<T> cacheList = new ArrayList<>();
        cacheList.addAll(firstBuffer);
        cacheList.addAll(secondBuffer);

        /** 数据已加载(缓存），通知子类 */
        onLoaded(cacheList);

        if(cacheList.size()>0) {

            // Example: with pageSize 10, 10 buffered first items and 4 second items, this returns
            // the 10 first items and leaves the 4 second items for the next call. Removal matches
            // items by equals.
            cacheList = cacheList.subList(0, cacheList.size()>pageSize ? pageSize : cacheList.size());
            for (T t : cacheList) {
                if(firstBuffer.contains(t))firstBuffer.remove(t);
                if(secondBuffer.contains(t))secondBuffer.remove(t);
            }

            currentPage++;
        }

        return cacheList;
    }

    /**
     * 加载第二个数据源的指定页
     */
    protected abstract List<T> loadSecond(int page, int pageSize);

    protected abstract List<T> loadFirst(int page, int pageSize);

    protected abstract void onLoaded(List<T> data);
}
