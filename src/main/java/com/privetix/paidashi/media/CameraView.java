/*
 * Shows a camera preview on a SurfaceView and passes each preview frame through native conversion,
 * flip and decode calls from libeu.so. When the surface changes, configurePreview reads the
 * preview size and allocates one reusable preview buffer, a four-byte-per-pixel buffer and the
 * bitmaps. The preview then starts unless the shared PreviewState flag says it already runs. Each
 * frame is drawn from alternating bitmaps when a colour mode is set, copied once into a buffer
 * given through setOutputBuffer, and only then returned to the camera. stopCapture uses the
 * previewing flag and lock to wait briefly until the callback has noticed.
 */
package com.privetix.paidashi.media;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.privetix.paidashi.camera.FocusIndicator;
import com.privetix.paidashi.camera.MaxSizeListener;
import com.privetix.paidashi.camera.PreviewState;

import java.io.IOException;
import java.util.List;

public class CameraView extends SurfaceView implements
        Camera.PreviewCallback, SurfaceHolder.Callback, MaxSizeListener {
    public static final class FlipMode {
        public static int FLIP = 1; // mirror the frame
        public static int NONE = 2; // keep the frame as captured
    }

    static {
        // load libeu.so.
        System.load(MediaEnvironment.getPlatformInfo().getLibraryDir()
                + "/libeu.so");
    }

    private final String logTag = "CameraView";

    private Context context;
    private int colorMode = 0;
    /**
     * Slot of frameBitmaps that the next frame is decoded into; the other slot, 1 - bitmapIndex,
     * holds the newest finished frame that draw and drawFrame show.
     */
    private int bitmapIndex;
    /**
     * True from a started tapToFocus until the autofocus callback; it blocks a second focus run
     * and keeps the focus overlay drawn.
     */
    private boolean isFocusing = false;

    private FrameListener frameListener;

    public static interface FrameListener {
        void onFrame(byte[] frame);
    }

    private int flipMode = FlipMode.NONE;
    private byte[] previewBuffer;
    /**
     * One-shot target set by setOutputBuffer and cleared after the listener gets it, so each
     * wanted frame needs a new call; it must hold at least previewWidth * previewHeight * 4 bytes.
     */
    private byte[] outputBuffer;
    private byte[] rgbBuffer;
    private Bitmap frameBitmap;
    private Bitmap[] frameBitmaps;
    private int previewWidth;
    private int previewHeight;
    /**
     * Cleared by stopCapture and releaseResources; while it is false, onPreviewFrame drops frames
     * and stops returning the buffer.
     */
    private boolean previewing = false;
    /**
     * Target of every bitmap draw; it stays empty until onMaxSize sets it, so decoded frames draw
     * nothing before then.
     */
    private Rect destRect;
    private int maxWidth;
    private int maxHeight;

    private boolean surfaceReady = false;
    private boolean previewReady = false;

    private SurfaceHolder holder;
    private Camera camera;
    private AutoFocusHandler autoFocusHandler;
    private FocusIndicator overlay;
    private Handler handler;
    public native boolean init(String packageName);

    protected void refresh() {
        this.invalidate();
    }

    public native void colorConvert(byte[] rgb, byte[] rgbPreview, int width,
                                    int height, int format);

    public native void decode(Bitmap bitmapOut, byte[] data);

    public native void decode2(Bitmap bitmapOut, byte[] data);

    public native void flipImage(byte[] data, int width, int height, int format);

    public native void flipImage2(byte[] src, byte[] dest, int width,
                                  int height, int format);

    public CameraView(Context context, Camera camera) {
        super(context);

        this.context = context;
        holder = getHolder();
        holder.addCallback(this);
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        setWillNotDraw(false);
        handler = new Handler();
        refreshTask = new RefreshTask(this);

        init(MediaEnvironment.getPackageName2());
        this.camera = camera;
        this.camera.getParameters();
        overlay = new FocusIndicator(context);
        autoFocusHandler = new AutoFocusHandler();

        destRect = new Rect();
        lock = new Object();
    }

    private Runnable refreshTask;

    /**
     * Each size change reruns configurePreview, which keeps buffers already allocated, and starts
     * the preview only if PreviewState says it is not running.
     */
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
        Log.d(logTag, "call surfaceChanged event");
        startPreviewIfReady();
    }

    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
    }

    /**
     * Stops the preview and frees the bitmaps; the next surfaceChanged recreates them.
     */
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.d(logTag, "call surfaceDestroyed event");
        surfaceReady = false;
        releaseResources();
    }

    @Override
    public void onMaxSize(int maxWidth, int maxHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.destRect.set(0, 0, maxWidth, this.maxHeight);
        Log.d(logTag, "set maxWidth: " + this.maxWidth + " maxHeight:"
                + this.maxHeight);
    }

    /**
     * Reports the size from onMaxSize once both values are positive; until then the parent's
     * measurement stands.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if ((this.maxWidth > 0) && (this.maxHeight > 0)){
            this.setMeasuredDimension(this.maxWidth, this.maxHeight);
        }
    }

    /**
     * In renderMode 2 with a colour mode set, paints the newest decoded bitmap scaled into
     * destRect instead of the surface's own content; the focus overlay goes on top in either case.
     */
    @Override
    public void draw(Canvas canvas) {
        if (colorMode != 0 && renderMode == 2 && frameBitmaps != null) {
            int cb = 1 - bitmapIndex;
            canvas.drawBitmap(frameBitmaps[cb], null, destRect, null);
        } else {
            super.draw(canvas);
        }
        if (isFocusing) {
            overlay.draw(canvas);
        }
    }

    private int renderMode = 2;

    public void onPreviewFrame(byte[] yuvSrc, Camera cam) {
        // After stopCapture clears previewing, the next frame wakes its wait and is dropped
        // without returning the buffer, so the camera stops delivering frames until startCapture
        // adds the buffer back.
        if (!previewing) {
            synchronized (lock) {
                lock.notify();
            }
            return;
        }

        // Every frame is converted into rgbBuffer, in every colour mode: the in-app modes (1 to 50)
        // draw it too.
        colorConvert(yuvSrc, rgbBuffer, previewWidth, previewHeight, 2);

        if (flipMode == FlipMode.FLIP)
            flipImage(rgbBuffer, previewWidth, previewHeight, 1);
        processFrame(rgbBuffer);

        // The single buffer goes back only after conversion and listener delivery, so the camera
        // cannot overwrite it mid-frame; frames that arrive meanwhile find no buffer and are
        // dropped.
        if (camera != null) {
            camera.addCallbackBuffer(previewBuffer);
        }
    }

    private Object lock;

    /**
     * Waits up to 200 ms for onPreviewFrame to see previewing cleared and notify, and the wait
     * simply times out if no frame arrives. It then detaches the callback and resets colorMode to
     * 0, so draw falls back to the surface's own content.
     */
    public void stopCapture() {
        previewing = false;
        synchronized (lock) {
            try {
                lock.wait(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        if (camera != null) {
            camera.setPreviewCallbackWithBuffer(null);
        }
        colorMode = 0;
        this.invalidate();
    }

    /**
     * Hands the buffer back and re-registers the callback; before configurePreview has allocated
     * previewBuffer, only the flag is set.
     */
    public void startCapture() {
        previewing = true;
        if (camera != null && previewBuffer != null) {
            camera.addCallbackBuffer(previewBuffer);
            camera.setPreviewCallbackWithBuffer(this);
        }
    }

    /**
     * In renderMode 1, each frame is decoded and painted at once through drawFrame. In renderMode
     * 2, it is decoded and redrawn only when a colour mode is set; otherwise a redraw is requested
     * only while the focus overlay shows.
     */
    private void processFrame(byte[] rgbSrc) {
        if (frameBitmaps != null) {
            if (renderMode == 1) {
                decode2(frameBitmaps[bitmapIndex], rgbSrc);
                // Flipping after decoding makes 1 - bitmapIndex the bitmap just filled: decode
                // into slot 0, the index becomes 1, and slot 0 is drawn.
                bitmapIndex = 1 - bitmapIndex;
                drawFrame();
            } else {
                if (colorMode != 0) {
                    decode2(frameBitmaps[bitmapIndex], rgbSrc);
                    bitmapIndex = 1 - bitmapIndex;
                    this.invalidate();
                } else {
                    if (isFocusing) {
                        this.invalidate();
                    }
                }
            }
        }

        // The listener receives outputBuffer itself and the field is cleared afterward, so at most
        // one frame lands in each buffer passed to setOutputBuffer.
        if (frameListener != null && outputBuffer != null) {
            if (flipMode == FlipMode.FLIP) {
                flipImage2(rgbSrc, outputBuffer, previewWidth, previewHeight, 0);
            } else {
                System.arraycopy(rgbSrc, 0, outputBuffer, 0, rgbSrc.length);
            }
            frameListener.onFrame(outputBuffer);
            outputBuffer = null;
        }
    }

    /**
     * Clears the surface and paints the newest bitmap straight onto it through lockCanvas for
     * renderMode 1; it returns early when frameBitmap is null or no canvas is available.
     */
    private void drawFrame() {
        if (frameBitmap == null) {
            return;
        }
        SurfaceHolder surfaceHolder = this.getHolder();
        Canvas canvas = surfaceHolder.lockCanvas();
        if (canvas != null) {
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            int cb = 1 - bitmapIndex;
            canvas.drawBitmap(frameBitmaps[cb], null, destRect, null);
            if (isFocusing) {
                overlay.draw(canvas);
            }
            getHolder().unlockCanvasAndPost(canvas);
        }
    }

    /**
     * Starts an autofocus run only when the camera, preview and surface are ready, auto focus is
     * supported, the current mode is auto or macro, and no run is in progress. It returns true
     * only then and moves the overlay to the tap point.
     */
    public boolean tapToFocus(int pX, int pY) {
        if (camera == null || !previewReady || !surfaceReady) {
            return false;
        }
        List<String> supportedFocusModes;
        try {
            supportedFocusModes = camera.getParameters()
                    .getSupportedFocusModes();
        } catch (Exception exception) {
            return false;
        }

        if (supportedFocusModes != null) {
            if (supportedFocusModes
                    .contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                String focusMode = camera.getParameters().getFocusMode();
                if (focusMode != null
                        && (focusMode.equals(Camera.Parameters.FOCUS_MODE_AUTO) ||
                        focusMode.equals(Camera.Parameters.FOCUS_MODE_MACRO))) {

                    if (!isFocusing) {
                        try {
                            Log.v(logTag, "autoFocus");
                            camera.autoFocus(autoFocusHandler);
                        } catch (Exception e) {
                            Log.v(logTag, "autoFocus=faile");
                            return false;
                        }
                        overlay.reset(pX, pY);
                        isFocusing = true;
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Ends the focus run so the overlay stops drawing; in colour mode 0 and in modes 51 and up it
     * also requests a redraw.
     */
    public class AutoFocusHandler implements Camera.AutoFocusCallback {
        public void onAutoFocus(boolean success, Camera camera) {
            if (colorMode == 0 || colorMode >= 51) {
                CameraView.this.invalidate();
            }

            isFocusing = false;

            return;
        }
    }

    public void setOutputBuffer(byte[] buffer) {
        outputBuffer = buffer;
    }

    public void setFrameListener(FrameListener listener) {
        frameListener = listener;
    }

    /**
     * Has no effect without a camera. Modes under 51, 0 included, reset the camera's colour effect
     * to none, and any nonzero mode is drawn from the decoded bitmaps; modes 51 and up go to
     * applyColorEffect, and setParameters failures are ignored.
     */
    public void setColorMode(int mode) {
        if (camera != null) {
            colorMode = mode;
            if (mode < 51) {
                Camera.Parameters cameraParams = camera.getParameters();
                cameraParams.setColorEffect(Camera.Parameters.EFFECT_NONE);
                try {
                    camera.setParameters(cameraParams);
                } catch (Exception e) {

                }
            } else {
                applyColorEffect(mode);
            }
            this.invalidate();
        }
    }

    /**
     * Acts only when the camera lists the negative effect; mode 51 selects it, while other modes
     * resend the parameters unchanged, so any effect already set stays.
     */
    private void applyColorEffect(int colorMode) {
        Camera.Parameters cameraParams = camera.getParameters();
        List<String> effects = cameraParams.getSupportedColorEffects();
        if (effects != null && effects.contains(Camera.Parameters.EFFECT_NEGATIVE)) {
            switch (colorMode) {
                case 51:
                    cameraParams.setColorEffect(Camera.Parameters.EFFECT_NEGATIVE);
                    break;
                default:
                    break;
            }
            try {
                camera.setParameters(cameraParams);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Passing null detaches the preview callback and display from the current camera before
     * dropping it; a new camera is only stored and gets configured on the next surfaceChanged.
     */
    public void setCamera(Camera camera) {
        Log.v("CameraView.setCamera", "=" + String.valueOf(camera != null));
        if (camera == null && this.camera != null) {
            this.camera.setPreviewCallbackWithBuffer(null);
            try {
                this.camera.setPreviewDisplay(null);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        this.camera = camera;
    }

    /**
     * Buffers are allocated only while null, so they keep the size of the first preview seen here.
     * For a 640x480 preview in a 12-bit format, previewBuffer gets 307200 * 12 / 8 = 460800 bytes
     * and rgbBuffer gets 1228800.
     */
    private boolean configurePreview() {
        if (camera == null) {
            return false;
        }
        Log.d(logTag, "initCameraParameters...");

        Camera.Parameters cameraParams;
        try {
            cameraParams = camera.getParameters();
        } catch (Exception exception) {
            return false;
        }
        if (cameraParams.getPreviewSize() == null) {
            return false;
        }
        previewWidth = cameraParams.getPreviewSize().width;
        previewHeight = cameraParams.getPreviewSize().height;

        int pixels = previewWidth * previewHeight;
        int bpp = ImageFormat.getBitsPerPixel(cameraParams.getPreviewFormat());
        int bufferLength = pixels * bpp / 8;
        if (previewBuffer == null) {
            previewBuffer = new byte[bufferLength];
        }

        camera.addCallbackBuffer(previewBuffer);
        camera.setPreviewCallbackWithBuffer(this);

        int bufferLength2 = previewWidth * previewHeight * 4;
        if (rgbBuffer == null) {
            rgbBuffer = new byte[bufferLength2];
        }
        if (!allocateBitmaps()) {
            return false;
        }
        try {
            camera.setPreviewDisplay(getHolder());
            renderMode = 2;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * PreviewState is checked so that a preview already running is not started twice; previewReady
     * records whether setup worked and gates tapToFocus.
     */
    private void startPreviewIfReady() {
        Log.v(logTag, "CamaraState.isStartedPreview()="
                + String.valueOf(PreviewState.isPreviewStarted()));
        previewReady = configurePreview();
        if (!previewReady) {
            return;
        }

        if (camera != null && !PreviewState.isPreviewStarted()) {
            try {
                camera.startPreview();
                previewing = true;
                PreviewState.setPreviewStarted(true);
            } catch (Exception e) {
                previewing = false;
                PreviewState.setPreviewStarted(false);
                return;
            }
        }

    }

    /**
     * Stops the preview only if PreviewState says it runs, then recycles the bitmaps;
     * previewBuffer and rgbBuffer stay allocated for reuse.
     */
    public void releaseResources() {
        Log.v(logTag, "CamaraState.isStartedPreview()="
                + String.valueOf(PreviewState.isPreviewStarted()));
        Log.v("CameraView.mCamera", "mCamera != null=" + String.valueOf(camera != null));
        if (camera != null) {
            if (PreviewState.isPreviewStarted()) {
                camera.stopPreview();
                previewing = false;
                PreviewState.setPreviewStarted(false);
            }
        }
        isFocusing = false;

        if (frameBitmap != null) {
            frameBitmap.recycle();
            frameBitmap = null;
        }

        if (frameBitmaps != null) {
            frameBitmaps[0].recycle();
            frameBitmaps[1].recycle();
            frameBitmaps = null;
        }
        System.gc();
    }

    private long getAvailableMemory() {
        ActivityManager manager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(memInfo);
        Log.d("", "availMem:" + memInfo.availMem);
        return memInfo.availMem;
    }

    /**
     * Requires available memory of at least two full ARGB frames, 640 * 480 * 4 * 2 = 2457600
     * bytes for 640x480, before making the pair; the single frameBitmap is created before that
     * check.
     */
    private boolean allocateBitmaps() {
        if (frameBitmap == null) {
            frameBitmap = Bitmap.createBitmap(previewWidth, previewHeight,
                    Bitmap.Config.ARGB_8888);
        }
        if (frameBitmaps == null) {
            long availableMemory = getAvailableMemory();
            long bytes = previewWidth * previewHeight * 4 * 2;
            if (availableMemory < bytes) {
                Log.d("", "out of memory");
                return false;
            }
            // two bitmaps: one is decoded into while the other is drawn
            frameBitmaps = new Bitmap[2];
            frameBitmaps[0] = Bitmap.createBitmap(previewWidth, previewHeight,
                    Bitmap.Config.ARGB_8888);
            frameBitmaps[1] = Bitmap.createBitmap(previewWidth, previewHeight,
                    Bitmap.Config.ARGB_8888);
            bitmapIndex = 0;
        }
        return true;

    }

    public void setFlipMode(int mode) {
        this.flipMode = mode;
    }
}
