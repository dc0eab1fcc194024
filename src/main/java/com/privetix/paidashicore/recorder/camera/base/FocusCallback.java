/*
 * Autofocus callback for AbstractCameraRecorder; it cancels the recorder camera's autofocus when a
 * focus pass ends, whatever the result.
 */
package com.privetix.paidashicore.recorder.camera.base;

import android.hardware.Camera;

class FocusCallback implements Camera.AutoFocusCallback {
    final AbstractCameraRecorder recorder;

    FocusCallback(AbstractCameraRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        recorder.camera.cancelAutoFocus();
    }
}
