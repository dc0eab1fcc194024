package com.privetix.framework.utils;

import android.media.ExifInterface;

import java.io.IOException;

/**
 * The rotation (0, 90, 180 or 270 degrees) that the EXIF orientation of a JPEG file asks for.
 */
public class ExifUtils {

    public static int getRotationDegrees(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    public static int getExifRotation(String path) {
        return getRotationDegrees(path);
    }
}
