/*
 * Watches photo upload progress. With no live request it cancels the task. A progress of exactly 1
 * resumes the upload for the three listed status codes. Any other value during an active upload
 * stops, retries and fails the task as a network change.
 */
package com.privetix.paidashicore.publish.application.tasks;

import com.privetix.framework.beans.net.ProgressListener;
import com.privetix.paidashicore.config.ErrorCodes;
import com.privetix.paidashicore.publish.PublishState;

class UploadPhotoListener implements ProgressListener {
    final UploadPhotoTask uploadPhotoTask;

    UploadPhotoListener(UploadPhotoTask uploadPhotoTask) {
        this.uploadPhotoTask = uploadPhotoTask;
    }

    @Override
    public void onProgress(int progress) {
        // This check runs before every other branch, so a null request always cancels the task.
        if (uploadPhotoTask.getUploader().getRequest() == null) {
            uploadPhotoTask.cancel();
            return;
        }
        if (progress == 1) {
            // 需要判断当前状态是否为中途断开，然后重新恢复
            if (uploadPhotoTask.getStatusCode() == 289 || uploadPhotoTask.getStatusCode() == 272 || uploadPhotoTask.getStatusCode() == 288) {
                if (uploadPhotoTask.getUploader() != null && uploadPhotoTask.getUploader().getRequest() != null) {
                    uploadPhotoTask.getUploader().getRequest().resume(uploadPhotoTask.getUploader(), new int[0]);
                }
            }
            return;
        } else if (PublishState.getInstance().isUploading() && uploadPhotoTask.request != null) {
            // onStop, retry and doFail run in this order.
            uploadPhotoTask.onStop();
            uploadPhotoTask.retry();
            uploadPhotoTask.doFail(null, ErrorCodes.NETWORK_CHANGED, "change network");
        }
    }
}
