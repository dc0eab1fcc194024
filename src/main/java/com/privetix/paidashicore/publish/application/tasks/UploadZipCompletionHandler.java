/*
 * Ends the zip upload. A successful response hands the token to onZipUploaded. Otherwise the task
 * reports a failure statistic, posts an event with the error, bid and token, and fails with
 * UPLOAD_SERVER_ERROR.
 */
package com.privetix.paidashicore.publish.application.tasks;

import android.util.Log;

import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.paidashicore.util.StatisticsReporter;
import com.privetix.paidashicore.config.ErrorCodes;
import com.privetix.protocol.paidashi.event.BingoEvent;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class UploadZipCompletionHandler implements UpCompletionHandler {
    final UploadVideoTask uploadTask;
    final String token;

    UploadZipCompletionHandler(UploadVideoTask uploadVideoTask, String token) {
        this.uploadTask = uploadVideoTask;
        this.token = token;
    }

    @Override
    public void complete(final String key, final ResponseInfo info, final JSONObject response) {
        Log.d("@@@@", info.toString() + "upload over  ---  " + key);
        if (info.isOK()) {
            uploadTask.onZipUploaded(token);
        } else {
            // failReported is kept on the task, so the statistic is sent once per task even across
            // several failed uploads, while the event and doFail run every time.
            if (!uploadTask.failReported) {
                StatisticsReporter.reportStatisticsEvent("video_work_upload_zip_error");
                uploadTask.failReported = true;
            }

            Map<String, Object> data = new HashMap<>();
            data.put("detail", info.error);
            data.put("bid", uploadTask.publishInfo.getBid());
            data.put("token", token);
            PrivetixBus.post(new BingoEvent("upload_zip_to_qiniu_fail", data));

            uploadTask.doFail(null, ErrorCodes.UPLOAD_SERVER_ERROR, info.error);
        }
    }
}
