/*
 * Runnable that expands the header to maxHeaderHeight and re-enables header scrolling. It then
 * clears hideRunnable, which onSuccessUrl checks before removing pending callbacks.
 */
package com.privetix.paidashi.presentation.fragment;

class DelayedShowTask implements Runnable {

    final WebviewFragment fragment;

    DelayedShowTask(WebviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.headerScrollView.setCurrentHeaderHeight(fragment.maxHeaderHeight);
        fragment.headerScrollView.setCanScrollHeader(true);
        fragment.hideRunnable = null;
    }
}
