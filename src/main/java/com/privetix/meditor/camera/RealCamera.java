/*
 * Drives the legacy android.hardware.Camera API as a PreviewSource. open finds the front and back
 * camera ids, opens the requested one and sets a preview size matched to the Director's view size.
 * It then previews either into the caller's SurfaceTexture or, without one, into a dummy texture
 * with a single callback buffer whose bytes go to the FrameListener. The opened flag makes a
 * repeated open a no-op, and lock serializes opening and releasing the camera and texture.
 * switchCamera releases and reopens, while the orientation and rotation helpers only compute and
 * apply angles.
 */
package com.privetix.meditor.camera;

import android.app.Activity;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.Log;
import android.view.Surface;

import com.privetix.meditor.Director;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;

public class RealCamera implements PreviewSource {
	
	private static final String TAG = RealCamera.class.getName();
	/**
	 * Largest difference between width/height ratios that still counts as the same aspect.
	 */
	private static final double ASPECT_TOLERANCE = 0.1;
	private Camera 	camera;
	private FrameListener frameListener;
	private boolean 	opened = false;
	
	private int			previewFormat = 0;
	private int	   	   	previewWidth;
	private int	   	   	previewHeight;

	private int viewWidth;
	private int viewHeight;
		
	/**
	 * Guards opening and releasing the camera and dummy texture.
	 */
	private Object lock = new Object();
	
	private static final int DUMMY_TEXTURE_ID = 10;
	private SurfaceTexture dummyTexture;
	/**
	 * Sole preview buffer, queued again after every frame in PreviewFrameCallback.
	 */
	private byte[] callbackBuffer;
	
	private PreviewFrameCallback previewCallback;

	/**
	 * find the optimal sizes
	 */
	private void chooseOptimalSize(List<Camera.Size> sizeList) {
		float minDiff = Float.MAX_VALUE;
		Camera.Size optimalSize = null;

		// The view ratio is inverted when the first supported size is wider than tall, so it is
		// compared in the camera's orientation; sizeList must not be empty.
		float targetRatio = (float) viewWidth / viewHeight;
		if (sizeList.get(0).width > sizeList.get(0).height)
			targetRatio = (float) viewHeight / viewWidth;

		Log.v(TAG, "target: (" + viewWidth + ", " + viewHeight + "), ratio = " + targetRatio);

		for (Camera.Size size : sizeList) {
			float currentRatio = (float) size.width / size.height;
			if (Math.abs(targetRatio - currentRatio) <= ASPECT_TOLERANCE) {
				// Among sizes within ASPECT_TOLERANCE, the one whose height is closest to
				// viewHeight wins and a tie keeps the earlier size; e.g. view 1080x1920 with
				// 1280x720 and 1920x1080, both at ratio 1.78, gives height differences 1200 and
				// 840, so 1920x1080.
				if (Math.abs(size.height - viewHeight) < minDiff) {
					optimalSize = size;
					minDiff = Math.abs(size.height - viewHeight);
					Log.v(TAG, "find ratio = " + currentRatio + ", (" + size.width + ", " + size.height + ")");
				}
			}
		}

		// Cannot find the one match the aspect ratio. This should not happen.
		// Ignore the requirement.
		if (optimalSize == null) {
			Log.v(TAG, "can not find match aspect ratio and size");
			// minDiff is still Float.MAX_VALUE here, so this pass takes the size with the closest
			// height regardless of ratio.
			for (Camera.Size size : sizeList) {
				if (Math.abs(size.height - viewHeight) < minDiff) {
					optimalSize = size;
					minDiff = Math.abs(size.height - viewHeight);
					Log.v(TAG, "find size (" + size.width + " ," + size.height + ")");
				}
			}
		}
		
		Log.v(TAG, "final optimal size: (" + optimalSize.width + " ," + optimalSize.height + ")");
		
		previewWidth = optimalSize.width;
		previewHeight = optimalSize.height;
	}
	
