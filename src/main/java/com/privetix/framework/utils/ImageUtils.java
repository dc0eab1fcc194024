package com.privetix.framework.utils;

/**
 * Image rotation and thumbnail sizes.
 */
public class ImageUtils {

    public static int getRotationDegree(String path) {
        return ExifUtils.getRotationDegrees(path);
    }

    public static int readRotation(String path) {
        return ExifUtils.getRotationDegrees(path);
    }

    /** The size rounded down to a multiple of 16 (as video and GL buffers want), or as given. */
    public static int computeSize(int size, boolean alignTo16) {
        return alignTo16 ? Math.max(16, size / 16 * 16) : size;
    }

    public static int getThumbSize(int size, boolean alignTo16) {
        return computeSize(size, alignTo16);
    }
}
