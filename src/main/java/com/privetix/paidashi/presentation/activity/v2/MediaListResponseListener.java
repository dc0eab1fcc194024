/*
 * Applies a loaded media list to SelectMediaItemActivityV2: on success it stores the result as the
 * activity's list and, when an adapter exists, rebuilds the adapter's entries from it. Failed
 * responses change nothing.
 */
package com.privetix.paidashi.presentation.activity.v2;

import java.util.List;

import com.privetix.framework.mvc.core.Response2;
import com.privetix.framework.mvc.core.ResponseCallback;
import com.privetix.paidashi.presentation.editorv2.domain.MediaItem;

class MediaListResponseListener implements ResponseCallback {
    private final SelectMediaItemActivityV2 activity;

    MediaListResponseListener(SelectMediaItemActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Response2 response2) {
        if (response2.getState().isSuccess()) {
            activity.mediaItems = (List<MediaItem>) response2.getResult();
            if (activity.mediaAdapter != null) {
                activity.mediaAdapter.setItems(activity.mediaItems);
            }
        }
    }
}
