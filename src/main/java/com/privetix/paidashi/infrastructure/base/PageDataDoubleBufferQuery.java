/*
 * Merges two paged sources, local and remote, into one sorted stream of pages. On each queryList
 * call, any buffer holding fewer than pageSize items pulls the next page from its source, unless
 * that source has ended. Both buffers are then combined and sorted by the subclass, and the first
 * pageSize items are returned. The returned items are removed from the buffers, so leftovers
 * compete again on the next call. reset restarts both sources; the constructor calls it.
 */
package com.privetix.paidashi.infrastructure.base;

import java.util.ArrayList;
import java.util.List;

public abstract class PageDataDoubleBufferQuery<T> implements IPageDataQuery<T> {
    protected List<T> bufferLocal = new ArrayList<>();
    private int localCurrentPage;
    private boolean localReachEnd;

    protected List<T> bufferRemote = new ArrayList<>();
    private int remoteCurrentPage;
    private boolean remoteReachEnd;

    private int currentPage;
    private int pageSize;

    public PageDataDoubleBufferQuery(int pageSize) {
        this.pageSize = pageSize;
        reset();
    }

    @Override
    public void reset() {
        bufferLocal.clear();
        localCurrentPage = 1;
        localReachEnd = false;

        bufferRemote.clear();
        remoteCurrentPage = 1;
        remoteReachEnd = false;

        currentPage = 1;
    }

    @Override
    public int getPage() {
        return currentPage;
    }

    public List<T> queryList() {
        if (bufferLocal.size() < pageSize && !localReachEnd) {
            List<T> list = queryLocal(localCurrentPage, pageSize);
            // A null page or one shorter than pageSize marks the source as ended. For example,
            // with pageSize 20, a local page of 7 sets localReachEnd, and those 7 items stay
            // buffered.
            if(null != list && list.size() >= pageSize){
                localReachEnd = false;
            }else localReachEnd = true;

            if (list != null && list.size() > 0) {
                bufferLocal.addAll(list);
                // The source page number advances only when items actually arrived, so an empty
                // page does not skip any page.
                localCurrentPage++;
            }
        }
        if (bufferRemote.size() < pageSize && !remoteReachEnd) {
            List<T> removeList = queryRemote(remoteCurrentPage, pageSize);
            if(null != removeList && removeList.size() >= pageSize){
                remoteReachEnd = false;
            }else remoteReachEnd = true;

            if (removeList != null && removeList.size() > 0) {
                bufferRemote.addAll(removeList);
                remoteCurrentPage++;
            }
        }

        List<T> list = new ArrayList<>();
        list.addAll(bufferLocal);
        list.addAll(bufferRemote);

        sort(list);

        if (list.size() > 0) {
            // 取排序后的前 pageSize 条，并从缓冲中移除
            int size = list.size() > pageSize ? pageSize : list.size();
            list = list.subList(0, size);
            for(T t : list){
                // Removal matches by equals, so an item equal to one in both buffers is removed
                // from each buffer once.
                if(bufferLocal.contains(t)) bufferLocal.remove(t);
                if(bufferRemote.contains(t)) bufferRemote.remove(t);
            }

            // currentPage advances only when a non-empty page is returned.
            currentPage++;
        }

        return list;
    }

    protected abstract List<T> queryLocal(int page, int pageSize);

    protected abstract List<T> queryRemote(int page, int pageSize);


    protected abstract void sort(List<T> list);
}
