/*
 * Wraps notifyDataSetChanged for a BaseListAdapter so that notifyDataChangedAsync can post it to
 * the UI thread.
 */
package com.privetix.paidashi.presentation.adapter;

class NotifyRunnable implements Runnable {
    final BaseListAdapter adapter;

    NotifyRunnable(BaseListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        this.adapter.notifyDataSetChanged();
    }
}
