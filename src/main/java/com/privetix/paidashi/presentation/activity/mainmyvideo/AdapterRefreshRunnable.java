/*
 * Holds one adapter and, when run, asks it to rebind every item through notifyDataSetChanged, so a
 * full refresh can be posted as a Runnable.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

class AdapterRefreshRunnable implements Runnable {
    final SelectMediaItemFragment.SelectMediaItemAdapter adapter;

    AdapterRefreshRunnable(SelectMediaItemFragment.SelectMediaItemAdapter selectMediaItemAdapter) {
        this.adapter = selectMediaItemAdapter;
    }

    @Override
    public void run() {
        this.adapter.notifyDataSetChanged();
    }
}
