/*
 * Receives the end of a Qiniu upload for an UploadVideoTask. A successful response moves the task
 * on through onZipUploaded. A non-cancelled failure posts an upload_video_to_qiniu_fail event and
 * fails the task with UPLOAD_SERVER_ERROR.
 */
package com.privetix.paidashicore.publish.application.tasks;

import android.util.Log;

import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.paidashicore.config.ErrorCodes;
import com.privetix.paidashicore.util.StatisticsReporter;
import com.privetix.protocol.paidashi.event.BingoEvent;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class QiniuUploadCompletionHandler implements UpCompletionHandler {

    final UploadVideoTask uploadTask;
    /**
     * token is the upload token for this transfer, kept here only so it can be reported in the
     * failure event.
     */
    final String token;

    QiniuUploadCompletionHandler(UploadVideoTask uploadTask, String token) {
        this.uploadTask = uploadTask;
        this.token = token;
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        Log.d("@@@@", info.toString() + "upload over  ---  " + key);
        if (info.isOK()) {
            uploadTask.onZipUploaded();
        } else if (!info.isCancelled()) {
            // An upload the user stopped (UploadVideoTask.onStart) ends cancelled: no failure.
            // The statistic is sent once per task. The zipErrorReported flag keeps repeated
            // failures from counting again, but the event and fail still run every time.
            if(!uploadTask.zipErrorReported) {
                StatisticsReporter.reportStatisticsEvent("video_work_upload_zip_error");
                uploadTask.zipErrorReported = true;
            }
            // The event puts this handler's token beside the cToken and pToken stored on
            // videoInfo, together with the bid and the Qiniu error detail.
            Map<String, Object> eb = new HashMap<String, Object>();
            eb.put("detail", info.error);
            eb.put("bid", uploadTask.videoInfo.getBid());
            eb.put("token", token);
            eb.put("c_token", uploadTask.videoInfo.cToken);
            eb.put("p_token", uploadTask.videoInfo.pToken);
            PrivetixBus.post(new BingoEvent("upload_video_to_qiniu_fail", eb));
            // info.error becomes the failure description, the same text sent as detail in the
            // event.
            uploadTask.fail(null, ErrorCodes.UPLOAD_SERVER_ERROR, info.error);
        }
    }
}
