/*
 * Handles the work-list response. On success it replaces the fragment's works with the result,
 * then has the adapter load them and register holders. The empty view is updated whether or not
 * the request succeeded.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import com.privetix.framework.mvc.core.Response2;
import com.privetix.framework.mvc.core.ResponseCallback;

import java.util.List;

class WorkListListener implements ResponseCallback {
    final MyWorkFragment fragment;

    WorkListListener(MyWorkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Response2 response) {
        if (response.getState().isSuccess()) {
            fragment.works = (List) response.getResult();
            fragment.adapter.loadWorks();
            fragment.adapter.registerHolders();
        }
        fragment.updateEmptyView();
    }
}
