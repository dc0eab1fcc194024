package com.privetix.standin.engine;

import android.graphics.Bitmap;

import com.privetix.paidashi.media.CameraView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native frame routines of paidashi.media {@code CameraView} (libeu): frames are
 * copied as they are (no colour conversion, no flip), bitmaps keep their pixels.
 */
@Implements(CameraView.class)
public class ShadowCameraView {

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected boolean init(String packageName) {
        return true;
    }

    @Implementation
    protected void colorConvert(byte[] src, byte[] dest, int width, int height, int format) {
        System.arraycopy(src, 0, dest, 0, Math.min(src.length, dest.length));
    }

    @Implementation
    protected void decode(Bitmap bitmapOut, byte[] data) {
    }

    @Implementation
    protected void decode2(Bitmap bitmapOut, byte[] data) {
    }

    @Implementation
    protected void flipImage(byte[] data, int width, int height, int format) {
    }

    @Implementation
    protected void flipImage2(byte[] src, byte[] dest, int width, int height, int format) {
        System.arraycopy(src, 0, dest, 0, Math.min(src.length, dest.length));
    }
}
