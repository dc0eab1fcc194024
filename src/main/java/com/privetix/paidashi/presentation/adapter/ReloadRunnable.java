/*
 * Refreshes a LoadingListAdapter's views; reload posts it to the UI thread after clearing the
 * items.
 */
package com.privetix.paidashi.presentation.adapter;

class ReloadRunnable implements Runnable {
    final LoadingListAdapter adapter;

    ReloadRunnable(LoadingListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.notifyDataSetChanged();
    }
}
