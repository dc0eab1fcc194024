package com.privetix.framework.utils;

import android.os.Environment;
import android.os.StatFs;

/**
 * Free space of the external storage.
 */
public class StorageUtils {

    /** At least the given number of megabytes are free on the external storage. */
    public static boolean hasEnoughSpace(long megabytes) {
        try {
            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            return stat.getAvailableBytes() >= megabytes * 1024L * 1024L;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
