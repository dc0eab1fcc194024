/*
 * Receives a media item list from a request and stores it on the fragment. The list is also pushed
 * to the adapter when one exists.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import com.privetix.framework.mvc.core.Response2;
import com.privetix.framework.mvc.core.ResponseCallback;

import java.util.List;

class SelectMediaItemDataListener implements ResponseCallback {
    final SelectMediaItemFragment fragment;

    SelectMediaItemDataListener(SelectMediaItemFragment selectMediaItemFragment) {
        this.fragment = selectMediaItemFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResponse(Response2 response) {
        if (response.getState().isSuccess()) {
            // This is an unchecked cast, so the result must be a List of media items. A failed
            // response leaves the old list in place.
            this.fragment.mediaItems = (List) response.getResult();
            if (this.fragment.adapter != null) {
                this.fragment.adapter.setData(this.fragment.mediaItems);
            }
        }
    }
}
