/*
 * Handles a click by asking the import photo activity to load photos through its loadPhotos
 * method.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

class ImportPhotoClickListener implements View.OnClickListener {
    final ImportPhotoActivity activity;

    ImportPhotoClickListener(ImportPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadPhotos();
    }
}
