package com.privetix.paidashi.presentation.activity;

import android.view.View;

/**
 * Clicks start takePhotoWithPermission on the activity; the view is ignored.
 */
class TakePhotoClickListener implements View.OnClickListener {

    final EditMessageaActivity activity;

    TakePhotoClickListener(final EditMessageaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.takePhotoWithPermission();
    }
}
