package com.privetix.paidashi.presentation.activity;

import android.view.View;

/**
 * Clicks start pickPhotoWithPermission on the activity; the view is ignored.
 */
class SelectPhotoClickListener implements View.OnClickListener {

    final EditMessageaActivity activity;

    SelectPhotoClickListener(final EditMessageaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.pickPhotoWithPermission();
    }
}
