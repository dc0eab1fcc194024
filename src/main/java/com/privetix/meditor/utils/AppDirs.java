package com.privetix.meditor.utils;

import android.content.Context;

import java.io.File;

public class AppDirs {
    /**
     * Creates "filters" under the files directory on first call, writable by the owner only and
     * world-executable. An existing folder is left as it is.
     */
    public static String getFiltersDir(Context context) {
        String path = context.getApplicationContext().getFilesDir() + "/filters";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdir();
            file.setWritable(true, true);
            file.setExecutable(true, false);
        }
        return path;
    }

    public static String getFilesDirPath(Context context) {
        return context.getApplicationContext().getFilesDir().getAbsolutePath();
    }
}
