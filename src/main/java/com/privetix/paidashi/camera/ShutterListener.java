/*
 * Shutter callback handed to takePicture; it only logs a debug line when the shutter fires.
 */
package com.privetix.paidashi.camera;

import android.hardware.Camera;
import android.util.Log;

class ShutterListener implements Camera.ShutterCallback {

    final CameraPhotoCapture owner;

    ShutterListener(CameraPhotoCapture owner) {
        super();
        this.owner = owner;
    }

    public void onShutter() {
        Log.d("CameraPhoto", "CameraShutterCallback");
    }
}
