/*
 * Forwards a dialog cancellation to the owning activity, which then cancels its pending requests
 * through cancelRequests.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.tools.dialog.api.DialogCancelCallback;

class BaseActivityCallback implements DialogCancelCallback {
    final BaseActivity activity;

    BaseActivityCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.cancelRequests();
    }
}
