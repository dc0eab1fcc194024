package com.privetix.paidashi.presentation.recorderbar;

import com.privetix.framework.mvc.MvcEventBus;

class BarRefreshTask implements Runnable {
    final RecorderBarView view;

    BarRefreshTask(RecorderBarView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // Does nothing once the view is disabled; otherwise it drops the overlay, stops the work
        // animation, cancels the auto-hide and posts HIDE_BIG.
        if (view.enabled) {
            view.removeGlOverlay();
            view.stopWorkAnimation();
            view.cancelAutoHide();
            MvcEventBus.post(new RecorderBarEventInternal(RecorderBarEventInternal.HIDE_BIG));
        }
    }
}
