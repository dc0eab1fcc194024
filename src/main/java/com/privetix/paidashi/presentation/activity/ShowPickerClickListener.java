package com.privetix.paidashi.presentation.activity;

import android.view.View;

/**
 * Clicks start takePhotoWithPermission on the activity; the view is ignored.
 */
class ShowPickerClickListener implements View.OnClickListener {

    final EditMessageaActivity activity;

    ShowPickerClickListener(final EditMessageaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.takePhotoWithPermission();
    }
}
