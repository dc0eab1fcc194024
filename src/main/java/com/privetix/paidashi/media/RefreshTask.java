package com.privetix.paidashi.media;

/**
 * Posted task that redraws the camera view.
 */
class RefreshTask implements Runnable {
    final CameraView view;

    RefreshTask(CameraView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.refresh();
    }
}
