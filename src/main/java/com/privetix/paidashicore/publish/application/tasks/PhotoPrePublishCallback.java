/*
 * Handles the photo pre-publish response. share_url is copied into the task's publishInfo and the
 * task completes with it, while any failure goes to doFail.
 */
package com.privetix.paidashicore.publish.application.tasks;

import com.privetix.framework.beans.net.ObjectResponseHandler;
import com.privetix.paidashicore.config.ErrorCodes;

import org.json.JSONException;
import org.json.JSONObject;

class PhotoPrePublishCallback extends ObjectResponseHandler {

    final PhotoPrePublishTask photoPrePublishTask;

    PhotoPrePublishCallback(PhotoPrePublishTask photoPrePublishTask) {
        this.photoPrePublishTask = photoPrePublishTask;
    }

    @Override
    protected void onSuccess(JSONObject jsonObject) {
        try {
            String shareUrl = jsonObject.getString("share_url");
            photoPrePublishTask.publishInfo.setShareUrl(shareUrl);
            photoPrePublishTask.doComplete(photoPrePublishTask.publishInfo);
        } catch (JSONException e) {
            e.printStackTrace();
            // A response without share_url goes through onFailure with RESPONSE_DATA_ERROR, so
            // both failure paths end in the task's doFail.
            onFailure(null, ErrorCodes.RESPONSE_DATA_ERROR, "share_url not find!");
        }
    }

    @Override
    protected void onFailure(Throwable throwable, String code, String message) {
        photoPrePublishTask.doFail(throwable, code, message);
    }
}
