package com.privetix.paidashi.presentation.activity;

import android.view.View;

/**
 * Clicks start pickPhotoWithPermission on the activity; the view is ignored.
 */
class ShowDialogClickListener implements View.OnClickListener {

    final EditMessageaActivity activity;

    ShowDialogClickListener(final EditMessageaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.pickPhotoWithPermission();
    }
}
