/*
 * Handles the server's answer after a video upload finishes. On success it stores the task's vid
 * on videoInfo and passes the reply to UploadVideoTask.handleUploadResult. On failure it reports a
 * statistic once, posts an upload_finish_connect_privetix_fail event and fails the task with
 * SERVER_ERROR.
 */
package com.privetix.paidashicore.publish.application.tasks;

import android.os.Bundle;
import android.util.Log;

import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.framework.beans.net.ObjectResponseHandler;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.paidashicore.application.event.StatisticsEvent;
import com.privetix.paidashicore.config.ErrorCodes;
import com.privetix.paidashicore.util.StatisticsReporter;
import com.privetix.protocol.paidashi.event.BingoEvent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class UploadVideoCallback extends ObjectResponseHandler {

    final UploadVideoTask uploadTask;

    UploadVideoCallback(UploadVideoTask uploadTask) {
        this.uploadTask = uploadTask;
    }

    @Override
    protected void onSuccess(JSONObject json) {
        Log.d("@@@@", "-----------onSuccess");
        // The vid is copied before handleUploadResult runs, so videoInfo already holds it during
        // that call.
        uploadTask.videoInfo.setVid(uploadTask.vid);
        UploadVideoTask.handleUploadResult(uploadTask, json);

        // The flag lives on the task, so a task whose callback succeeds again sends the success
        // statistic and the publish_success event with duration and vid only once.
        if(!uploadTask.successReported) {
            uploadTask.successReported = true;
            StatisticsReporter.reportStatisticsEvent("video_work_upload_success");
            Bundle bd = new Bundle();
            bd.putInt("duration", uploadTask.videoInfo.getDuration());
            bd.putString("vid", uploadTask.vid);
            MvcEventBus.post(new StatisticsEvent("publish_success", bd));
        }
    }

    @Override
    protected void onFailure(Throwable throwable, String resCode, String errDesc) {
        Log.d("@@@@", uploadTask.vid + "-upload call back----------onFail  " + errDesc);
        if(!uploadTask.callbackErrorReported) {
            uploadTask.callbackErrorReported = true;
            StatisticsReporter.reportStatisticsEvent("video_work_upload_callback_error");
        }
        Map<String, Object> eb = new HashMap<>();
        // The two strings are joined without a separator, and a null one shows up as "null".
        eb.put("detail", resCode + errDesc);
        eb.put("bid", uploadTask.videoInfo.getBid());
        // Unlike the Qiniu failure event, this one carries 0 as its token and no cToken or pToken.
        eb.put("token", 0);
        PrivetixBus.post(new BingoEvent("upload_finish_connect_privetix_fail", eb));
        uploadTask.fail(null, ErrorCodes.SERVER_ERROR, errDesc);
    }
}