	private void configureParameters(boolean isFront) {
		// configure parameters
		Camera.Parameters parameters = camera.getParameters();
		
		// choose optimal preview size
		chooseOptimalSize(parameters.getSupportedPreviewSizes());

		parameters.setPreviewSize(previewWidth, previewHeight);
		// Continuous video focus is set only when the device lists it, because setParameters
		// rejects unsupported values.
		if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
			parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
		}
		parameters.setRecordingHint(true);
		camera.setParameters(parameters);
		// Read back after setParameters; the format is left at the device's setting and later
		// sizes the callback buffer.
		previewFormat = parameters.getPreviewFormat();
	}
	
	
	public RealCamera(FrameListener frameListener) {
		this.frameListener = frameListener;
		
		// View size is captured once here and drives the preview size chosen in each open.
		viewWidth = Director.shareDirector().width();
		viewHeight = Director.shareDirector().height();

		previewCallback = new PreviewFrameCallback();
	}
	
	@Override
	public boolean open(boolean isFront, SurfaceTexture surfaceTexture) {
		int backCameraId = -1;
		Log.d(TAG, "openCamera");
		// An already open camera is kept as is, even if a different facing or texture is
		// requested.
		if (opened) return true;
		
		int cameraCount = Camera.getNumberOfCameras();
		Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
		int frontCameraId = -1;
		// If several cameras share a facing, the one with the highest index is used; an id stays
		// -1 when no camera has that facing.
		for (int camIdx = 0; camIdx < cameraCount; ++camIdx) {
			Camera.getCameraInfo(camIdx, cameraInfo);
			if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
				frontCameraId = camIdx;
			} else if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
				backCameraId = camIdx;
			}
		}

		synchronized (lock) {
			try {
				if (isFront) {
					camera = Camera.open(frontCameraId);
				} else {
					camera = Camera.open(backCameraId);
				}
		
				configureParameters(isFront);

				// set preview display
				if (surfaceTexture != null) {
					camera.setPreviewTexture(surfaceTexture);
				}
				else {
					int bpp = ImageFormat.getBitsPerPixel(previewFormat);
					// E.g. NV21 at 12 bits per pixel and 640x480 gives 460800 bytes.
					int bufferSize = previewWidth * previewHeight * bpp / 8;
					Log.d(TAG, "format:" + previewFormat + ", buffersize:" + bufferSize);
					callbackBuffer = new byte[bufferSize];
					// frames are taken from the callback; the dummy texture only keeps the preview running
					dummyTexture = new SurfaceTexture(DUMMY_TEXTURE_ID);
					camera.setPreviewTexture(dummyTexture);
					// With-buffer callbacks only deliver frames into queued buffers, so the one
					// buffer is queued here and again after each frame.
					camera.setPreviewCallbackWithBuffer(previewCallback);
					camera.addCallbackBuffer(callbackBuffer);
				}
				
				camera.startPreview();
		
			} catch (IOException e) {
				e.printStackTrace();
				// Frees a half-opened camera and dummy texture; opened stays false so a later open
				// can start over.
				releaseFailedOpen();
				return false;
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
				releaseFailedOpen();
				return false;
			} catch (RuntimeException e) {
				e.printStackTrace();
				releaseFailedOpen();
				return false;
			}
			opened = true;
		}
		Log.d(TAG, "openCamera done");

		return true;
	}
	
	public static void applyDisplayOrientation(int cameraId, Camera camera) {
		Camera.CameraInfo info = new Camera.CameraInfo();
		Camera.getCameraInfo(cameraId, info);

		int degrees = 0;
		int mOrientation;
		if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
			// degrees is fixed at 0, so a front camera gets (360 - orientation) % 360, e.g. 270
			// becomes 90, and a back camera keeps its orientation.
			mOrientation = (info.orientation + degrees) % 360;
			mOrientation = (360 - mOrientation) % 360;
		} else {  // back-facing
			mOrientation = (info.orientation - degrees + 360) % 360;
		}

		camera.setDisplayOrientation(mOrientation);
	}

	@Override
	public boolean startPreview() {
		// Opens the back camera without a texture, so frames arrive through the callback; returns
		// true at once if already open.
		return open(false, null);
	}
	
	@Override
	public void switchCamera(boolean isFront) {
		// Always reopens without a texture, so frames then go through the callback even if the
		// first open used one.
		reopen(isFront, null);
	}
	
	public void reopen(boolean isFront, SurfaceTexture surfaceTexture) {
		release();
		open(isFront, surfaceTexture);
	}

	private void releaseFailedOpen() {
		if (camera != null) {
			camera.release();
			camera = null;
		}
		if (dummyTexture != null) {
			dummyTexture.release();
			dummyTexture = null;
		}
	}
	
	@Override
	public void release() {
		if (opened) {
			synchronized (lock) {
				if (camera != null) {
					// Detaching the callback before stopping keeps frames from reaching the
					// listener while the camera is torn down.
					camera.setPreviewCallbackWithBuffer(null);
					camera.stopPreview();
					camera.release();
				}
				if (dummyTexture != null) {
					dummyTexture.release();
					dummyTexture = null;
				}
			}
			opened = false;

			Log.d(TAG, "releaseCamera done");
		}
	}
	
	protected void setDisplayOrientationCompat(Camera camera, int result) {
		try {
			// Looked up by reflection; any failure, such as the method being absent, is ignored
			// silently.
			Method method = camera.getClass().getMethod("setDisplayOrientation", new Class[] { int.class });
			if (method != null) {
				method.invoke(camera, result);
			}

		} catch (java.lang.Exception e) {

		}
	}

	public void applyRotation(int cameraId, Camera.Parameters parameters, int rotation) {
		Camera.CameraInfo info = new Camera.CameraInfo();
		Camera.getCameraInfo(cameraId, info);
		// Integer division rounds to the nearest multiple of 90: 100 becomes 90, 300 becomes 270
		// and 350 becomes 360.
		rotation = ((rotation + 45) / 90 * 90); // to nearest 90 degrees
		int mFrameRotation;
		// E.g. a back camera with orientation 90 and rotation 360 gives (90 + 360) % 360 = 90; a
		// front camera with orientation 270 and rotation 90 gives (270 - 90 + 360) % 360 = 180.
		if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
			mFrameRotation = (info.orientation - rotation + 360) % 360;
		} else { // back-facing
			mFrameRotation = (info.orientation + rotation) % 360;
		}
		// Only the parameters object changes; it takes effect once passed to Camera.setParameters.
		parameters.setRotation(mFrameRotation);
	}

    public static void applyActivityOrientation(Activity activity, int cameraId, Camera camera) {

		Camera.CameraInfo info = new Camera.CameraInfo();
		Camera.getCameraInfo(cameraId, info);


		int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
		int degrees = 0;
		switch (rotation) {
			case Surface.ROTATION_0: degrees = 0; break;
			case Surface.ROTATION_90: degrees = 90; break;
			case Surface.ROTATION_180: degrees = 180; break;
			case Surface.ROTATION_270: degrees = 270; break;
		}

		int mOrientation;
		if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
			// E.g. a front camera with orientation 270 on a display rotated 90 gives (90 + 270) %
			// 360 = 0, then (360 - 0) % 360 = 0; a back camera with orientation 90 gives (90 - 90
			// + 360) % 360 = 0.
			mOrientation = (degrees + info.orientation) % 360;
			mOrientation = (360 - mOrientation) % 360;
		} else {  // back-facing
			mOrientation = (info.orientation - degrees + 360) % 360;
		}

		camera.setDisplayOrientation(mOrientation);
	}

	@Override
	public int getWidth() {
		return previewWidth;
	}

	@Override
	public int getHeight() {
		return previewHeight;
	}

	@Override
	public int getPreviewFormat() {
		return previewFormat;
	}
	
	@Override
	public Camera getCamera() {
		return camera;
	}
	
	class PreviewFrameCallback implements Camera.PreviewCallback {

		@Override
		public void onPreviewFrame(byte[] bytes, Camera previewCamera) {
			// The listener must use or copy the bytes before returning, because the same array is
			// queued again right after for the next frame.
			frameListener.onFrame(bytes);
			camera.addCallbackBuffer(callbackBuffer);
		}
		
	}
}
