/*
 * Runnable that calls showLayout(false) on the activity held by its
 * NewWebViewActivity.UiRunnableTask owner.
 */
package com.privetix.paidashi.presentation.activity;

class WebViewDelayedReloadTask implements Runnable {
    final NewWebViewActivity.UiRunnableTask owner;

    WebViewDelayedReloadTask(NewWebViewActivity.UiRunnableTask task) {
        this.owner = task;
    }

    @Override
    public void run() {
        owner.activity.showLayout(false);
    }
}
