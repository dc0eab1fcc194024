/*
 * Handles the finished JPEG for CameraPhotoCapture. It works out the stored width and height,
 * restarts the preview, creates a placeholder media row and queues the bytes on the owner's save
 * thread. The complete callback fires once the request is queued, before the file is written, and
 * the queueing waits while three saves are pending.
 */
package com.privetix.paidashi.camera;

import android.hardware.Camera;
import android.net.Uri;

class JpegPictureListener implements Camera.PictureCallback {

    final CameraPhotoCapture owner;

    JpegPictureListener(CameraPhotoCapture owner) {
        super();
        this.owner = owner;
    }

    public void onPictureTaken(byte[] jpegData, Camera camera) {
        int width = 0, height = 0;
        Camera.Parameters params = camera.getParameters();
        Camera.Size pictureSize = params.getPictureSize();
        int exifOrientation = JpegExif.getOrientation(jpegData);
        // Width and height swap when the total rotation is an odd multiple of 90: a 4000x3000
        // picture with orientation 90 and EXIF 0 is recorded as 3000x4000.
        if ((owner.orientation + exifOrientation) % 180 == 0) {
            width = pictureSize.width;
            height = pictureSize.height;
        } else {
            width = pictureSize.height;
            height = pictureSize.width;
        }
        if (camera != null && !PreviewState.isPreviewStarted()) {
            // Restart the preview stopped by takePicture.
            try {
                camera.startPreview();
                PreviewState.setPreviewStarted(true);
            } catch (Exception e) {
                PreviewState.setPreviewStarted(false);
            }
        }
        Uri uri = CameraStorage.newImage(owner.resolver, owner.fileName, System.currentTimeMillis(), width, height);
        // Location is passed as null, so no latitude or longitude is stored.
        owner.saveThread.enqueue(jpegData, uri, owner.fileName, null, width, height,
                exifOrientation);
        if (owner.callback != null)
            owner.callback.onCaptureComplete();
    }
}
