/*
 * Runnable that only delegates to fragment.checkPlayerSize(), so the check can be posted to run
 * later.
 */
package com.privetix.paidashi.presentation.fragment;

class ReloadTask implements Runnable {

    final WebviewFragment fragment;

    ReloadTask(WebviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.checkPlayerSize();
    }
}
