package com.privetix.standin.engine;

import android.graphics.Bitmap;

import com.privetix.paidashi.media.ImageFilter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native image routines of paidashi.media {@code ImageFilter} (libeu): filters
 * and watermarks leave the bitmap as it is; a colour conversion copies the first buffer (the
 * source, as the callers pass it) into the second unchanged.
 */
@Implements(ImageFilter.class)
public class ShadowImageFilter {

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected boolean init(String packageName) {
        return true;
    }

    @Implementation
    protected void processImage(Bitmap bitmap, int filterMode) {
    }

    @Implementation
    protected void addWatermark(Bitmap bitmap, int watermarkIndex) {
    }

    @Implementation
    protected void colorConvert(byte[] src, byte[] dest, int filter, int width, int height) {
        System.arraycopy(src, 0, dest, 0, Math.min(src.length, dest.length));
    }
}
