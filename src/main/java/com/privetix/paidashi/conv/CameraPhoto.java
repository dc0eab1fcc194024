/*
 * Takes still pictures with an android.hardware.Camera and writes each JPEG on a background
 * thread. takePicture sets the JPEG rotation, stores the path and callback, and starts the
 * capture. The JPEG callback works out the recorded width and height, restarts the preview,
 * creates a media record through CameraStorage.newImage, queues the bytes to ImageSaver and
 * reports success. ImageSaver starts in the constructor and holds at most three pending writes, so
 * release must be called to drain it and end its thread. CamaraState holds the preview-running
 * flag that MyPreview also reads and sets.
 */
package com.privetix.paidashi.conv;

import android.content.ContentResolver;
import android.hardware.Camera;
import android.location.Location;
import android.net.Uri;
import android.util.Log;

import com.privetix.paidashi.camera.CameraStorage;
import com.privetix.paidashi.camera.CameraUtil;

import java.util.ArrayList;

public class CameraPhoto extends PhotoBase {

	private ContentResolver mContentResolver;
	private ImageSaver mImageSaver;

	/**
	 * Each takePicture overwrites this and mJpegRotation, and the JPEG callback reads them later,
	 * so it uses the values from the most recent call.
	 */
	private String mPath;

	private int mJpegRotation;

	private Camera mCamera;

	public CameraPhoto(ContentResolver contextResolver, int quality,
			int orientation, Camera camera) {
		super(quality, orientation);
		mCamera = camera;
		mContentResolver = contextResolver;
		mImageSaver = new ImageSaver();
	}

	/**
	 * Receives onPictureTakenErr when the capture cannot start, and onPictureTaken once the JPEG
	 * is queued, which is before the bytes are written.
	 */
	private PictureCallback mCallback;

	/**
	 * Waits for the queued pictures to be written and ends the saver thread. Call it once the
	 * instance takes no more pictures.
	 */
	public void release() {
		mImageSaver.finish();
	}

	@Override
	public void takePicture(String path, PictureCallback callback) {
		if (mCamera == null) {
			return;
		}
		mCallback = callback;
		// The current camera id is read into orientation first, then replaced by the rotation
		// CameraUtil derives from that id and the device orientation.
		int orientation = CameraHolder.instance().getCurrentCameraId();
		orientation = CameraUtil.getJpegRotation(orientation, mOrientation);
		mJpegRotation = orientation;
		Camera.Parameters param = mCamera.getParameters();
		param.setRotation(orientation);
		// If the camera rejects the new parameters, the exception is dropped and the capture still
		// goes ahead.
		try {
			mCamera.setParameters(param);
		} catch (Exception ex) {

		}
		mPath = path;

		try {
			// The camera stops its preview when it captures, so the flag is cleared first; the
			// JPEG callback or the catch block below starts the preview again.
			CamaraState.setStartedPreview(false);
			mCamera.takePicture(mCameraShutterCallback,
					mCameraPictureCallbackRAW, mCameraPictureCallbackJPG);
		} catch (Exception ex) {
			if (mCamera != null && !CamaraState.isStartedPreview()) {
				try {
					mCamera.startPreview();
					CamaraState.setStartedPreview(true);
				} catch (Exception e) {
					CamaraState.setStartedPreview(false);
				}
			}
			if (mCallback != null) {
				mCallback.onPictureTakenErr();
			}
		}
	}

	private Camera.ShutterCallback mCameraShutterCallback = new Camera.ShutterCallback() {
		@Override
		public void onShutter() {
			Log.d("CameraPhoto", "CameraShutterCallback");

		}
	};

	private Camera.PictureCallback mCameraPictureCallbackRAW = new Camera.PictureCallback() {
		@Override
		public void onPictureTaken(byte[] data, Camera camera) {
			Log.d("CameraPhoto", "CameraPictureCallbackRAW");
		}
	};
	private static final String TAG = "CameraPhoto";

