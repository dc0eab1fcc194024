/*
 * Handles the sync reply for an UploadPhotoTask. The returned url is stored on zipInfo and the zip
 * upload starts with it, while a missing url or a failed request fails the task.
 */
package com.privetix.paidashicore.publish.application.tasks;

import android.util.Log;

import com.privetix.framework.beans.net.ObjectResponseHandler;
import com.privetix.paidashicore.config.ErrorCodes;

import org.json.JSONException;
import org.json.JSONObject;

class SyncServerInfoCallback extends ObjectResponseHandler {
    final UploadPhotoTask uploadTask;

    SyncServerInfoCallback(UploadPhotoTask task) {
        this.uploadTask = task;
    }

    @Override
    protected void onSuccess(JSONObject json) {
        Log.i(UploadPhotoTask.TAG, "synServerInfo success");
        try {
            // getString throws when url is absent. In that case uploadZip never starts, and the
            // task fails with DATA_ERROR.
            uploadTask.zipInfo.setUrl(json.getString("url"));
            uploadTask.uploadZip(uploadTask.zipInfo);
        } catch (JSONException e) {
            e.printStackTrace();
            onFailure(null, ErrorCodes.DATA_ERROR, "server data error!");
        }
    }

    @Override
    protected void onFailure(Throwable throwable, String resCode, String errDesc) {
        uploadTask.fail(throwable, resCode, errDesc);
    }
}
