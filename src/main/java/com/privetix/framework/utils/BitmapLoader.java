package com.privetix.framework.utils;

import android.graphics.Bitmap;

/**
 * Loads a picture file scaled down to about the given size.
 */
public class BitmapLoader {

    public static Bitmap load(String path, int width, int height) {
        return BitmapUtils.decodeSampledFile(path, width, height);
    }
}
