/*
 * Reapplies a stored focus mode on the camera once an autofocus pass completes.
 */
package com.privetix.paidashi.presentation.activity;

import android.hardware.Camera;

class CameraAutoFocusCallback implements Camera.AutoFocusCallback {

    final CameraActvity cameraActivity;
    final String focusMode;

    CameraAutoFocusCallback(CameraActvity cameraActivity, String focusMode) {
        this.cameraActivity = cameraActivity;
        this.focusMode = focusMode;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        // This runs whether or not focusing succeeded. The new mode takes effect only when the
        // modified Parameters are written back with setParameters.
        Camera.Parameters params = camera.getParameters();
        params.setFocusMode(focusMode);
        camera.setParameters(params);
    }
}
