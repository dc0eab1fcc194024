/*
 * Takes one screenshot through a media projection built from the result code and intent given to
 * the constructor. capture() mirrors the real screen size, rounded down to multiples of 32, into
 * an ImageReader through a virtual display. The reader's callback runs on a private handler thread
 * and passes each frame to a 300 ms debounce timer. Once no newer frame arrives within that
 * window, the last frame is cropped, written as a JPEG-compressed file under the app photo
 * directory and reported through the Listener. The capturing flag blocks overlapping captures
 * until then.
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
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.privetix.framework.tools.directory.AppDirectory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Timer;
import java.util.TimerTask;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class ScreenShotSession {
    private final static String TAG = "ScreenShotSession";
    private static final String DISPLAY_NAME = "screenShot";
    private int mWidth;
    private int mHeight;
    private ImageReader mImageReader;
    private Context context;
    private int resultCode;
    private Intent data;
    private MediaProjectionManager mProjectionManager;
    /**
     * Static, so every instance shares one projection: capture() overwrites it and
     * stopProjection() clears it.
     */
    private static MediaProjection MEDIA_PROJECTION;
    private HandlerThread handlerThread;
    private Handler mHandler;
    private DisplayMetrics metrics;
    /**
     * Set by capture() and cleared either when no projection is obtained or when the timer task
     * has saved the image; while it is true, capture() returns at once.
     */
    private boolean capturing = false;
    /**
     * Newest acquired frame waiting to be saved; it holds one of the reader's two buffers until
     * cleanImages() closes it.
     */
    private Image lastImage;
    private Timer timer;
    private TimerTask timerTask;
    private Listener listener;

    /**
     * The handler thread is started here, so its looper exists before capture() registers
     * callbacks on it.
     */
    public ScreenShotSession(Context context, int resultCode, Intent data) {
        this.context = context;
        this.resultCode = resultCode;
        this.data = data;
        metrics = context.getResources().getDisplayMetrics();//密度等参数
        mProjectionManager = (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        handlerThread = new HandlerThread("shotThread");
        handlerThread.start();
        mHandler = new Handler(handlerThread.getLooper());
    }


    /**
     * Asks the projection manager for a fresh projection from the stored grant on each call. A
     * null result resets the flag and reports onFail; otherwise onStart fires on the calling
     * thread after the display and listener are in place.
     */
    public void capture() {
        //处于截屏中，将不响应
        if (capturing) {
            return;
        }
        //设置截屏标识
        capturing = true;
        
        //开始截屏：投影纹理
        MEDIA_PROJECTION = mProjectionManager.getMediaProjection(resultCode, data);
        //清除上一个image
        cleanImages();
        if (MEDIA_PROJECTION != null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            int density = metrics.densityDpi;
            int flags = DisplayManager.VIRTUAL_DISPLAY_FLAG_OWN_CONTENT_ONLY | DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC;
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getRealSize(size);
            // Rounds each side down to a multiple of 32; for example, a 1080 x 2340 screen gives
            // 33 * 32 = 1056 by 73 * 32 = 2336.
            mWidth = 32 * (size.x / 32);
            mHeight = 32 * (size.y / 32);
            if (mImageReader != null) {
                mImageReader.close();
            }
            //实例化ImageReader：参数1:宽;参数2:高;参数3:图片格式;参数4:最多缓存数量
            mImageReader = ImageReader.newInstance(mWidth, mHeight, PixelFormat.RGBA_8888, 2);
            //创建屏幕截屏的虚拟VirtualDisplay
            MEDIA_PROJECTION.createVirtualDisplay(DISPLAY_NAME, mWidth, mHeight, density, flags,
                    mImageReader.getSurface(), null, mHandler);
            //设置mImageReader监听：参数1:监听对象;参数2:监听线程
            mImageReader.setOnImageAvailableListener(new ImageAvailableListener(), mHandler);
            if (listener != null) {
                listener.onStart();
            }
        } else {
            if (listener != null) {
                listener.onFail("投射失败!");
            }
            capturing = false;
        }
    }

    //清除image缓存
    private void cleanImages() {
        if (lastImage != null) {
            lastImage.close();
            lastImage = null;
        }
    }

    /**
     * Runs on the handler thread and takes only the newest queued frame, dropping older ones. It
     * then stops the projection whether or not a frame was acquired, so no further frames follow.
     */
    private void onCapture(ImageReader imageReader) {
        Log.i(TAG, "截获到新的图片");
        Image image = imageReader.acquireLatestImage();
        if (image != null) {
            waitForSave(image);
        }
        MEDIA_PROJECTION.stop();
    }

    private class ImageAvailableListener implements ImageReader.OnImageAvailableListener {
        @Override
        public void onImageAvailable(ImageReader imageReader) {
            // Frames that arrive after the timer has cleared the flag are only logged and never
            // acquired.
            if (capturing) {
                onCapture(imageReader);
            } else {
                Log.i(TAG, "又收到新的图片，可是已经停止收录了");
            }
        }
    }

    /**
     * Runs on the Timer thread, so listener callbacks from here arrive on that thread. Any
     * exception during conversion or writing is reported as onFail, and the stream and bitmap are
     * released in every case.
     */
    private void doSaveImage(Image image) {
        Bitmap bitmap = null;
        FileOutputStream fos = null;
        try {
            if (image != null) {
                final Image.Plane[] planes = image.getPlanes();
                final ByteBuffer buffer = planes[0].getBuffer();
                int pixelStride = planes[0].getPixelStride();
                int rowStride = planes[0].getRowStride();
                // Buffer rows can be wider than the image. For example, rowStride 4352,
                // pixelStride 4 and width 1056 leave 4352 - 4224 = 128 padding bytes, so the first
                // bitmap is 1056 + 32 = 1088 pixels wide before cropping.
                int rowPadding = rowStride - pixelStride * mWidth;
                bitmap = Bitmap.createBitmap(mWidth + rowPadding / pixelStride, mHeight,
                        Bitmap.Config.ARGB_8888);
                // Rewinds the buffer so the copy starts at its first byte.
                bitmap.copyPixelsFromBuffer(buffer.rewind());
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, mWidth, mHeight);
                String timestamp = String.valueOf(System.currentTimeMillis());
                String picPath = AppDirectory.getPhotoPath() + File.separator + timestamp + ".png";
                fos = new FileOutputStream(picPath);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                Log.e(TAG, "captured image: " + picPath);
                if (listener != null) {
                    listener.onSuccess(picPath);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onFail("保存失败!");
            }
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
            }

            if (bitmap != null) {
                bitmap.recycle();
            }
        }
    }


    /**
     * Debounces frames: each call closes the previous pending frame, keeps the new one and
     * restarts a 300 ms single-shot task. Only when 300 ms pass with no newer frame does the task
     * save lastImage, clear capturing and close the image. The Timer is created once and reused.
     */
    private void waitForSave(Image image) {
        cleanImages();
        lastImage = image;
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        timerTask = new TimerTask() {
            @Override
            public void run() {
                Log.i(TAG, "0.3秒了，没有收到新的图片!");
                doSaveImage(lastImage);
                capturing = false;
                cleanImages();
                Log.i(TAG, "保存图片成功 ！");
            }
        };
        timer.schedule(timerTask, 300);
    }


    /**
     * Posts the stop to the handler thread, so it runs after any image callbacks already queued
     * there.
     */
    public void stopProjection() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (MEDIA_PROJECTION != null) {
                    MEDIA_PROJECTION.stop();
                }
                MEDIA_PROJECTION = null;
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * onStart and the projection failure come from capture(); onSuccess and the save failure come
     * from the timer thread.
     */
    public interface Listener {
        void onStart();

        void onFail(String msg);

        void onSuccess(String imagePath);
    }
}
