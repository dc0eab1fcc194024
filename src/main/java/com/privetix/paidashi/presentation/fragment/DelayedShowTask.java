package com.privetix.paidashi.presentation.fragment;

class DelayedShowTask implements Runnable {

    final WebviewFragment fragment;

    DelayedShowTask(WebviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.headerScrollView.setHeight(fragment.maxHeaderHeight);
        fragment.headerScrollView.setScrollable(true);
        fragment.hideRunnable = null;
    }
}
