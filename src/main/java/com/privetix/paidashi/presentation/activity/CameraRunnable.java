/*
 * Wraps removal of the activity's GL view as a Runnable that can be posted or queued.
 */
package com.privetix.paidashi.presentation.activity;

class CameraRunnable implements Runnable {

    final CameraActvity activity;

    CameraRunnable(CameraActvity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.removeGlView();
    }


}
