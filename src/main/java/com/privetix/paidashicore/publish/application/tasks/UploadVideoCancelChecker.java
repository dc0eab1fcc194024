/*
 * Lets the Qiniu uploader poll whether its UploadVideoTask has been stopped, by reading the task's
 * cancelled flag on each call.
 */
package com.privetix.paidashicore.publish.application.tasks;

import com.qiniu.android.storage.UpCancellationSignal;

class UploadVideoCancelChecker implements UpCancellationSignal {
    final UploadVideoTask uploadTask;

    UploadVideoCancelChecker(UploadVideoTask uploadTask) {
        this.uploadTask = uploadTask;
    }

    @Override
    public boolean isCancelled() {
        return uploadTask.cancelled;
    }
}
