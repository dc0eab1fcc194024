/*
 * Click handler that calls the rotate-video activity's onPublishClick and performs no rotation of
 * its own.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

class RotateLeftClickListener implements View.OnClickListener {

    final RotateVideoActivity activity;

    RotateLeftClickListener(final RotateVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.onPublishClick();
    }
}
