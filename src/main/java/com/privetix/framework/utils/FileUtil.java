package com.privetix.framework.utils;

import java.io.File;

/**
 * FileUtils under the names part of the app calls.
 */
public class FileUtil extends FileUtils {

    public static boolean deleteDir(File dir) {
        return delete(dir);
    }

    /**
     * Makes the folders of path: path itself when isDirectory, else its parent.
     */
    public static boolean makePath(String path, boolean isDirectory) {
        if (path == null) {
            return false;
        }
        File dir = isDirectory ? new File(path) : new File(path).getAbsoluteFile().getParentFile();
        return dir == null || dir.isDirectory() || dir.mkdirs();
    }

    public static String readTextFromFile(String path) {
        return readFile(path);
    }

    public static boolean writeTextToFile(String path, String text) {
        return writeFile(path, text);
    }

    public static boolean saveFile(byte[] data, File file) {
        return writeBytes(data, file);
    }

    public static boolean saveThumbByVideoFile(String videoPath, String thumbPath) {
        return createThumbnail(videoPath, thumbPath);
    }
}