	private Camera.PictureCallback mCameraPictureCallbackJPG = new Camera.PictureCallback() {
		@Override
		public void onPictureTaken(byte[] data, Camera camera) {
			int width, height, orientation;

			Camera.Size s = camera.getParameters().getPictureSize();
			orientation = Exif.getOrientation(data);
			// Width and height are swapped when the total rotation is 90 or 270. For example,
			// mJpegRotation 90 with EXIF 0 gives 90 % 180 != 0, so a 4000x3000 picture is recorded
			// as 3000x4000.
			if (((mJpegRotation + orientation) % 180) == 0) {
				width = s.width;
				height = s.height;
			} else {
				width = s.height;
				height = s.width;
			}

			// The preview was stopped by the capture, and takePicture cleared the flag, so it is
			// restarted here.
			if (camera != null && !CamaraState.isStartedPreview()) {
				try {
					camera.startPreview();// 拍照后重新启动预览
					CamaraState.setStartedPreview(true);
				} catch (Exception e) {
					CamaraState.setStartedPreview(false); // 启动预览失败
				}
			}
			// The record is created first, stamped with the current time, and its Uri goes with
			// the bytes to the saver thread, which fills it in through CameraStorage.updateImage.
			// addImage blocks while three writes are pending.
			Uri uri = CameraStorage.newImage(mContentResolver, mPath,
					System.currentTimeMillis(), width, height);
			mImageSaver.addImage(data, uri, mPath, null, width, height,
					orientation);
			if (mCallback != null) {
				mCallback.onPictureTaken();
			}

		}
	};

	private static class SaveRequest {
		byte[] data;
		Uri uri;
		String path;
		Location loc;
		int width, height;
		int orientation;
	}

	private class ImageSaver extends Thread {
		/**
		 * The head request stays in the queue while it is written, so the write in progress counts
		 * toward this limit.
		 */
		private static final int QUEUE_LIMIT = 3;

		private ArrayList<SaveRequest> mQueue;
		private boolean mStop;

		public ImageSaver() {
			mQueue = new ArrayList<SaveRequest>();
			start();
		}

		public void addImage(final byte[] data, Uri uri, String path,
				Location loc, int width, int height, int orientation) {
			SaveRequest r = new SaveRequest();
			r.data = data;
			r.uri = uri;
			r.path = path;
			r.loc = (loc == null) ? null : new Location(loc); // make a copy
			r.width = width;
			r.height = height;
			r.orientation = orientation;
			synchronized (this) {
				while (mQueue.size() >= QUEUE_LIMIT) {
					try {
						wait();
					} catch (InterruptedException ex) {
						// ignore.
					}
				}
				mQueue.add(r);
				notifyAll(); // Tell saver thread there is new work to do.
			}
		}

		/**
		 * The head request is read under the lock but written outside it, so addImage can enqueue
		 * meanwhile. It is removed only after the write, so waitDone keeps waiting until the last
		 * write has finished.
		 */
		public void run() {
			while (true) {
				SaveRequest r;
				synchronized (this) {
					if (mQueue.isEmpty()) {
						// The thread leaves only when the queue is empty and mStop is set, so
						// every queued request is written before it ends.
						notifyAll(); // notify main thread in waitDone
						if (mStop)
							break;
						try {
							wait();
						} catch (InterruptedException ex) {
							// ignore.
						}
						continue;
					}
					r = mQueue.get(0);
				}
				storeImage(r.data, r.uri, r.path, r.loc, r.width, r.height,
						r.orientation);
				synchronized (this) {
					mQueue.remove(0);
					notifyAll(); // the main thread may wait in addImage
				}
			}
		}

		public void waitDone() {
			synchronized (this) {
				while (!mQueue.isEmpty()) {
					try {
						wait();
					} catch (InterruptedException ex) {
						// ignore.
					}
				}
			}
		}

		/**
		 * The order matters: drain the queue, set mStop, wake the thread so it sees the flag, then
		 * join until it exits.
		 */
		public void finish() {
			waitDone();
			synchronized (this) {
				mStop = true;
				notifyAll();
			}
			try {
				join();
			} catch (InterruptedException ex) {
				// ignore.
			}
		}

		private void storeImage(final byte[] data, Uri uri, String title,
				Location loc, int width, int height, int orientation) {
			CameraStorage.updateImage(mContentResolver, uri, title, loc, orientation,
					data, width, height);

		}
	}
}
