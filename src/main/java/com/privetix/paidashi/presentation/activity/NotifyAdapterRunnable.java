/*
 * When run, tells the activity's historyAdapter that its data changed, reaching the activity
 * through the given adapter.
 */
package com.privetix.paidashi.presentation.activity;

class NotifyAdapterRunnable implements Runnable {
    final GetMusicActivity.HistoryAdapter holder;

    NotifyAdapterRunnable(GetMusicActivity.HistoryAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.activity.historyAdapter.notifyDataSetChanged();
    }
}
