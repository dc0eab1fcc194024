/*
 * Callback for a media list load. On success it stores the returned list on the activity and
 * pushes it into the adapter. A failed response leaves both untouched.
 */
package com.privetix.paidashi.presentation.activity.v2;

import java.util.List;

import com.privetix.framework.mvc.core.Response2;
import com.privetix.framework.mvc.core.ResponseCallback;

class DataLoadListener implements ResponseCallback {

    final SelectMediaItemActivityV2 activity;

    DataLoadListener(SelectMediaItemActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Response2 response) {
        if (response.getState().isSuccess()) {
            activity.mediaItems = (List)response.getResult();
            // The list is stored on the activity even when no adapter exists yet.
            if (activity.mediaAdapter != null) {
                activity.mediaAdapter.setItems(activity.mediaItems);
            }
        }
    }
}
