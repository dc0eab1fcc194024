/*
 * Takes one screenshot of the whole display through a MediaProjection, on a dedicated handler
 * thread. start mirrors the screen into an ImageReader through a virtual display. Each frame that
 * arrives while isCapturing is set replaces the kept frame and re-arms a 300 ms timer; when the
 * timer fires, CaptureTimeoutTask writes that frame as a PNG and ends the capture. The projection
 * is a static field shared with StopProjectionTask, which stop posts to the handler thread.
 */
package com.privetix.paidashicore.recorder.lollipop;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.privetix.framework.tools.storage.AppDirs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Takes a single screenshot through MediaProjection and saves it to the photo directory.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class ScreenShotCapturer {
    private static final String TAG = "ScreenShotSession";
    private static final String VIRTUAL_DISPLAY_NAME = "screenShot";
    private Context context;
    private DisplayMetrics displayMetrics;
    /**
     * Static, so every capturer and StopProjectionTask share one projection; each start overwrites
     * it.
     */
    static MediaProjection projection;
    private MediaProjectionManager projectionManager;

    private ImageReader imageReader;
    private Handler handler;
    /**
     * Set by start and cleared by the timeout task or by a failed projection request; while it is
     * false, arriving frames are dropped.
     */
    boolean isCapturing = false;
    private HandlerThread handlerThread;

    private int resultCode;
    private Intent resultData;

    private int width;
    private int height;

    Image latestImage;
    private Timer timer;
    private TimerTask timeoutTask;

    private ScreenShotListener listener;

    public ScreenShotCapturer(Context context, int resultCode, Intent data) {
        this.context = context;
        this.resultCode = resultCode;
        this.resultData = data;
        displayMetrics = context.getResources().getDisplayMetrics();
        projectionManager = (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);

        // Image callbacks, projection callbacks and stop requests all run on this thread's looper.
        handlerThread = new HandlerThread("shotThread");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());

    }

    public void start() {
        if (isCapturing) {
            return;
        }
        isCapturing = true;
        projection = projectionManager.getMediaProjection(resultCode, resultData);
        // Closes any frame left from an earlier run so it cannot be saved as part of this one.
        releaseLatestImage();

        if (projection != null) {
            int densityDpi = context.getResources().getDisplayMetrics().densityDpi;

            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            Point size = new Point();

            display.getRealSize(size);
            // round the capture size down to a multiple of 32
            width = size.x / 32 * 32;
            // Example: a 1080 x 2340 screen gives 1056 x 2336, since 1080 / 32 = 33 and 2340 / 32
            // = 73 in integer division.
            height = size.y / 32 * 32;

            // Frees the reader of a previous run before replacing it.
            if (imageReader != null) {
                imageReader.close();
            }
            // RGBA_8888 gives four bytes per pixel in a single plane, which saveImage reads as
            // plane 0. The reader holds at most two frames at once.
            imageReader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 2);
            // Android 14 and later refuse a virtual display to a projection without a callback.
            projection.registerCallback(new MediaProjection.Callback() { }, handler);
            projection.createVirtualDisplay(VIRTUAL_DISPLAY_NAME, width, height,
                    densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_OWN_CONTENT_ONLY | DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC, imageReader.getSurface(), null, handler);
            imageReader.setOnImageAvailableListener(new ImageAvailableListener(), handler);

            if (listener != null) {
                listener.onStart();
            }

        } else {
            isCapturing = false;
            if (listener != null) {
                listener.onError("投射失败!");
            }

        }

    }

    final void releaseLatestImage() {
        if (null != latestImage) {
            latestImage.close();
            latestImage = null;
        }
    }


    private class ImageAvailableListener implements ImageReader.OnImageAvailableListener {
        @Override
        public void onImageAvailable(ImageReader imageReader) {
            if (isCapturing) {
                processLatestImage(imageReader);
            } else {
                RecordLogger.logDebug(TAG, "next new image arrive，but recorder stopped");
            }

        }
    }

    /**
     * Takes the newest queued frame, since acquireLatestImage discards older ones, and hands it to
     * scheduleSave. It then stops the projection on every callback.
     */
    private void processLatestImage(ImageReader imageReader) {
        RecordLogger.logDebug(TAG, "capture new image");
        Image image = imageReader.acquireLatestImage();
        if (null != image) {
            scheduleSave(image);
        }
        projection.stop();
    }

    /**
     * Runs on the Timer thread. It does not close the image; the timeout task does that
     * afterwards.
     */
    void saveImage(Image image) {
        Bitmap bitmap = null;
        if (image != null) {
            FileOutputStream fos = null;
            try {
                final Image.Plane[] planes = image.getPlanes();
                final ByteBuffer buffer = planes[0].getBuffer();
                final int pixelStride = planes[0].getPixelStride();
                final int rowStride = planes[0].getRowStride();
                // Rows can be wider than the image. For example, width 1056 with pixelStride 4 and
                // rowStride 4288 leaves 64 padding bytes, so the bitmap is made 1056 + 16 = 1072
                // pixels wide to take the raw rows, then cropped back to 1056.
                final int rowPadding = rowStride - pixelStride * width;
                bitmap = Bitmap.createBitmap(width + rowPadding / pixelStride, height, Bitmap.Config.ARGB_8888);
                // Rewinds so the copy starts at the first byte, whatever the buffer's position
                // was.
                bitmap.copyPixelsFromBuffer(buffer.rewind());
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height);

                String fileName = String.valueOf(System.currentTimeMillis());
                String picPath = AppDirs.getPhotoDir() + File.separator + fileName + ".png";
                fos = new FileOutputStream(picPath);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                RecordLogger.logDebug(TAG, "captured image: " + picPath);
                if (listener != null) {
                    listener.onImageSaved(picPath);
                }


            } catch (Exception e) {
                e.printStackTrace();
                if (listener != null) {
                    listener.onError(e.toString());
                }

            } finally {
                try {
                    if (fos != null) {
                        fos.close();
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (bitmap != null) {
                    bitmap.recycle();
                }
            }

        }


    }


    /**
     * Each new frame replaces the kept one and restarts the 300 ms countdown, so the save happens
     * only after frames stop arriving for that long.
     */
    private void scheduleSave(Image image) {
        // Destroy previous scheduled image (if exists) and schedule the new one
        releaseLatestImage();
        latestImage = image;

        if (timer == null) {
            timer = new Timer();
        }

        if (timeoutTask != null) {
            timeoutTask.cancel();
            timeoutTask = null;
        }
        // save the kept image if no newer one arrives within 0.3 s
        timeoutTask = new CaptureTimeoutTask(this);
        timer.schedule(timeoutTask, 300L);
    }

    /**
     * Returns at once; the projection is stopped and cleared later, on the handler thread.
     */
    public void stop() {
        handler.post(new StopProjectionTask(this));
    }

    public void setListener(ScreenShotListener listener) {
        this.listener = listener;
    }

    /**
     * onStart and projection errors arrive on the thread that called start; onImageSaved and save
     * errors arrive on the Timer thread.
     */
    public interface ScreenShotListener {
        void onStart();

        void onImageSaved(String picPath);

        void onError(String msg);
    }


}
