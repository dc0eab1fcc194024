/*
 * Receives a maximum width and height; CameraPreviewView stores them as its measured size.
 */
package com.privetix.paidashi.camera;

public interface MaxSizeListener {
    void onMaxSize(int maxWidth, int maxHeight);
}
