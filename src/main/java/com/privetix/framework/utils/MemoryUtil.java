package com.privetix.framework.utils;

/**
 * Free heap and free storage checks before recording.
 */
public class MemoryUtil {

    /** At least the given number of megabytes can still be allocated on the Java heap. */
    public static boolean hasEnoughMemory(long megabytes) {
        Runtime runtime = Runtime.getRuntime();
        long free = runtime.maxMemory() - (runtime.totalMemory() - runtime.freeMemory());
        return free >= megabytes * 1024L * 1024L;
    }

    /** At least the given number of megabytes are free on the external storage. */
    public static boolean isAvaiableSpace(long megabytes) {
        return StorageUtils.hasEnoughSpace(megabytes);
    }
}
