/*
 * List adapter that fills itself page by page from a PagedLoader made by createLoader. reload and
 * refresh both clear the items and reset the loader. reload only posts a UI refresh, while refresh
 * also starts a background load. Each load call runs a LoadRunnable, which appends the next page
 * and reports to the LoadCallback.
 */
package com.privetix.paidashi.presentation.adapter;

import android.content.Context;

import com.privetix.framework.support.ThreadUtils;
import com.privetix.paidashi.paging.PagedLoader;

public abstract class LoadingListAdapter<T, V extends BaseViewHolder> extends BaseListAdapter<T, V> {
    PagedLoader<T> loader;

    public LoadingListAdapter(Context context, int pageSize) {
        super(context);
        // createLoader and reload run from this base constructor, before the subclass's fields are
        // initialised.
        loader = createLoader(pageSize);
        reload();
    }

    protected abstract PagedLoader<T> createLoader(int pageSize);

    public void reload() {
        loader.reset();
        getItems().clear();
        ThreadUtils.runOnUiThread(new ReloadRunnable(this));
    }

    public int getTotalCount() {
        return loader.getTotalCount();
    }

    public void refresh(LoadCallback callback) {
        getItems().clear();
        loader.reset();
        load(callback);
    }

    public void load(LoadCallback callback) {
        ThreadUtils.runOnBackgroundThread(new LoadRunnable(this, callback));
    }

    public interface LoadCallback {
        void onLoadStart();

        void onLoadFinish();

        void onHasMore(boolean hasMore);
    }
}
