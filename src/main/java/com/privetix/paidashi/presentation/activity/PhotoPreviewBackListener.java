/*
 * Dialog listener for the photo preview. On confirmation, onYes deletes the current photo,
 * finishes the activity with its result and returns true. Every other outcome keeps the adapter's
 * default handling.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.beans.dialog.listener.DialogHost;
import com.privetix.framework.beans.dialog.listener.DialogListenerAdapter;

class PhotoPreviewBackListener extends DialogListenerAdapter {
    final PhotoPreviewActivityV3 activity;

    PhotoPreviewBackListener(PhotoPreviewActivityV3 activity) {
        this.activity = activity;
    }

    @Override
    public boolean onYes(DialogHost dialog) {
        activity.deleteCurrentPhoto();
        activity.finishWithResult();
        return true;
    }
}
