/*
 * Shows or hides the flash button of the holder's activity by the flag fixed at construction.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

class VideoVisibilityTask implements Runnable {

    final CameraRecorderListener holder;
    final boolean visible;

    VideoVisibilityTask(final CameraRecorderListener holder, final boolean visible) {
        this.holder = holder;
        this.visible = visible;
    }

    @Override
    public void run() {
        if (visible) {
            holder.activity.flashButton.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's layout space, so the other controls do
            // not shift.
            holder.activity.flashButton.setVisibility(View.INVISIBLE);
        }
    }

}
