package com.privetix.paidashicore.publish.application.tasks;

import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.framework.beans.net.ProgressListener;
import com.privetix.paidashicore.config.ErrorCodes;
import com.privetix.paidashicore.publish.PublishState;
import com.privetix.protocol.paidashi.event.BingoEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * Hears the network changes of a video upload, from the task's monitor (1 Wi-Fi, 2 mobile, 3
 * none). Depending on the value it completes, retries or aborts the task.
 */
class UploadVideoNetworkListener implements ProgressListener {

    final UploadVideoTask uploadTask;

    UploadVideoNetworkListener(UploadVideoTask uploadTask) {
        this.uploadTask = uploadTask;
    }

    @Override
    public void onNetworkChange(int state) {
        // With no upload queue the task is cancelled at once, whatever state holds.
        if (uploadTask.getQueue() == null) {
            uploadTask.cancelled = true;
            return;
        }

        // A value of exactly 1 never aborts. It retries the task only for states 289 (waiting for
        // Wi-Fi), 272 or 288, only when the video type is not 8 and the work is not in state 8
        // (stopped by the user, which PublishManager.retryFailedWorks skips too), and only while
        // the work's publish is still in the publisher's queue (a deleted work's is not), as the
        // first commit checked the item's upload queue.
        if (state == 1) {
            if ((uploadTask.getState() == 289
                    || uploadTask.getState() == 272
                    || uploadTask.getState() == 288)
                    && uploadTask.videoInfo.getType() != 8
                    && uploadTask.videoInfo.getState() != 8 && uploadTask.getQueue().hasQueue()) {
                uploadTask.getQueue().retryTask(uploadTask);
            }
            return;
        }
        // Any other value cancels and fails the task with WIFI_DISCONNECTED, but only with
        // 仅WiFi上传 on (PublishState.isUploading) and while the upload runs. The cancel runs
        // before the event is posted.
        if (PublishState.getInstance().isUploading() && uploadTask.isStarted()) {
            uploadTask.cancelled = true;
            Map<String, Object> eb = new HashMap<>();
            eb.put("detail", "");
            eb.put("bid", uploadTask.videoInfo.getBid());
            eb.put("token", 0);
            PrivetixBus.post(new BingoEvent("network_change", eb));
            uploadTask.fail(null, ErrorCodes.WIFI_DISCONNECTED, "change network");
        }
    }
}
