package com.privetix.paidashicore.publish.application.tasks;

import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.framework.beans.net.ProgressListener;
import com.privetix.paidashicore.config.ErrorCodes;
import com.privetix.paidashicore.publish.PublishState;
import com.privetix.protocol.paidashi.event.BingoEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * Reacts to progress reports from the video upload. Depending on the value it completes, retries
 * or aborts the task.
 */
class UploadVideoNetworkListener implements ProgressListener {

    final UploadVideoTask uploadTask;

    UploadVideoNetworkListener(UploadVideoTask uploadTask) {
        this.uploadTask = uploadTask;
    }

    @Override
    public void onProgress(int percent) {
        // With no upload queue the task is completed at once, whatever percent holds.
        if (uploadTask.getUploadItem().getUploadQueue() == null) {
            uploadTask.completeUpload();
            return;
        }

        // A value of exactly 1 never aborts. It retries the item only for error codes 289, 272 or
        // 288, and only when the video type is not 8.
        if (percent == 1) {
            if ((uploadTask.getErrorCode() == 289
                    || uploadTask.getErrorCode() == 272
                    || uploadTask.getErrorCode() == 288) && uploadTask.getUploadItem() != null
                    && uploadTask.getUploadItem().getUploadQueue() != null
                    && uploadTask.videoInfo.getType() != 8) {
                uploadTask.getUploadItem().getUploadQueue().retry(uploadTask.getUploadItem());
            }
            return;
        }
        // Any other value cancels and fails the task with WIFI_DISCONNECTED, but only while
        // publishing is uploading and an active request exists. Cancel and clear run before the
        // event is posted.
        if (PublishState.getInstance().isUploading()
                && uploadTask.uploadRequest != null && uploadTask.isActive()) {
            uploadTask.cancelUpload();
            uploadTask.clearRequest();
            Map<String, Object> eb = new HashMap<>();
            eb.put("detail", "");
            eb.put("bid", uploadTask.videoInfo.getBid());
            eb.put("token", 0);
            PrivetixBus.post(new BingoEvent("network_change", eb));
            uploadTask.fail(null, ErrorCodes.WIFI_DISCONNECTED, "change network");
        }
    }
}
