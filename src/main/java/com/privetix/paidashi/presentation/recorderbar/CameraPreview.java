/*
 * Hosts a camera preview meant for a floating overlay window. A SurfaceView sits inside a square
 * container sized to a quarter of RomUtils.getScreenSize, and the view carries two WindowManager
 * parameter sets, one full-screen and one for the small preview. The surface lifecycle drives the
 * camera: surfaceCreated opens it through openCamera and startPreview, which passes the opening to
 * CameraOpenTask via ThreadUtils.runAsync, and surfaceDestroyed releases it. Display rotation is
 * kept in the static lastDisplayRotation, shared by all instances, and a layout pass that sees a
 * different rotation restarts the preview.
 */
package com.privetix.paidashi.presentation.recorderbar;

import android.content.Context;
import android.hardware.Camera;
import android.os.Build;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.ScaleGestureDetector;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.privetix.framework.support.ThreadUtils;
import com.privetix.framework.utils.RomUtils;
import com.privetix.paidashi.library.draggable.OverlayManager;

import java.util.Iterator;
import java.util.List;

public class CameraPreview extends FrameLayout implements SurfaceHolder.Callback {
    private static String TAG = "CameraPreview";
    SurfaceHolder surfaceHolder;
    private FrameLayout previewContainer;
    SurfaceView surfaceView;
    Camera.ErrorCallback errorCallback = new CameraErrorCallback(this);
    /**
     * Index given to Camera.getCameraInfo; chosen in openCamera and stepped by switchCamera.
     */
    private int cameraId;
    /**
     * True between surfaceCreated and surfaceDestroyed; startPreview and switchCamera do nothing
     * while it is false.
     */
    private boolean surfaceReady;
    /**
     * Set only by openCamera, so it is zero and switchCamera does nothing before the first open.
     */
    private int cameraCount;
    /**
     * Static, so every instance compares against the rotation stored by the most recent
     * setCameraDisplayOrientation call.
     */
    private static int lastDisplayRotation;
    /**
     * Written by setOptimalPreviewSize and read by updateTextureMatrix.
     */
    int previewSizeHeight;
    int previewSizeWidth;
    /**
     * Non-null while a camera is held; releaseCamera sets it back to null and onRotationChanged
     * only restarts when it is set.
     */
    Camera camera;
    OrientationEventListener orientationListener;
    /**
     * Field initializers run after the super constructor returns, so getContext() already holds
     * the passed context here.
     */
    OverlayManager helper = OverlayManager.getInstance(this.getContext());
    private WindowManager.LayoutParams previewLayoutParams;
    private WindowManager.LayoutParams fullLayoutParams;
    private TextureView textureView;
    private int windowHeight;
    private int windowWidth;
    private float zoomScale;
    private boolean flag;
    private int state;
    private int displayState;
    private ScaleGestureDetector gestureDetector;
    private float zoomDistance;
    private float zoomStartDistance;
    private float zoomStart;
    private int touchMode;
    /**
     * All three constructors build the same view tree through initViews.
     */
    public CameraPreview(Context context) {
        super(context);
        this.initViews();
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initViews();
    }

