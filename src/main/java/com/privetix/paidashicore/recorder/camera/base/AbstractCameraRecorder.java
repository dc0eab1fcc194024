/*
 * Drives a legacy android.hardware.Camera for the recorder base: it opens the back or front
 * camera, probes zoom support, chooses preview and picture sizes, applies flash, zoom and
 * autofocus, and reports a fitted preview size to a listener. Each camera call reads a fresh
 * Camera.Parameters, changes it and writes it back. Most failures are caught and turned into a
 * fallback value or a BaseRecorder callback (abortPrepare, setMaxZoom, updateFlashMode) instead of
 * being thrown. The frame size that configureCameraParameters settles is what notifyPreviewSize
 * fits, so that method should run first; otherwise the 640x480 defaults are used.
 */
package com.privetix.paidashicore.recorder.camera.base;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.os.Build;

import com.privetix.framework.utils.DensityUtils;
import com.privetix.framework.utils.DisplayUtils;
import com.privetix.paidashi.camera.AudioBufferSizer;
import com.privetix.paidashi.camera.CameraHolder;
import com.privetix.paidashi.camera.MaxSizeListener;
import com.privetix.paidashi.media.AVParameters;
import com.privetix.paidashicore.recording.OrientationMonitor;
import com.privetix.paidashicore.recorder.camera.core.RecordingInfo.PrepareException.CameraOpenException;

import java.util.List;
import java.util.Timer;

public abstract class AbstractCameraRecorder extends BaseRecorder {
    protected static final int DEFAULT_LAYOUT_TYPE = 70;
    protected Camera camera;
    protected OrientationMonitor session;
    protected Timer timer;
    protected String videoPath;
    protected String outputName;
    protected int previewWidth;
    protected int previewHeight;
    protected Context context;
    /**
     * Default frame size, kept when neither a best-fit size nor the camera's current preview size
     * can be read.
     */
    protected int frameWidth = 640;
    protected int frameHeight = 480;
    /**
     * Crop sides read by the subclass's configureMediaRecorder; zero until something sets them.
     */
    protected int cropWidth = 0;
    protected int cropHeight = 0;
    protected int previewFormat = ImageFormat.NV21;
    /**
     * Bytes for one frame at 4 bytes per pixel, recomputed each time the frame size is settled;
     * 640x480 gives 1,228,800.
     */
    protected int frameBufferSize = 0;
    protected int rotation;
    /**
     * True when no preview size could be obtained, so frameWidth and frameHeight still hold their
     * earlier values.
     */
    protected boolean useDefaultSize;
    public int elapsedSeconds;
    public long startTime = 0;
    /**
     * Marks the latest pause; the subclass's onResume adds now minus this into recordedMillis, so
     * recordedMillis sums paused time across resumes.
     */
    protected long pauseStartTime = 0;
    public long recordedMillis = 0;
    protected boolean cameraOpened = false;

    @Override
    public long getElapsedSeconds() {
        return elapsedSeconds;
    }

    /**
     * Opens the camera id that CameraHolder reports as back-facing, records it as current and
     * returns true; on any failure it calls abortPrepare with a CameraOpenException and returns
     * false.
     */
    protected boolean openCamera() {
        boolean opened = false;

        // The old camera is first unhooked from the subclass preview and then released, so the
        // device is freed before a new one is opened.
        if (camera != null) {
            detachCamera();
            camera.release();
            camera = null;
        }

        try {
            int currentCameraId = CameraHolder.getInstance().getBackCameraId();
            camera = Camera.open(currentCameraId);
            CameraHolder.getInstance().setCurrentCameraId(currentCameraId);
        } catch (Exception e) {
            abortPrepare(new CameraOpenException("open camera fail", e));
            return opened;
        }

        if (camera == null) {
            abortPrepare(new CameraOpenException("open camera fail"));
        } else {
            opened = true;
        }

        return opened;
    }

