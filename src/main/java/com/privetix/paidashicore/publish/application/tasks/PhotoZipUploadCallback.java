/*
 * Handles the server reply to a photo zip upload for an UploadPhotoTask. On success it copies the
 * returned url and the optional cover into the task's zipInfo. It then fills uploadParams with the
 * album id, sid, share url, fixed flags and a signature, and calls uploadPhotos to send them.
 * Parse errors and request failures both end in the task's fail, and upload progress is turned
 * into a percentage.
 */
package com.privetix.paidashicore.publish.application.tasks;

import android.util.Log;

import com.privetix.framework.beans.net.ObjectResponseHandler;
import com.privetix.framework.utils.StringUtils;
import com.privetix.framework.utils.crypto.SignUtils;
import com.privetix.paidashicore.config.ErrorCodes;

import org.json.JSONException;
import org.json.JSONObject;

class PhotoZipUploadCallback extends ObjectResponseHandler {
    final UploadPhotoTask uploadTask;
    final String photoZipName;

    PhotoZipUploadCallback(UploadPhotoTask task, String photoZipName) {
        this.uploadTask = task;
        this.photoZipName = photoZipName;
    }

    @Override
    protected void onSuccess(JSONObject json) {
        Log.i(UploadPhotoTask.TAG, "upload photos zip finish");
        try {
            // getString throws JSONException for a missing key. A reply lacking url, cover,
            // albumId or sid therefore skips every later step and fails with DATA_ERROR.
            uploadTask.zipInfo.setUrl(json.getString("url"));
            String cover = json.getString("cover");
            if (!StringUtils.isEmpty(cover)) {
                uploadTask.zipInfo.setCover(cover);
            }
            uploadTask.uploadParams.put("id", json.getString("albumId"));
            uploadTask.uploadParams.put("sid", json.getString("sid"));
            uploadTask.uploadParams.put("share_url", uploadTask.zipInfo.getShareUrl());
            uploadTask.uploadParams.put("is_shouyou", "0");
            uploadTask.uploadParams.put("from", "2");
            // request signature over app key, salt, sid and aid
            StringBuffer buf = new StringBuffer();
            // The signed text uses the sid stored just above and an aid that nothing here sets, so
            // aid must already be in uploadParams.
            buf.append(uploadTask.zipInfo.getAppKey()).append("SIGN_SALT_PLACEHOLDER")
                    .append(uploadTask.uploadParams.get("sid")).append(uploadTask.uploadParams.get("aid"));
            uploadTask.uploadParams.put("sign", SignUtils.sign(buf.toString().getBytes()));
            uploadTask.uploadParams.put("url", uploadTask.zipInfo.getUrl());
            Log.d("@@@@", "upload photo zip 完成~~~~  " + photoZipName);
            // uploadPhotos runs only after every field above has parsed; its reply finishes the
            // upload.
            uploadTask.uploadPhotos();
        } catch (JSONException e) {
            e.printStackTrace();
            onFailure(null, ErrorCodes.DATA_ERROR, "server data error!");
        }
    }

    @Override
    protected void onFailure(Throwable throwable, String resCode, String errDesc) {
        uploadTask.fail(throwable, resCode, errDesc);
    }

    @Override
    public void onProgress(long current, long total) {
        // A zero total gives 0 instead of dividing by zero. For example, 512 of 2048 bytes gives
        // 512*100/2048 = 25.
        uploadTask.updateProgress(total > 0 ? (int) (current * 100 / total) : 0);
    }
}
