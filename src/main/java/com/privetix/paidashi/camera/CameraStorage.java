/*
 * Writes JPEG bytes to external storage, records them in the MediaStore images table and reports
 * free space in the app's picture folder. Two save paths exist. addImage writes the file and
 * inserts a full row in one call. newImage inserts a placeholder row holding only the date and
 * path, and updateImage later writes the file and fills the remaining columns for that row.
 * Failures are logged and turned into a null Uri or false rather than thrown.
 */
package com.privetix.paidashi.camera;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.location.Location;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.ImageColumns;
import android.provider.MediaStore.Images.Media;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;

public class CameraStorage {

    private static final String TAG = "CameraStorage";
    /**
     * The status codes are negative so callers can tell them apart from a real free-space count,
     * which is zero or more.
     */
    public static final long STATUS_CHECKING = -2L;
    public static final long STATUS_UNKNOWN = -1L;
    public static final long STATUS_ERROR = -3L;

    public static final long LOW_STORAGE_THRESHOLD = 50000000;
    public static final String DIRECTORY =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
    public static final String BUCKET_PATH = DIRECTORY + "/MyCameraApp";
    /**
     * Built from String.hashCode of the lower-cased bucket path, written in decimal, so it stays
     * the same for a given path.
     */
    public static final String BUCKET_ID =
            String.valueOf(BUCKET_PATH.toLowerCase().hashCode());

    public static Uri addImage(ContentResolver resolver, String path,
                               long date, Location location, int orientation,
                               byte[] jpeg, int width, int height) {
        String title = CameraUtil.getBaseName(path);
        Uri uri = null;
        FileOutputStream out = null;
        try {
            // If the stream cannot be opened, out stays null; the close in finally then throws,
            // that is swallowed, and null is returned with no row inserted.
            out = new FileOutputStream(path);
            out.write(jpeg);
        } catch (Exception e) {
            Log.e(TAG, "Failed to write image", e);
            return uri;
        } finally {
            try {
                out.close();
            } catch (Exception e) {
            }
        }
        ContentValues values = new ContentValues(9);
        values.put(ImageColumns.TITLE, title);
        values.put(ImageColumns.DISPLAY_NAME, title + ".jpg");
        values.put(ImageColumns.DATE_TAKEN, date);
        values.put(ImageColumns.MIME_TYPE, "image/jpeg");
        values.put(ImageColumns.ORIENTATION, orientation);
        values.put(ImageColumns.DATA, path);
        values.put(ImageColumns.SIZE, jpeg.length);
        // Latitude and longitude are stored only when a location is given.
        if (location != null) {
            values.put(ImageColumns.LATITUDE, location.getLatitude());
            values.put(ImageColumns.LONGITUDE, location.getLongitude());
        }
        try {
            // Any Throwable from the insert is caught, so the method returns null instead of
            // throwing.
            uri = resolver.insert(Media.EXTERNAL_CONTENT_URI, values);
        } catch (Throwable th) {
            Log.e(TAG, "Failed to write MediaStore" + th);
        }
        return uri;
    }

    public static Uri newImage(ContentResolver resolver, String path,
                               long date, int width, int height) {
        // Only the date and path are set; updateImage fills in title, MIME type, size and
        // orientation once the bytes are written. Width and height are not stored.
        ContentValues values = new ContentValues(4);
        values.put(ImageColumns.DATE_TAKEN, date);
        values.put(MediaStore.MediaColumns.DATA, path);
        Uri uri = null;
        try {
            uri = resolver.insert(Media.EXTERNAL_CONTENT_URI, values);
        } catch (Throwable th) {
            Log.e(TAG, "Failed to new image" + th);
        }
        return uri;
    }

    public static boolean updateImage(ContentResolver resolver, Uri uri, String path,
                                      Location loc, int orientation, byte[] jpeg,
                                      int width, int height) {
        boolean isSuccess = false;
        String title = CameraUtil.getBaseName(path);
        // Example: path "/p/IMG_1.jpg" gives title "IMG_1" and temporary file "/p/IMG_1.jpg.tmp";
        // writing there and then renaming keeps a half-written JPEG out of the final path.
        String tmpPath = path + ".tmp";
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(tmpPath);
            out.write(jpeg);
            out.close();
            File f = new File(tmpPath);
            if (!f.renameTo(new File(path))) {
                Log.e(TAG, "Failed to rename image to " + path);
                return isSuccess;
            }
        } catch (Exception e) {
            Log.e(TAG, "Failed to write image", e);
            return isSuccess;
        } finally {
            // After a successful write the stream is already closed, and closing it again has no
            // effect; a null stream from a failed open throws here and is ignored.
            try {
                out.close();
            } catch (Exception e) {
            }
        }
        ContentValues values = new ContentValues(9);
        values.put(ImageColumns.TITLE, title);
        values.put(ImageColumns.DISPLAY_NAME, title + ".jpg");
        values.put(ImageColumns.MIME_TYPE, "image/jpeg");
        values.put(ImageColumns.ORIENTATION, orientation);
        values.put(ImageColumns.SIZE, jpeg.length);

        if (loc != null) {
            values.put(ImageColumns.LATITUDE, loc.getLatitude());
            values.put(ImageColumns.LONGITUDE, loc.getLongitude());
        }
        try {
            // The row is matched by uri alone, with no selection; any throw leaves the result
            // false.
            resolver.update(uri, values, null, null);
            isSuccess = true;
        } catch (Throwable th) {
            Log.e(TAG, "Failed to update image" + th);
        }
        return isSuccess;
    }

    public static void deleteImage(ContentResolver resolver, Uri uri) {
        try {
            resolver.delete(uri, null, null);
        } catch (Throwable e) {
            Log.e(TAG, "Failed to delete image: " + uri);
        }
    }

    public static String jpegPath(String title) {
        // Example: title "IMG_1" gives BUCKET_PATH + "/IMG_1.jpg".
        return BUCKET_PATH + '/' + title + ".jpg";
    }

    public static long getAvailableSpace() {
        long availableSpace = STATUS_UNKNOWN;
        String state = Environment.getExternalStorageState();
        Log.d(TAG, "External storage state=" + state);
        // STATUS_CHECKING is returned while the card is being checked; any state other than
        // mounted gives STATUS_UNKNOWN.
        if (Environment.MEDIA_CHECKING.equals(state)) {
            return STATUS_CHECKING;
        }
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            return availableSpace;
        }
        File dir = new File(BUCKET_PATH);
        // Creates the bucket folder if needed so the check below can pass on first use; the
        // isDirectory test covers a failed create.
        dir.mkdirs();
        if (!dir.isDirectory() || !dir.canWrite()) {
            return availableSpace;
        }
        try {
            StatFs stat = new StatFs(BUCKET_PATH);
            // The block size is cast to long before multiplying so the product cannot overflow
            // int: 1,000,000 blocks of 4096 bytes is 4,096,000,000, above Integer.MAX_VALUE.
            availableSpace = stat.getAvailableBlocks() * (long) stat.getBlockSize();
        } catch (Exception e) {
            Log.i(TAG, "Fail to access external storage", e);
            availableSpace = STATUS_ERROR;
        }
        return availableSpace;
    }

    public static void ensureDirectory() {
        // This "100ANDRO" folder sits directly under the public pictures directory and differs
        // from BUCKET_PATH; a failed create is only logged.
        File path = new File(DIRECTORY, "100ANDRO");
        if (!path.exists()) {
            if (!path.mkdirs()) {
                Log.e(TAG, "Failed to create " + path.getPath());
            }
        }
    }
}
