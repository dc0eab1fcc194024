/*
 * Handles the upload-info response for a video pre-publish task. On code "0" it stores the
 * returned id and url on the task's uploadInfo, deletes the task's output file, caches the raw
 * JSON at cachePath and completes with it. Any other code fails the task with the server's code
 * and message.
 */
package com.privetix.paidashicore.publish.application.tasks;

import android.util.Log;

import com.privetix.framework.beans.net.ObjectResponseHandler;
import com.privetix.framework.utils.FileUtils;
import com.privetix.paidashicore.config.ErrorCodes;

import java.io.File;

import org.json.JSONObject;

class UploadInfoCallback extends ObjectResponseHandler {

    final VideoPrePublishTask prePublishTask;
    final String cachePath;

    UploadInfoCallback(VideoPrePublishTask prePublishTask, String cachePath) {
        this.prePublishTask = prePublishTask;
        this.cachePath = cachePath;
    }

    @Override
    protected void onSuccess(JSONObject jsonObject) {
        try {
            // A response without a code key neither completes nor fails the task.
            if (jsonObject.has("code")) {
                String code = jsonObject.getString("code");
                if (code.equals("0")) {
                    String cont = jsonObject.getJSONObject("data").getString("id");
                    prePublishTask.uploadInfo.setId(cont);
                    // The same url is stored as both the url and the preview url.
                    String url = jsonObject.getJSONObject("data").getString("url");
                    prePublishTask.uploadInfo.setUrl(url);
                    prePublishTask.uploadInfo.setPreviewUrl(url);
                    FileUtils.deleteFile(prePublishTask.uploadInfo.getOutputFile(prePublishTask.context).getAbsolutePath(), true);
                    FileUtils.writeFile(cachePath, jsonObject.toString());
                    Log.d("@@@@", cachePath + "  是否存在： " + new File(cachePath).exists());
                    prePublishTask.doComplete(jsonObject);
                } else {
                    Log.e("requestUploadInfo602", "失败" + jsonObject.optString("code") + jsonObject.optString("msg"));
                    prePublishTask.doFail(null, jsonObject.optString("code"), jsonObject.optString("msg"));
                }
            }
        } catch (Exception e) {
            // Any exception in the success path, such as a missing data, id or url field, fails
            // the task with SERVER_ERROR and the exception message.
            prePublishTask.doFail(e, ErrorCodes.SERVER_ERROR, e.getMessage());
        }

    }

    @Override
    protected void onFailure(Throwable throwable, String code, String message) {
        Log.e("@@@@", "qiniu error   " + message);
        // Transport failures also map to SERVER_ERROR, and the incoming code is dropped.
        prePublishTask.doFail(throwable, ErrorCodes.SERVER_ERROR, message);
    }
}
