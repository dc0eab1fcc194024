/*
 * Reports a camera recorder error on the holder's activity. Prepare errors always toast the
 * preview-error text. A camera open failure while the video source is 1024 first switches to 512,
 * hides the front button and records INVISIBLE in the static CameraActvity.frontButtonVisibility
 * field. Preview errors are dropped silently, and every other error is logged and toasted.
 */
package com.privetix.paidashi.presentation.activity;

import android.util.Log;
import android.view.View;

import com.privetix.paidashi.R;
import com.privetix.paidashicore.recorder.camera.core.RecordingInfo;
import com.privetix.framework.support.ToastUtil;

class CameraErrorTask implements Runnable {

    final CameraRecorderListener holder;
    final RecordingInfo error;

    CameraErrorTask(CameraRecorderListener holder, RecordingInfo error) {
        this.holder = holder;
        this.error = error;
    }

    @Override
    public void run() {
        if (error instanceof RecordingInfo.PrepareException) {
            // On an open failure with video source 1024, switch to camera 512 and hide the front button.
            if (error instanceof RecordingInfo.PrepareException.CameraOpenException) {
                // With any other video source the open failure only gets the toast.
                if (holder.activity.cameraRecorder.getVideoSource() == 1024) {
                    holder.activity.switchCamera(512, false);
                    holder.activity.frontButton.setVisibility(View.INVISIBLE);
                    CameraActvity.frontButtonVisibility = View.INVISIBLE;
                }
            }
            ToastUtil.showSuperToastAlt(
                    holder.activity.packageContext, R.string.error_camera_preview);
        } else if (!(error instanceof RecordingInfo.PreviewError)) {
            // Uses the log tag "@@@@"; a null message is printed as the text "null" by string
            // concatenation.
            Log.e("@@@@", "camera recorder " + error.getMessage());
            ToastUtil.showSuperToastAlt(
                    holder.activity.packageContext, R.string.error_camera_preview);
        }
    }
}
