/*
 * Fetches the next page from the adapter's loader on a background thread. It then posts two pieces
 * of work to the UI thread: appending the page and refreshing the adapter, and, separately,
 * reporting the result to the callback.
 */
package com.privetix.paidashi.presentation.adapter;

import java.util.List;

import com.privetix.framework.support.ThreadUtils;

class LoadRunnable implements Runnable {
    final LoadingListAdapter adapter;
    final LoadingListAdapter.LoadCallback callback;

    LoadRunnable(LoadingListAdapter adapter, LoadingListAdapter.LoadCallback callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public void run() {

        final List pages = adapter.loader.nextPage();
        if (pages != null && pages.size() > 0) {
            final LoadNotifyRunnable notifyRunnable = new LoadNotifyRunnable(this);
            // The page is appended on the UI thread, so the item list only changes where the views
            // read it; a null or empty page skips this step.
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adapter.getItems().addAll(pages);
                    notifyRunnable.run();
                }
            });
        }
        if (callback != null) {
            // Posted even for a null or empty page, so the callback still gets onLoadFinish and
            // onHasMore(false).
            ThreadUtils.runOnUiThread(new LoadResultRunnable(this, pages));
        }
    }
}
