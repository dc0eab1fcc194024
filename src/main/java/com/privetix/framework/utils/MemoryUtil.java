package com.privetix.framework.utils;

/**
 * Free storage checks before recording and capturing ("内存" as the phone's storage, the SD card).
 */
public class MemoryUtil {

    /** At least the given number of megabytes are free for a recording or a screenshot. */
    public static boolean hasEnoughMemory(long megabytes) {
        return StorageUtils.hasEnoughSpace(megabytes);
    }

    /** At least the given number of megabytes are free on the external storage. */
    public static boolean isAvaiableSpace(long megabytes) {
        return StorageUtils.hasEnoughSpace(megabytes);
    }
}
