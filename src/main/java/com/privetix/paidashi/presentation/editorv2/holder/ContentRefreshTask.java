/*
 * A Runnable bound to a MediaContentViewHolder; bind posts it on the UI thread one second after
 * binding.
 */
package com.privetix.paidashi.presentation.editorv2.holder;

class ContentRefreshTask implements Runnable {
    final MediaContentViewHolder holder;

    ContentRefreshTask(MediaContentViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
    }
}
