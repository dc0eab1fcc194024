/*
 * Camera contract: open and release the camera, report preview width, height and color format, and
 * deliver frames or error codes.
 */
package com.privetix.meditor.camera;

public interface ICamera {
    boolean openCamera();

    void releaseCamera();

    int GetWidth();

    int GetHeight();

    int GetColorFormat();

    interface ErrorCallback {
        void OnError(int errCode);
    }

    interface PreviewCallback {
        public void OnPreviewFrame(byte[] data);
    }
}
