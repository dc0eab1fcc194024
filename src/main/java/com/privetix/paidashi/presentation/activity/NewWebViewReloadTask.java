package com.privetix.paidashi.presentation.activity;


/**
 * Checks the player size again until the page has laid out.
 */
class NewWebViewReloadTask implements Runnable {
    final NewWebViewActivity activity;

    NewWebViewReloadTask(NewWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.checkPlayerSize();
    }
}
