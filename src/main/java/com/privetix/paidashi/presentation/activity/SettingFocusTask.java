/*
 * Runnable that shows the camera activity's zoom bar and gives it focus, reaching the activity
 * through the callback listener.
 */
package com.privetix.paidashi.presentation.activity;

class SettingFocusTask  implements java.lang.Runnable {
    final com.privetix.paidashi.presentation.activity.CameraCallbackListener owner;

    SettingFocusTask(com.privetix.paidashi.presentation.activity.CameraCallbackListener owner)    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        // Visibility 0 is View.VISIBLE; it is set first because a view that is not visible cannot
        // take focus.
        this.owner.activity.zoomBar.setVisibility(0);
        this.owner.activity.zoomBar.requestFocus();
    }
}
