/*
 * Keeps one lazily created instance that owns the active PreviewSource and links it to native
 * code. open builds a RealCamera whose frames go through FrameForwarder to nativeOnPreviewFrame
 * and opens it. It then passes the chosen preview width, height and format to nativeInit and hands
 * the underlying Camera to the CameraListener. The static openCamera, releaseCamera and
 * requestSnapshot wrappers act on that one instance, and openCamera turns any exception into -1.
 */
package com.privetix.meditor.camera;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.Log;

public class MECamera {
	
	private static MECamera sMECamera;
	private static final String TAG = MECamera.class.getName();
	
	public static MECamera getInstance() {
		if (sMECamera == null) {
			sMECamera = new MECamera();
		}
		return sMECamera;
	}

	
	/**
	 * Opens the back camera; frames go to the native side.
	 */
	public int open() {
		return open(false, null);
	}
	
	/**
	 * Opens the front or back camera; frames go to the native side.
	 */
	public int open(boolean isFront) {
		// Goes through the static wrapper, so an exception during opening yields -1 rather than
		// propagating.
		return openCamera(isFront, null);
	}
	
	
	public PreviewSource mCamera;

	private MECamera() {

	}
	
	/**
	 * Returns 0 when a camera is held afterwards and -1 when opening fails; a call while a source
	 * is already held only logs a warning and ignores the new arguments.
	 */
	public int open(boolean isFront, SurfaceTexture surfaceTexture) {
		if (mCamera != null) {
			Log.w(TAG, "Camera has already opened");
		} else {
			mCamera = new RealCamera(new FrameForwarder(this));
			if (mCamera.open(isFront, surfaceTexture) == true) {
				// Runs after open because RealCamera picks the preview size and reads the format
				// during open.
				nativeInit(mCamera.getWidth(), mCamera.getHeight(), mCamera.getPreviewFormat());
				if (listener != null) listener.onCameraOpened(mCamera.getCamera());
			} else {
				Log.e(TAG, "open camera error");
				// Cleared so a later open can try again.
				mCamera = null;
				return -1;
			}
		}
		return 0;
	}
	
	public interface CameraListener {
		void onCameraOpened(Camera camera);
	}
	
	CameraListener listener;

	public void setCameraListener(CameraListener listener) {
		this.listener = listener;
	}

	
	public void switchCamera(boolean isFront) {
		// Requires a successful open first; mCamera is used without a null check.
		mCamera.switchCamera(isFront);
	}

	public void release() {
		if (mCamera != null) {
			mCamera.release();
			// Cleared so the next open creates a new RealCamera.
			mCamera = null;
		}
	}
	
	static native void nativeOnPreviewFrame(byte[] data, int length);
	
	private static native void nativeInit(int width, int height, int color_format);
	
	private static native void nativeRequestSnapshot(String filePath);
	
	public static int openCamera(boolean isFront) {
		return openCamera(isFront, null);
	}
	
	public static int openCamera(boolean isFront, SurfaceTexture surface) {
		Log.d(TAG, "openCamera");
		int ret = -1;
		try {
			ret = MECamera.getInstance().open(isFront, surface);
		} catch (Exception e) {
			
		}
		return ret;
	}
	
	public static void releaseCamera() {
		Log.d(TAG, "releaseCamera");
		MECamera.getInstance().release();
	}
	
	public static void requestSnapshot(String filePath) {
		Log.d(TAG, "requestSnapshot");
		MECamera.getInstance();
		nativeRequestSnapshot(filePath);
	}
	

}
