/*
 * Callback run after the delete request, whatever the response. It marks the data as changed,
 * removes the photo at currentIndex from the list, then finishes with the result.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.mvc.core.Response2;
import com.privetix.framework.mvc.core.ResponseCallback;

class PhotoPreviewDeleteListener implements ResponseCallback {
    final PhotoPreviewActivityV3 activity;

    PhotoPreviewDeleteListener(PhotoPreviewActivityV3 activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Response2 result) {
        activity.dataChanged = true;
        activity.photoList.remove(activity.currentIndex);
        activity.finishWithResult();
    }
}
