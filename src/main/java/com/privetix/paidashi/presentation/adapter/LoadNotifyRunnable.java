/*
 * Calls notifyDataSetChanged on the LoadRunnable's adapter; LoadRunnable runs it on the UI thread
 * right after appending a page.
 */
package com.privetix.paidashi.presentation.adapter;

class LoadNotifyRunnable implements Runnable {
    final LoadRunnable task;

    LoadNotifyRunnable(LoadRunnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.adapter.notifyDataSetChanged();
    }
}
