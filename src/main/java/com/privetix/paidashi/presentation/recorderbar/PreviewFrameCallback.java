/*
 * Preview frame callback for a CameraOpenTask that reports each arriving frame as onPreviewReset
 * to its owner's previewCallback, when one is set. The frame bytes are not read.
 */
package com.privetix.paidashi.presentation.recorderbar;

import android.hardware.Camera;

class PreviewFrameCallback implements Camera.PreviewCallback {
    final CameraOpenTask owner;

    PreviewFrameCallback(CameraOpenTask owner) {
        this.owner = owner;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (this.owner.owner.previewCallback != null) {
            this.owner.owner.previewCallback.onPreviewReset();
        }
    }
}
