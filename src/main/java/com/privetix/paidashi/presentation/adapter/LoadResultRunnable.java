/*
 * Reports a finished page load to the LoadRunnable's callback and tells it whether more pages may
 * exist.
 */
package com.privetix.paidashi.presentation.adapter;

import java.util.List;

class LoadResultRunnable implements Runnable {
    final LoadRunnable task;
    final List items;
    LoadResultRunnable(LoadRunnable task, List pages) {
        this.task = task;
        this.items = pages;
    }

    @Override
    public void run() {

        task.callback.onLoadFinish();
        // A full page means more may follow: with a page size of 20, 20 items give true, while 12
        // items or a null page give false.
        if (items != null && items.size() >= task.adapter.loader.getPageSize()) {
            task.callback.onHasMore(true);
        } else {
            task.callback.onHasMore(false);
        }
    }
}
