/*
 * Orientation math and image-file helpers for the camera code. The methods round sensor readings
 * to right angles, compute the JPEG rotation for a camera, read display and EXIF rotation and cut
 * a path down to its base name. getJpegRotation reads the camera list cached in CameraHolder, and
 * decodeRotatedBitmap combines the EXIF reading with bitmap decoding.
 */
package com.privetix.paidashi.camera;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.view.OrientationEventListener;
import android.view.Surface;

import java.io.IOException;

public class CameraUtil {

    private static final String TAG = "CameraUtil";

    public static final int ROTATION_STEP = 5;

    /**
     * Rounds a device angle to 0, 90, 180 or 270 with hysteresis: the value changes only when the
     * reading is at least 50 degrees from the stored one, measured the short way round. Example:
     * with history 0, a reading of 40 keeps 0; 50 gives (95/90*90)%360 = 90; 340 is only 20 away,
     * so 0 stays.
     */
    public static int roundOrientation(int orientation, int orientationHistory) {

        boolean changeOrientation = false;

        if (orientationHistory == OrientationEventListener.ORIENTATION_UNKNOWN) {
            changeOrientation = true;
        } else {
            int dist = Math.abs(orientation - orientationHistory);
            dist = Math.min(dist, 360 - dist);
            changeOrientation = (dist >= 45 + ROTATION_STEP);
        }
        if (changeOrientation) {
            // The % 360 folds readings near the top back to 0: 320 gives 365/90*90 = 360, then 0.
            return ((orientation + 45) / 90 * 90) % 360;
        }
        return orientationHistory;
    }

    /**
     * For a back camera the sensor and device angles add; a front camera's image is mirrored, so
     * the device angle is subtracted. Example: back sensor 90 with device 90 gives 180; front
     * sensor 270 with device 90 gives (270-90+360)%360 = 180. cameraId must be a valid index into
     * the cached list.
     */
    public static int getJpegRotation(int cameraId, int orientation) {
        int rotation = 0;
        if (orientation != OrientationEventListener.ORIENTATION_UNKNOWN) {
            Camera.CameraInfo info = CameraHolder.getInstance().getCameraInfos()[cameraId];
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                rotation = (info.orientation - orientation + 360) % 360;
            } else {
                rotation = (info.orientation + orientation) % 360;
            }
        }
        return rotation;
    }

    /**
     * Returns the text between the last slash and the last dot. Example: "/a/IMG_1.jpg" gives
     * "IMG_1"; with no dot the name runs to the end; "/a.b/c", whose dot lies before the slash,
     * gives "".
     */
    public static String getBaseName(String path) {
        String result = "";
        int begin = path.lastIndexOf("/") + 1;
        int end = path.lastIndexOf(".");
        if (end == -1)
            end = path.length();
        if (begin < end)
            result = path.substring(begin, end);
        return result;
    }

    public static int getDisplayRotation(Activity activity) {
        int rotation = activity.getWindowManager()
                .getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_0:
                return 0;
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
        }
        // Any value other than the four Surface constants is treated as 0.
        return 0;
    }

    public static int getExifRotation(String path, int defaultRotation) {
        ExifInterface ef;
        try {
            ef = new ExifInterface(path);
        } catch (IOException ex) {
            return defaultRotation;
        }
        // The tag is compared as text against the ExifInterface constants; a missing tag means 0,
        // and any other value, such as a mirrored orientation, falls back to defaultRotation.
        String orientString = ef.getAttribute(ExifInterface.TAG_ORIENTATION);
        int degree = 0;
        if (orientString == null) {
            degree = 0;
        } else if (orientString.equals("" + ExifInterface.ORIENTATION_NORMAL)) {
            degree = 0;
        } else if (orientString
                .equals("" + ExifInterface.ORIENTATION_ROTATE_180)) {
            degree = 180;
        } else if (orientString
                .equals("" + ExifInterface.ORIENTATION_ROTATE_90)) {
            degree = 90;
        } else if (orientString
                .equals("" + ExifInterface.ORIENTATION_ROTATE_270)) {
            degree = 270;
        } else {//other
            degree = defaultRotation;
        }
        return degree;
    }

    public static Bitmap decodeRotatedBitmap(String path, BitmapFactory.Options options) {
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // With a default of 0, an unreadable EXIF block leaves the bitmap unrotated.
        int degree = getExifRotation(path, 0);
        if (degree != 0) {
            Matrix matrix = new Matrix();
            // Rotates by the EXIF degree; true asks for filtered scaling.
            matrix.postRotate(degree);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                    bitmap.getHeight(), matrix, true);
        }
        return bitmap;
    }


}
