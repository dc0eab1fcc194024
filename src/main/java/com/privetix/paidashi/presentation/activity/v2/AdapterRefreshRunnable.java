/*
 * Task that refreshes the wrapped media adapter by reporting a full data-set change, which rebinds
 * all of its items.
 */
package com.privetix.paidashi.presentation.activity.v2;

class AdapterRefreshRunnable implements Runnable {
    final SelectMediaItemActivityV2.MediaAdapter adapter;

    AdapterRefreshRunnable(SelectMediaItemActivityV2.MediaAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.notifyDataSetChanged();
    }
}
