/*
 * A cancel callback for dialogs on the video edit screen; cancelling changes nothing.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.tools.dialog.api.DialogCancelCallback;

class VideoEditEmptyCallback implements DialogCancelCallback {

    final EditVideoActivity activity;

    VideoEditEmptyCallback(EditVideoActivity hostActivity) {
        this.activity = hostActivity;
    }

    @Override
    public void onCancel() {
        // nothing to do
    }
}
