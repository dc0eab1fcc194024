/*
 * Raw-picture callback handed to takePicture; it only logs a debug line and keeps a reference to
 * its owning capture.
 */
package com.privetix.paidashi.camera;

import android.hardware.Camera;
import android.util.Log;

class RawPictureListener implements Camera.PictureCallback {

    final CameraPhotoCapture owner;

    RawPictureListener(CameraPhotoCapture owner) {
        super();
        this.owner = owner;
    }

    public void onPictureTaken(byte[] rawData, Camera camera) {
        Log.d("CameraPhoto", "CameraPictureCallbackRAW");
    }
}
