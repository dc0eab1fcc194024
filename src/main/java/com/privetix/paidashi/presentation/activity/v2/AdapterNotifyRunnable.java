/*
 * Runnable that, when run, tells the media adapter its whole data set changed, so every visible
 * item rebinds.
 */
package com.privetix.paidashi.presentation.activity.v2;

class AdapterNotifyRunnable implements Runnable {
    final SelectMediaItemActivityV2.MediaAdapter adapter;

    AdapterNotifyRunnable(SelectMediaItemActivityV2.MediaAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.notifyDataSetChanged();
    }
}
