/*
 * Drives the device camera through the legacy android.hardware.Camera API and forwards raw preview
 * frames to an ICamera.PreviewCallback. openCamera picks a preview size close to the Director's
 * screen shape and sizes a single byte buffer from the preview format. It then starts preview into
 * an offscreen SurfaceTexture. Each frame arrives in that one buffer, is handed to the client, and
 * the buffer is queued again. Width, height and color format read 0 until openCamera has run.
 */
package com.privetix.meditor.camera;

import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.Log;

import com.privetix.meditor.Director;

import java.io.IOException;
import java.util.List;

public class AndroidCameraImpl implements ICamera {
    private static final String TAG = AndroidCameraImpl.class.getName();
    private static final int MAGIC_TEXTURE_ID = 10;
    private SurfaceTexture mSurfaceTexture;
    private Camera mCamera;
    private int mPreviewWidth;
    private int mPreviewHeight;
    private int mColorFormat = 0;
    private boolean mIsCameraOpened = false;
    private byte[] mBuffer;
    private ICamera.PreviewCallback mCallback;
    private int mScreenWidth, mScreenHeight;
    private CameraPreviewDataCallback mCameraPreviewDataCallback;

    public AndroidCameraImpl(ICamera.PreviewCallback callback) {
        mCallback = callback;
        mSurfaceTexture = new SurfaceTexture(MAGIC_TEXTURE_ID);
        mScreenWidth = Director.shareDirector().width();
        mScreenHeight = Director.shareDirector().height();
        mCameraPreviewDataCallback = new CameraPreviewDataCallback();
    }

    /**
     * Starts from the first size and, for each later one, switches if its width/target and
     * height/target ratios are closer. It then switches again to a size that fits the target when
     * the current one exceeds it. For a 720x1280 screen offered 1920x1080 then 1280x720, the
     * target becomes 1280x720 and both ratio gaps are 0. 1280x720 still wins, because 1080 exceeds
     * 720. An empty list throws on get(0).
     */
    private void selectPreviewSize(List<Camera.Size> preSize) {
        mPreviewWidth = preSize.get(0).width;
        mPreviewHeight = preSize.get(0).height;
        int tWidth = mScreenWidth;
        int tHeight = mScreenHeight;
        if (mPreviewWidth > mPreviewHeight) // 摄像头的宽高和屏幕的宽高相反
        {
            if (tWidth < tHeight) {
                tWidth = mScreenHeight;
                tHeight = mScreenWidth;
            }
        }
        Log.d(TAG, String.format("preSize(0):%dx%d", preSize.get(0).width, preSize.get(0).height));
        for (int i = 1; i < preSize.size(); i++) {
            Log.d(TAG, String.format("preSize(%d):%dx%d", i, preSize.get(i).width, preSize.get(i).height));
            double diff = Math.abs((double) preSize.get(i).width / tWidth -
                    (double) preSize.get(i).height / tHeight);
            double diffCurrent = Math.abs((double) mPreviewWidth / tWidth -
                    (double) mPreviewHeight / tHeight);
            if (diff < diffCurrent) {
                mPreviewWidth = preSize.get(i).width;
                mPreviewHeight = preSize.get(i).height;
            }

            // Prefer a size that fits within the target area
            if (mPreviewHeight > tHeight || mPreviewWidth > tWidth) {
                if (preSize.get(i).height <= tHeight && preSize.get(i).width <= tWidth) {
                    mPreviewWidth = preSize.get(i).width;
                    mPreviewHeight = preSize.get(i).height;
                }
            }
        }
        Log.d(TAG, String.format("preview size:%dx%d", mPreviewWidth, mPreviewHeight));
    }

    private void initCamera() {
        Camera.Parameters parameters = mCamera.getParameters();
        selectPreviewSize(parameters.getSupportedPreviewSizes());
        parameters.setPreviewSize(mPreviewWidth, mPreviewHeight);
        mCamera.setParameters(parameters);
        mColorFormat = parameters.getPreviewFormat();
        // Bytes per frame come from the format's bits per pixel; for example, 1280x720 at 12 bits
        // gives 1382400.
        int size = mPreviewWidth * mPreviewHeight * ImageFormat.getBitsPerPixel(mColorFormat) / 8;
        Log.d(TAG, "format:" + mColorFormat + ", buffersize:" + size);

        mBuffer = new byte[size];
    }

    @Override
    public boolean openCamera() {
        Log.d(TAG, "openCamera");
        // A second call while the camera is open does nothing and returns true.
        if (!mIsCameraOpened) {
            mCamera = Camera.open();
            if (mCamera == null) {
                Log.e(TAG, "Camera open failed");
                return false;
            }
            try {
                mCamera.setPreviewTexture(mSurfaceTexture);
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
            initCamera();
            // The buffer must be queued before preview starts, because the with-buffer callback
            // skips frames when no buffer is waiting.
            mCamera.setPreviewCallbackWithBuffer(mCameraPreviewDataCallback);
            mCamera.addCallbackBuffer(mBuffer);
            mCamera.startPreview();
            mIsCameraOpened = true;
            Log.d(TAG, "openCamera done");
        }
        return true;
    }

    @Override
    public void releaseCamera() {
        if (mIsCameraOpened) {
            if (mCamera != null) {
                // Clearing the callback first stops frames from reaching the client during
                // teardown.
                mCamera.setPreviewCallbackWithBuffer(null);
                mCamera.stopPreview();
                mCamera.release();
            }
            mIsCameraOpened = false;
            Log.d(TAG, "releaseCamera done");
        }
    }

    @Override
    public int GetWidth() {
        return mPreviewWidth;
    }

    @Override
    public int GetHeight() {
        return mPreviewHeight;
    }

    @Override
    public int GetColorFormat() {
        return mColorFormat;
    }

    class CameraPreviewDataCallback implements Camera.PreviewCallback {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            // The client must finish with data before returning, since the same array is queued
            // again and overwritten by the next frame.
            mCallback.OnPreviewFrame(data);
            mCamera.addCallbackBuffer(mBuffer);
        }
    }
}
