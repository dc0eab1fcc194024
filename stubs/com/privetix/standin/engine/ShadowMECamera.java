package com.privetix.standin.engine;

import com.privetix.meditor.camera.MECamera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native camera input of meditor {@code MECamera} (libme): it takes the preview
 * size, lets the frames pass, and a snapshot writes a plain JPEG of the preview size.
 */
@Implements(MECamera.class)
public class ShadowMECamera {
    private static volatile int width = 640;
    private static volatile int height = 480;

    @Implementation
    protected static void nativeInit(int w, int h, int colorFormat) {
        if (w > 0 && h > 0) {
            width = w;
            height = h;
        }
    }

    @Implementation
    protected static void nativeOnPreviewFrame(byte[] data, int length) {
    }

    @Implementation
    protected static void nativeRequestSnapshot(String filePath) {
        MediaFiles.writePicture(filePath, width, height);
    }
}