    public CameraPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initViews();
    }

    /**
     * Hands out the full-screen WindowManager params rather than the params a parent assigned;
     * this is null until initViews has run.
     */
    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return this.getFullLayoutParams();
    }

    public WindowManager.LayoutParams getFullLayoutParams() {
        return this.fullLayoutParams;
    }


    public WindowManager.LayoutParams getPreviewLayoutParams() {
        return this.previewLayoutParams;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.surfaceReady = true;
        this.openCamera();
    }

    /**
     * Size changes are ignored here; rotation changes are caught by onLayout through
     * onRotationChanged.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        this.surfaceReady = false;
        this.releaseCamera();
    }

    void initViews() {
        Log.d(TAG, "init: ");
        Log.d(TAG, "init: inflaterecodrder_recoder_camera_preview");
        this.previewContainer = new FrameLayout(this.getContext());
        this.surfaceView = new SurfaceView(this.getContext());
        this.surfaceHolder = this.surfaceView.getHolder();
        this.surfaceHolder.addCallback(this);
        // Both sides take a quarter of the same getScreenSize value, so the preview is square:
        // 1080 gives 270 by 270.
        this.windowWidth = RomUtils.getScreenSize(this.getContext()) / 4;
        this.windowHeight = RomUtils.getScreenSize(this.getContext()) / 4;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(this.windowWidth, this.windowHeight);
        this.addView(this.previewContainer, layoutParams);
        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(-1, -1);
        params2.gravity = 17;
        this.previewContainer.addView(this.surfaceView, params2);
        Log.d(TAG, "init: gesture scale");
        this.fullLayoutParams = new WindowManager.LayoutParams();
        // -1 is MATCH_PARENT, so the full params span the whole screen in both directions.
        this.fullLayoutParams.width = -1;
        this.fullLayoutParams.height = -1;
        this.fullLayoutParams.flags = 312;
        this.fullLayoutParams.format = 1;
        this.previewLayoutParams = new WindowManager.LayoutParams();
        this.previewLayoutParams.width = this.windowWidth;
        this.previewLayoutParams.height = this.windowHeight;
        this.previewLayoutParams.format = 1;
        this.previewLayoutParams.flags = 296;
        this.previewLayoutParams.gravity = 51;
        // With 1080 and a 270 window, x is 810, so the preview's right edge sits at the
        // getScreenSize value.
        this.previewLayoutParams.x = RomUtils.getScreenSize(this.getContext()) - this.windowWidth;
        // API levels 19 to 24 use TYPE_TOAST. API 26 and later use the application overlay type.
        // All other levels use TYPE_PHONE.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                this.previewLayoutParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
                this.fullLayoutParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
            } else {
                this.previewLayoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
                this.fullLayoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
            }
        } else {
            this.previewLayoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            this.fullLayoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }

        // The orientation listener is created here but not enabled; releaseCamera disables it.
        this.orientationListener = new OrientationListener(this, this.getContext());
    }

    /**
     * Copies a window's position and size into the container's margins and size so the preview
     * follows the window. setLayoutParams runs only when some value differs, while the
     * invalidation and the posted PreviewInvalidator run on every call. The cast holds because the
     * container was added with FrameLayout.LayoutParams, a MarginLayoutParams subclass.
     */
    public void updateLayout(WindowManager.LayoutParams wmParam) {
        if (this.surfaceView != null) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.previewContainer.getLayoutParams();
            if (layoutParams.width != wmParam.width || layoutParams.height != wmParam.height || this.previewContainer.getX() != wmParam.x || this.previewContainer.getY() != wmParam.y) {
                layoutParams.leftMargin = wmParam.x;
                layoutParams.topMargin = wmParam.y;
                layoutParams.width = wmParam.width;
                layoutParams.height = wmParam.height;
                this.previewContainer.setLayoutParams(layoutParams);
            }

            this.postInvalidateOnAnimation();
            this.post(new PreviewInvalidator(this));
        }

    }

    /**
     * Picks index 0 unless a front camera exists; with no cameras nothing starts. A
     * RuntimeException from the Camera calls is printed and not rethrown.
     */
    private void openCamera() {
        try {
            this.cameraCount = Camera.getNumberOfCameras();
            if (this.cameraCount > 0) {
                this.cameraId = 0;
                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                // Prefer the front-facing camera when there is one
                for (int i = 0; i < this.cameraCount; ++i) {
                    Camera.getCameraInfo(i, cameraInfo);
                    if (cameraInfo.facing == 1) {
                        this.cameraId = i;
                        break;
                    }
                }
                this.startPreview(this.cameraId);
            }
            return;
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Proceeds only when the surface exists and already has a non-zero size; otherwise the call is
     * dropped, and nothing in this method retries it.
     */
    private void startPreview(int cameraIndex) {
        if (this.surfaceReady && this.surfaceView.getWidth() != 0 && this.surfaceView.getHeight() != 0) {
            ThreadUtils.runAsync(new CameraOpenTask(this, cameraIndex));
        }

    }

    // Picks the supported fps range with the lowest minimum; null if none is usable.
    int[] chooseFpsRange(Camera.Parameters parameters) {
        // A range whose minimum is 0 counts as unset and is replaced by the next one, and ties on
        // the minimum keep the lower maximum. Example: [15000,30000], [7000,30000], [7000,15000]
        // end as [7000,15000]. An empty list leaves {0,0} and so returns null.
        List fpsRanges = parameters.getSupportedPreviewFpsRange();
        int[] fpsRange = new int[]{0, 0};
        Iterator iterator = fpsRanges.iterator();

        while (true) {
            while (iterator.hasNext()) {
                int[] iArr = (int[]) iterator.next();
                if (fpsRange[0] == 0) {
                    fpsRange[0] = iArr[0];
                    fpsRange[1] = iArr[1];
                } else if (fpsRange[0] > iArr[0]) {
                    fpsRange[0] = iArr[0];
                    fpsRange[1] = iArr[1];
                } else if (fpsRange[0] == iArr[0] && fpsRange[1] > iArr[1]) {
                    fpsRange[0] = iArr[0];
                    fpsRange[1] = iArr[1];
                }
            }

            if (fpsRange[0] == 0 || fpsRange[1] == 0) {
                fpsRange = null;
            }

            return fpsRange;
        }
    }

    // Picks the smallest supported preview size with at least 691200 pixels.
    final Camera.Size choosePreviewSize(Camera.Parameters parameters) {
        // The inner loop skips sizes below the threshold, and each break resumes the scan from the
        // iterator's current position; equal areas keep the earlier size. Example: 640x480 is
        // skipped, 1280x720 then 1920x1080 leaves 1280x720. Returns null for an empty list or when
        // no size reaches the threshold.
        List sizes = parameters.getSupportedPreviewSizes();
        Camera.Size bestSize = null;
        long bestArea = 0L;
        Iterator iterator = sizes.iterator();

        while (true) {
            Camera.Size size;
            do {
                do {
                    if (!iterator.hasNext()) {
                        return bestSize;
                    }

                    size = (Camera.Size) iterator.next();
                } while ((long) (size.height * size.width) < 691200L);

                if (bestSize == null) {
                    bestSize = size;
                    bestArea = (long) (size.height * size.width);
                    break;
                }

                if (bestArea > (long) (size.height * size.width)) {
                    bestArea = (long) (size.height * size.width);
                    bestSize = size;
                    break;
                }
            } while (bestArea <= (long) (size.height * size.width));
        }
    }

    /**
     * Applies the supported size whose width/height ratio is closest to width/height, keeping the
     * first on ties. Example: 1080 by 1920 targets 0.5625; 1280x720 (1.78) and 640x480 (1.33)
     * differ by 1.22 and 0.77, so 640x480 wins. sizes.get(0) needs a non-empty list, and a null
     * camera is ignored.
     */
    private void setOptimalPreviewSize(Camera camera, int width, int height) {
        if (camera != null) {
            float targetRatio = (float) width / (float) height;
            List sizes = camera.getParameters().getSupportedPreviewSizes();
            float minDiff = Math.abs((float) ((Camera.Size) sizes.get(0)).width / (float) ((Camera.Size) sizes.get(0)).height - targetRatio);
            int bestIndex = 0;

            for (int i = 1; i < sizes.size(); ++i) {
                float ratio = (float) ((Camera.Size) sizes.get(i)).width / (float) ((Camera.Size) sizes.get(i)).height;
                if (Math.abs(ratio - targetRatio) < minDiff) {
                    minDiff = Math.abs(ratio - targetRatio);
                    bestIndex = i;
                }
            }

            this.previewSizeWidth = ((Camera.Size) sizes.get(bestIndex)).width;
            this.previewSizeHeight = ((Camera.Size) sizes.get(bestIndex)).height;
            // Parameters are fetched again so that only the preview size is changed on the camera.
            Camera.Parameters parameters = camera.getParameters();
            parameters.setPreviewSize(this.previewSizeWidth, this.previewSizeHeight);
            camera.setParameters(parameters);
        }

    }

    /**
     * Needs at least two cameras and a live surface. The current camera is released before the
     * index steps with wraparound: with 2 cameras, index 1 goes to 0.
     */
    public void switchCamera() {
        if (this.cameraCount > 1 && this.surfaceReady) {
            this.releaseCamera();
            this.cameraId = (this.cameraId + 1) % this.cameraCount;
            this.startPreview(this.cameraId);
        }

    }

    /**
     * Exceptions from stopPreview are discarded, so the release, the nulling and the listener
     * disable still happen; with camera null a second call does nothing.
     */
    public void releaseCamera() {
        if (this.camera != null) {
            try {
                this.camera.stopPreview();
            } catch (Exception exception) {
            } finally {
                this.camera.release();
                this.camera = null;
                this.orientationListener.disable();
            }

        }

    }

    /**
     * Besides setting the camera's display orientation, it records the display rotation in
     * lastDisplayRotation, which onRotationChanged compares against.
     */
    public static void setCameraDisplayOrientation(Context context, int paramInt, Camera camera) {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(paramInt, cameraInfo);
        WindowManager wm = (WindowManager) context.getSystemService("window");
        lastDisplayRotation = wm.getDefaultDisplay().getRotation();
        int result;
        // Any rotation value other than the three listed maps to 0 degrees.
        switch (lastDisplayRotation) {
            case 0:
            default:
                result = 0;
                break;
            case Surface.ROTATION_90:
                result = 90;
                break;
            case Surface.ROTATION_180:
                result = 180;
                break;
            case Surface.ROTATION_270:
                result = 270;
                break;
        }

        // Front cameras are mirrored, so their rotation is compensated the other way
        if (cameraInfo.facing == 1) {
            // Example: a front camera with orientation 270 at display 90 gives (270+90)%360=0,
            // then (360-0)%360=0; a back camera with orientation 90 at display 0 gives
            // (90-0+360)%360=90.
            result = (cameraInfo.orientation + result) % 360;
            result = (360 - result) % 360;
        } else {
            result = (cameraInfo.orientation - result + 360) % 360;
        }

        camera.setDisplayOrientation(result);
    }

    /**
     * Reports a texture size that keeps the preview's aspect ratio, with its shorter side equal to
     * the view's shorter side. Width and height are swapped unless rotation is 1 or 3, which are
     * Surface.ROTATION_90 and ROTATION_270.
     */
    final void updateTextureMatrix(int width, int height) {
        float scaleX = 1.0F;
        WindowManager windowManager = (WindowManager) this.getContext().getSystemService("window");
        int rotation = windowManager.getDefaultDisplay().getRotation();
        int previewWidth = this.previewSizeHeight;
        int previewHeight = this.previewSizeWidth;
        if (rotation == 1 || rotation == 3) {
            previewWidth = this.previewSizeWidth;
            previewHeight = this.previewSizeHeight;
        }

        Log.d(TAG, "updateTextureMatrix: widht:" + width + " -- height:" + height + " -- previewWidth:" + previewWidth + "--previewHeight:" + previewHeight);

        int minSide = Math.min(width, height);
        float scaleY;
        // Example: previewSize 1280x720 at rotation 0 becomes 720 by 1280, a ratio of 0.5625, so
        // scaleY is 1.78; a 300 by 400 view gives minSide 300 and a texture of 300 by 533.
        if (1.0F > (float) previewWidth / previewHeight) {
            scaleY = (float) previewHeight / previewWidth;
        } else {
            scaleX = (float) previewWidth / previewHeight;
            scaleY = 1.0F;
        }

        float textureWidth = minSide * scaleX;
        float textureHeight = scaleY * minSide;
        // The sizes are truncated by the int casts; with no callback set nothing is reported.
        if (this.previewCallback != null) {
            this.previewCallback.onTextureSizeChanged((int) textureWidth, (int) textureHeight);
        }

    }

    @Override
    protected Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }

    /**
     * Every layout pass checks the rotation, so a rotation change restarts the camera on the next
     * layout.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.onRotationChanged();
    }

    /**
     * When the rotation differs from the stored one and a camera is held, the camera is released
     * and reopened through startPreview, under the same surface checks.
     */
    final void onRotationChanged() {
        WindowManager windowManager = (WindowManager) this.getContext().getSystemService("window");
        int rotation = windowManager.getDefaultDisplay().getRotation();
        if (rotation != lastDisplayRotation && this.camera != null) {
            this.releaseCamera();
            this.startPreview(this.cameraId);
        }
    }

    public void setPreviewCallback(CameraPreview.PreviewCallback callback) {
        this.previewCallback = callback;
    }

    /**
     * Null until setPreviewCallback is called; updateTextureMatrix checks it before use.
     */
    CameraPreview.PreviewCallback previewCallback;

    public interface PreviewCallback {
        void onPreviewReset();

        void onTextureSizeChanged(int width, int height);
    }
}
