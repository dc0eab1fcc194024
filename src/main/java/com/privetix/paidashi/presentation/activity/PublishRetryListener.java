/*
 * Dialog cancel callback: cancelling the dialog makes the publish activity cancel its outstanding
 * requests.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.tools.dialog.api.DialogCancelCallback;

class PublishRetryListener implements DialogCancelCallback {
    final PhotoPublishActivity activity;

    PublishRetryListener(PhotoPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.cancelRequests();
    }
}
