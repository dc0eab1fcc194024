package com.privetix.paidashi.presentation.activity.picker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Takes a photo with the camera app, picks one from the gallery, and crops either to a square
 * image; the result comes back through {@link #onActivityResult} to a {@link MediaPickerCallback}
 * as a file path.
 */
public class MediaPicker {

    public interface MediaPickerCallback {
        void onCaptureComplete(String path);

        void onPickComplete(String path);

        void onCropComplete(String path);
    }

    public static final int REQUEST_CAPTURE = 0x3101;
    public static final int REQUEST_PICK = 0x3102;
    public static final int REQUEST_CROP = 0x3103;

    private static final int CROP_SIZE = 300;

    private static MediaPicker instance;

    private String capturePath;
    private String cropPath;

    public static synchronized MediaPicker getInstance() {
        if (instance == null) {
            instance = new MediaPicker();
        }
        return instance;
    }

    public void capturePhoto(Activity activity) {
        File file = newImageFile(activity, "capture_");
        capturePath = file.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, toUri(activity, file, intent));
        activity.startActivityForResult(intent, REQUEST_CAPTURE);
    }

    public void pickImage(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_PICK);
    }

    public void cropImage(Activity activity, String path) {
        File output = newImageFile(activity, "crop_");
        cropPath = output.getAbsolutePath();
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(toUri(activity, new File(path), intent), "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", CROP_SIZE);
        intent.putExtra("outputY", CROP_SIZE);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", "JPEG");
        Uri outputUri = toUri(activity, output, intent);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setClipData(ClipData.newRawUri("", outputUri));
        }
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    /**
     * Hands a finished capture, pick or crop to the callback. Other request codes, cancelled
     * results and picks whose file cannot be resolved are ignored.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data, MediaPickerCallback callback) {
        if (resultCode != Activity.RESULT_OK || callback == null) {
            return;
        }
        if (requestCode == REQUEST_CAPTURE) {
            if (capturePath != null && new File(capturePath).exists()) {
                callback.onCaptureComplete(capturePath);
            }
        } else if (requestCode == REQUEST_PICK) {
            String path = data == null ? null : resolvePath(activity, data.getData());
            if (path != null) {
                callback.onPickComplete(path);
            }
        } else if (requestCode == REQUEST_CROP) {
            if (cropPath != null && new File(cropPath).exists()) {
                callback.onCropComplete(cropPath);
            }
        }
    }

    private static String resolvePath(Activity activity, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private static File newImageFile(Activity activity, String prefix) {
        File dir = activity.getExternalCacheDir();
        if (dir == null) {
            dir = activity.getCacheDir();
        }
        return new File(dir, prefix + System.currentTimeMillis() + ".jpg");
    }

    /**
     * From Android N on a file is shared through the app's "<package>.fileprovider" provider.
     */
    private static Uri toUri(Activity activity, File file, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            return FileProvider.getUriForFile(activity.getApplicationContext(),
                    activity.getApplicationInfo().packageName + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }
}
