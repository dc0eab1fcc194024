/*
 * A Runnable that calls notifyDataSetChanged on the given photo adapter, so the refresh can be
 * posted and run later.
 */
package com.privetix.paidashi.presentation.activity;

class PhotoAdapterRefreshTask implements Runnable {
    final PhotoPublishActivity.PhotoAdapter adapter;

    PhotoAdapterRefreshTask(PhotoPublishActivity.PhotoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.notifyDataSetChanged();
    }
}
