/*
 * Answers the Qiniu uploader's cancellation polls with the UploadVideoTask's current cancelled
 * flag, read fresh on every call.
 */
package com.privetix.paidashicore.publish.application.tasks;

import com.qiniu.android.storage.UpCancellationSignal;

class UploadVideoCancelSignal implements UpCancellationSignal {

    final UploadVideoTask uploadTask;

    UploadVideoCancelSignal(UploadVideoTask uploadTask) {
        this.uploadTask = uploadTask;
    }

    @Override
    public boolean isCancelled() {
        return uploadTask.cancelled;
    }
}
