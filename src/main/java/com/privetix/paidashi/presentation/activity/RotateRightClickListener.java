/*
 * Click handler that forwards each click to the rotate-video activity's rotateRight, ignoring
 * which view was clicked.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

class RotateRightClickListener implements View.OnClickListener {

    final RotateVideoActivity activity;

    RotateRightClickListener(final RotateVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.rotateRight();
    }
}
