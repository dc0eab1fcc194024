package com.privetix.framework.utils;

import android.graphics.Bitmap;

/**
 * The bitmap helpers of BitmapUtils and ExifUtils under the names the recorder bar and editor use.
 */
public class BitmapUtil extends BitmapUtils {

    public static int readPictureDegree(String path) {
        return ExifUtils.getRotationDegrees(path);
    }

    public static int readRotationDegree(String path) {
        return ExifUtils.getRotationDegrees(path);
    }

    /** The picture scaled down (by powers of two) to about width x height. */
    public static Bitmap readPicfile(String path, int width, int height) {
        return decodeSampledFile(path, width, height);
    }

    public static Bitmap decodeSampled(String path, int width, int height) {
        return decodeSampledFile(path, width, height);
    }
}