    /**
     * On API 9 and later it scans for the first front-facing camera; a failed open stops the scan
     * and leaves camera null, so abortPrepare runs. Below API 9 it opens the default camera and
     * writes two vendor parameter strings, aborting if that write fails.
     */
    protected boolean openFrontCamera() {
        boolean opened = false;

        if (camera != null) {
            detachCamera();
            camera.release();
            camera = null;
        }

        if (Build.VERSION.SDK_INT >= 9) {
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                Camera.getCameraInfo(i, cameraInfo);
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    try {
                        camera = Camera.open(i);
                    } catch (Exception e) {
                        break;
                    }
                    CameraHolder.getInstance().setCurrentCameraId(i);
                    break;
                }
            }
            if (camera == null) {
                abortPrepare(new CameraOpenException("open camera fail"));
                return opened;
            }
        } else {
            camera = Camera.open();
            try {
                final Camera.Parameters params = camera.getParameters();
                params.set("camera-id", 2);
                params.set("video_input", "secondary");
                camera.setParameters(params);
            } catch (Exception e) {
                abortPrepare(new CameraOpenException("open camera fail", e));
                return opened;
            }
        }
        opened = true;
        return opened;
    }

    protected void syncFlashMode() {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters;

        try {
            parameters = camera.getParameters();
        } catch (Exception e) {
            setAudioEnabled(false);
            return;
        }

        List<String> flashModes = parameters.getSupportedFlashModes();

        if (flashModes == null) {
            setAudioEnabled(false);
        } else if (flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
            setAudioEnabled(true);
        } else {
            setAudioEnabled(false);
        }
    }

    /**
     * Publishes the reported maximum, pushes zoom to it without saving and reads the zoom back. A
     * readback of 0 overwrites max zoom with 0; otherwise zoom is reset to 0 with save=true, which
     * also reports level 0. Example: max 30 gives max zoom 30 and level 0.
     */
    protected void configureZoom() {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters;

        try {
            parameters = camera.getParameters();
        } catch (Exception e) {
            setMaxZoom(0);
            return;
        }

        boolean zoomSupported = parameters.isZoomSupported();

        if (!zoomSupported) {
            setMaxZoom(0);
        } else {
            int maxxZoom = parameters.getMaxZoom();
            setMaxZoom(maxxZoom);
            setZoomValue(maxxZoom, false);
            // 设置最大缩放后仍为0，说明缩放实际不可用
            if (camera.getParameters().getZoom() == 0) {
                setMaxZoom(0);
            } else {
                setZoomValue(0, true);
            }
        }
    }

    /***
     * 设置摄像头分辨率，预览比例
     */
    protected void configureCameraParameters() {
        Camera.Parameters parameters;

        try {
            parameters = camera.getParameters();
        } catch (Exception e) {
            // If the parameters cannot be read, nothing is sent to the camera and the current
            // frame size is kept.
            useDefaultSize = true;
            frameBufferSize = frameWidth * frameHeight * 4;
            return;
        }

        // Quality indexes AVParameters.presets, and any index above length-2 falls to the last
        // entry. With 5 presets, quality 3 uses presets[3] and both 4 and 10 use presets[4]. The
        // chosen sizeLimit bounds both preview sides.
        int preset = getQuality();
        int presetHeight = 0;
        int presetWidth = 0;
        int presetPicSize;
        if (preset > AVParameters.presets.length - 2) {
            preset = AVParameters.presets[AVParameters.presets.length - 1].sizeLimit;
        } else {
            preset = AVParameters.presets[preset].sizeLimit;
        }
        presetHeight = preset;
        presetWidth = preset;

        Camera.Size previewSize = findBestSize(presetWidth, presetHeight, true);
        presetPicSize = DisplayUtils.getMinScreenSide(context);
        Camera.Size picSize = findBestSize(presetPicSize, presetPicSize, false);

        if (previewSize != null) {
            frameWidth = previewSize.width;
            frameHeight = previewSize.height;

            useDefaultSize = false;
        } else {
            useDefaultSize = true;
        }

        // With no supported size inside the limit, fall back to the preview size the camera
        // reports now.
        if (useDefaultSize) {
            previewSize = parameters.getPreviewSize();
            if (previewSize != null) {
                frameWidth = previewSize.width;
                frameHeight = previewSize.height;
                useDefaultSize = false;
            } else {
                useDefaultSize = true;
            }
        }

        PixelFormat pixelFormat = new PixelFormat();
        PixelFormat.getPixelFormatInfo(previewFormat, pixelFormat);
        frameBufferSize = frameWidth * frameHeight * 4;
        parameters.setPreviewSize(frameWidth, frameHeight);
        parameters.setPreviewFormat(previewFormat);

        if (picSize != null) {
            parameters.setPictureSize(picSize.width, picSize.height);
        }

        // If the camera rejects the combined parameters, the frame size is read back so the frame
        // fields and buffer size match what the camera uses; if that read also fails, the values
        // chosen above stay.
        try {
            camera.setParameters(parameters);
        } catch (Exception e) {
            previewSize = null;
            try {
                previewSize = camera.getParameters().getPreviewSize();
            } catch (Exception e2) {
            }
            if (previewSize != null) {
                frameWidth = previewSize.width;
                frameHeight = previewSize.height;
                useDefaultSize = false;
            } else {
                useDefaultSize = true;
            }

            frameBufferSize = frameWidth * frameHeight * 4;
        }
    }

    /**
     * 查找不超出limitWidth、limitHeight的最大预览/照片尺寸
     */
    private Camera.Size findBestSize(int limitWidth, int limitHeight, boolean isPreview) {

        // Returns the largest supported size with both sides inside the limits, the camera's
        // current size when the list is null, or null when the parameters cannot be read. A
        // candidate replaces the best only if it is at least as wide and as tall, so list order
        // matters: with limit 720, the list 1280x720, 640x480, 720x480 skips the first, takes
        // 640x480, then 720x480.
        Camera.Size bestSize = null;
        List<Camera.Size> previewSizeList;
        try {
            if (isPreview) {
                previewSizeList = camera.getParameters().getSupportedPreviewSizes();
            } else {
                previewSizeList = camera.getParameters().getSupportedPictureSizes();
            }
        } catch (Exception e) {
            return bestSize;
        }
        if (previewSizeList == null) {
            if (isPreview) {
                bestSize = camera.getParameters().getPreviewSize();
            } else {
                bestSize = camera.getParameters().getPictureSize();
            }
        } else {
            bestSize = camera.new Size(0, 0);
            for (Camera.Size size : previewSizeList) {

                if (size.width > limitWidth || size.height > limitHeight) {
                    continue;
                }

                if (size.width >= bestSize.width && size.height >= bestSize.height) {
                    bestSize = size;
                }
            }

            // 没有符合限制的尺寸时取第一个
            if (bestSize.width == 0 || bestSize.height == 0) {
                bestSize = previewSizeList.get(0);
            }
        }

        return bestSize;
    }


    /**
     * Sets layout type 70, then passes the frame sides to fitWithin height first.
     */
    protected void notifyPreviewSize(MaxSizeListener listener) {
        int screenWidth = DisplayUtils.getScreenWidth(context);//屏幕宽
        int screenHeight = DisplayUtils.getScreenHeight(context);//屏幕高
        DensityUtils.setDefaultLayoutType(DEFAULT_LAYOUT_TYPE, context);

        AudioBufferSizer.LayoutResult lr = new AudioBufferSizer.LayoutResult();
        AudioBufferSizer.fitWithin(frameHeight, frameWidth, screenWidth, screenHeight, lr);

        if (listener != null) {
            listener.onMaxSize(lr.width, lr.height);
        }
    }

    @Override
    protected void applyZoom(int level) {
        setZoomValue(level, true);
    }

    /**
     * Write errors are swallowed. With save, the zoom is read back from the camera and stored
     * through setZoomLevel, so the stored level is the one the camera holds, not the one
     * requested.
     */
    private void setZoomValue(int value, boolean save) {
        if (camera == null) {
            return;
        }

        try {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setZoom(value);
            camera.setParameters(parameters);
        } catch (Exception e) {
        }

        if (save) {
            int zoom = camera.getParameters().getZoom();
            setZoomLevel(zoom);
        }
    }

    @Override
    protected void applyFlashMode(String flashMode) {
        if (camera == null) {
            return;
        }

        Camera.Parameters parameters;

        try {
            parameters = camera.getParameters();
        } catch (Exception e) {
            updateFlashMode("off");
            return;
        }

        // A camera with no flash list is recorded as off and the requested mode is not sent.
        // Otherwise the mode is recorded before the write and reported again as off if
        // setParameters throws.
        if (parameters.getSupportedFlashModes() == null) {
            updateFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        } else {
            parameters.setFlashMode(flashMode);
            updateFlashMode(flashMode);
        }

        try {
            camera.setParameters(parameters);
        } catch (Exception e) {
            updateFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        }
    }

    @Override
    protected void applyFocusMode(String focusMode) {
        notifyFocusMode(focusMode);
    }

    /**
     * Only auto and macro focus modes start a new focus pass, after cancelling any pending one;
     * other modes return true without focusing. Returns false when not prepared, when the mode is
     * null or unreadable, or when starting the pass throws.
     */
    @Override
    public boolean autoFocus() {
        boolean success = false;
        if (isPrepared()) {
            String mode;

            try {
                Camera.Parameters parameters = camera.getParameters();
                mode = parameters.getFocusMode();
                if (mode == null) {
                    return success;
                }
            } catch (Exception e) {
                return success;
            }

            if (mode.equals(Camera.Parameters.FOCUS_MODE_AUTO) || mode.equals(Camera.Parameters.FOCUS_MODE_MACRO)) {
                try {
                    camera.cancelAutoFocus();
                    camera.autoFocus(new FocusCallback(this));
                } catch (Exception e) {
                    return success;
                }
            }
            success = true;
        }
        return success;
    }

    /**
     * Source 256 is never supported. Source 1024 is supported only when a front-facing camera
     * exists, and is always assumed below API 9. Any other value is supported.
     */
    @Override
    public boolean isSourceSupported(int videoSource) {
        int i;

        switch (videoSource) {
            case 256:
                return false;
            case 1024:
                if (Build.VERSION.SDK_INT >= 9) {
                    for (i = 0; i < Camera.getNumberOfCameras(); ++i) {
                        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                        Camera.getCameraInfo(i, cameraInfo);

                        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                            return true;
                        }
                    }
                    return false;
                } else {
                    return true;
                }
            default:
                return true;
        }
    }

    /**
     * Called before the current camera is released so the subclass can unhook its preview from it.
     */
    protected abstract void detachCamera();

    @Override
    public void setCamera(Camera camera) {
        this.camera = camera;
    }
}
