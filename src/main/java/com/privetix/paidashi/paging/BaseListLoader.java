/*
 * Fetches consecutive pages through the subclass's loadPage and passes every result to onLoaded
 * before returning it, including null or empty results. The page counter advances only when a page
 * returns items.
 */
package com.privetix.paidashi.paging;

import java.util.List;

public abstract class BaseListLoader<T> implements PagedLoader<T>{

    private int pageSize;
    private int page = 1;

    public BaseListLoader(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public List<T> next() {
        List<T> list = loadPage(page, pageSize);
        // A null or empty page leaves page unchanged, so the next call retries the same page
        // number.
        if(list!=null && list.size()>0) page++;
        onLoaded(list);
        return list;
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public int getPageSize() {
        return pageSize;
    }

    @Override
    public void reset() {
        page = 1;
    }

    /**
     * 加载指定页的数据，返回非空列表时页码加一
     */
    public abstract List<T> loadPage(int page, int pageSize);

    /**
     * 数据到来回调，在loadPage之后执行
     */
    protected abstract void onLoaded(List<T> data);
}
