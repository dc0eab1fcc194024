package com.privetix.framework.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers used across the app. None of them throws: a failure is logged and reported by
 * the return value (false, or null for reads).
 */
public class FileUtils {

    private static final String TAG = "FileUtils";

    protected FileUtils() {
    }

    public static boolean exists(String path) {
        return path != null && path.length() > 0 && new File(path).exists();
    }

    public static boolean isFileExist(String path) {
        return exists(path);
    }

    public static boolean isFileExists(String path) {
        return exists(path);
    }

    /**
     * True when the file is missing or was last modified more than maxAgeMs ago.
     */
    public static boolean isOutdated(String path, long maxAgeMs) {
        if (!exists(path)) {
            return true;
        }
        return System.currentTimeMillis() - new File(path).lastModified() > maxAgeMs;
    }

    /**
     * Deletes a file, or a folder with everything in it. A missing file counts as deleted.
     */
    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
        return file.delete();
    }

    public static boolean deleteFile(File file) {
        return delete(file);
    }

    /**
     * Deletes path; a folder is emptied first when recursive is true, else only an empty one goes.
     */
    public static boolean deleteFile(String path, boolean recursive) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        if (recursive) {
            return delete(file);
        }
        return !file.exists() || file.delete();
    }

    public static boolean copyFile(String from, String to) {
        if (from == null || to == null) {
            return false;
        }
        return copyFile(new File(from), new File(to));
    }

    /**
     * Copies the bytes of from into to, making to's folder when needed.
     */
    public static boolean copyFile(File from, File to) {
        if (from == null || to == null || !from.isFile()) {
            return false;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(from);
            return writeStream(in, to);
        } catch (IOException e) {
            Log.w(TAG, "copy " + from + " -> " + to + " failed", e);
            return false;
        } finally {
            close(in);
        }
    }

    public static boolean copy(File from, File to) {
        return copyFile(from, to);
    }

    public static boolean writeBytes(byte[] data, File file) {
        if (data == null || file == null) {
            return false;
        }
        makeParent(file);
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(data);
            out.flush();
            return true;
        } catch (IOException e) {
            Log.w(TAG, "write " + file + " failed", e);
            return false;
        } finally {
            close(out);
        }
    }

    public static boolean writeFile(String path, String content) {
        if (path == null || content == null) {
            return false;
        }
        try {
            return writeBytes(content.getBytes("UTF-8"), new File(path));
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The whole file as UTF-8 text, or null when it can't be read.
     */
    public static String readFile(String path) {
        if (!exists(path)) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            return new String(readStream(in), "UTF-8");
        } catch (IOException e) {
            Log.w(TAG, "read " + path + " failed", e);
            return null;
        } finally {
            close(in);
        }
    }

    /**
     * Creates the file (and its folders) when missing and sets its modification time to now.
     */
    public static boolean touch(String path) {
        return touch(path, true);
    }

    /**
     * As touch(String); makeParents false leaves a missing folder alone and fails.
     */
    public static boolean touch(String path, boolean makeParents) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        try {
            if (makeParents) {
                makeParent(file);
            }
            if (!file.exists() && !file.createNewFile()) {
                return false;
            }
            return file.setLastModified(System.currentTimeMillis());
        } catch (IOException e) {
            Log.w(TAG, "touch " + path + " failed", e);
            return false;
        }
    }

    public static boolean saveBitmap(Bitmap bitmap, File file, Bitmap.CompressFormat format) {
        if (bitmap == null || file == null) {
            return false;
        }
        makeParent(file);
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            return bitmap.compress(format, 90, out);
        } catch (IOException e) {
            Log.w(TAG, "save bitmap " + file + " failed", e);
            return false;
        } finally {
            close(out);
        }
    }

    /**
     * Writes a JPEG frame of the video at videoPath to thumbPath.
     */
    public static boolean createThumbnail(String videoPath, String thumbPath) {
        if (videoPath == null || thumbPath == null) {
            return false;
        }
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
        if (bitmap == null) {
            return false;
        }
        boolean saved = saveBitmap(bitmap, new File(thumbPath), Bitmap.CompressFormat.JPEG);
        bitmap.recycle();
        return saved;
    }

    /**
     * Copies a raw resource into the app's files folder under the resource's entry name and
     * returns that path (null on failure).
     */
    public static String copyRawFile(Context context, int rawId) {
        File target = new File(context.getFilesDir(), context.getResources().getResourceEntryName(rawId));
        InputStream in = null;
        try {
            in = context.getResources().openRawResource(rawId);
            return writeStream(in, target) ? target.getAbsolutePath() : null;
        } catch (Exception e) {
            Log.w(TAG, "copy raw " + rawId + " failed", e);
            return null;
        } finally {
            close(in);
        }
    }

    public static String readRawText(Context context, int rawId) {
        InputStream in = null;
        try {
            in = context.getResources().openRawResource(rawId);
            return new String(readStream(in), "UTF-8");
        } catch (Exception e) {
            Log.w(TAG, "read raw " + rawId + " failed", e);
            return null;
        } finally {
            close(in);
        }
    }

    public static JSONObject readRawJson(Context context, int rawId) {
        String text = readRawText(context, rawId);
        if (text == null) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            Log.w(TAG, "raw " + rawId + " is no JSON object", e);
            return null;
        }
    }

    public static JSONObject readRawJsonObject(Context context, int rawId) {
        return readRawJson(context, rawId);
    }

    public static JSONArray readJsonArray(Context context, int rawId) {
        String text = readRawText(context, rawId);
        if (text == null) {
            return null;
        }
        try {
            return new JSONArray(text);
        } catch (JSONException e) {
            Log.w(TAG, "raw " + rawId + " is no JSON array", e);
            return null;
        }
    }

    static boolean writeStream(InputStream in, File to) throws IOException {
        makeParent(to);
        OutputStream out = new FileOutputStream(to);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            out.flush();
            return true;
        } finally {
            close(out);
        }
    }

    static byte[] readStream(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static void makeParent(File file) {
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
    }

    static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
