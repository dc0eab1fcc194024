/*
 * Adapter that fills its list page by page from an IPageDataQuery created by the subclass.
 * queryData runs the query on a background thread and, on the UI thread, appends any non-empty
 * result and notifies. It then reports success and whether that page was the last one. resetData
 * and refresh empty the list and reset the query so that loading starts over.
 */
package com.privetix.paidashi.presentation.adapter;

import android.content.Context;

import com.privetix.framework.support.ThreadUtils;
import com.privetix.paidashi.infrastructure.base.IPageDataQuery;

import java.util.List;

public abstract class PageAdapter<T, V extends InjectViewHolder> extends BaseAdapter<T, V> {

    private IPageDataQuery<T> pageDataQuery;

    public PageAdapter(Context context, int pageSize) {
        super(context);
        // getDataQuery runs from this constructor, before subclass fields are initialized, so
        // implementations can rely only on the pageSize argument.
        this.pageDataQuery = getDataQuery(pageSize);
        resetData();
    }

    public void resetData() {
        pageDataQuery.reset();
        // The list is cleared on the calling thread, while the notification is posted to the UI
        // thread.
        this.getDataList().clear();

        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PageAdapter.this.notifyDataSetChanged();
            }
        });
    }

    public int getPage() {
        return pageDataQuery.getPage();
    }

    /**
     * Clears the list and notifies the view on the UI thread, then resets and queries again.
     */
    public void refresh(final CallBack pCallBack) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PageAdapter.this.getDataList().clear();
                PageAdapter.this.notifyDataSetChanged();
            }
        });
        pageDataQuery.reset();
        this.queryData(pCallBack);
    }

    public void queryData(final CallBack pCallBack) {

        ThreadUtils.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                final List<T> list = pageDataQuery.queryList();
                // An empty or null result leaves the list untouched but still triggers the
                // callback.
                if (list != null && list.size() > 0) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            PageAdapter.this.getDataList().addAll(list);
                            PageAdapter.this.notifyDataSetChanged();
                        }
                    });
                }
                if (pCallBack != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            pCallBack.onDataQuerySuccess();
                            // A short page marks the end. With a page size of 20, a result of 7
                            // items gives onLastPage(true), while 20 items or a null result give
                            // false.
                            if (list != null && list.size() < pageDataQuery.getPageSize()) {
                                pCallBack.onLastPage(true);
                            } else {
                                pCallBack.onLastPage(false);

                            }
                        }
                    });
                }

            }
        });

    }

    protected abstract IPageDataQuery<T> getDataQuery(int pageSize);

    public interface CallBack {
        void onDataQuerySuccess();

        void onDataQueryFail();

        /**
         * 最后一页
         *
         * @param lastPage true for last page
         */
        void onLastPage(boolean lastPage);
    }

}
