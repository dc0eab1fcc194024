/*
 * Click handler that only calls the photo editor's showTodoToast and saves nothing itself.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

class PhotoSaveClickListener implements View.OnClickListener {

    final EditPhotoActivity activity;

    PhotoSaveClickListener(final EditPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.showTodoToast();
    }
}
