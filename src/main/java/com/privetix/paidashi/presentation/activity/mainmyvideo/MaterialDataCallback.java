package com.privetix.paidashi.presentation.activity.mainmyvideo;

import com.privetix.framework.mvc.core.Response2;
import com.privetix.framework.mvc.core.ResponseCallback;

import java.util.List;

/**
 * Receives the result of a material-list load for MyMaterialFragment. On success it replaces the
 * fragment's media list, rebuilds the adapter and collects the photo clips. The empty view is
 * updated whether or not the load worked.
 */
class MaterialDataCallback implements ResponseCallback {

    final MyMaterialFragment fragment;

    MaterialDataCallback(MyMaterialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Response2 response) {
        if (response.getState().isSuccess()) {
            // The result is cast to a raw List, so the element type is not checked here.
            fragment.mediaItems = (List) response.getResult();
            fragment.adapter.rebuildItems();
            fragment.collectPhotoClips();
        }
        // This runs outside the success branch, so a failed load still refreshes the empty-state
        // display.
        fragment.updateEmptyView();
    }
}
