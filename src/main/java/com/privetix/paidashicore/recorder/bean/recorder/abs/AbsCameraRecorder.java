/*
 * Opens the back or front camera through the legacy android.hardware.Camera API, picks preview and
 * picture sizes within limits taken from the recording preset and the screen, probes zoom and
 * torch support, and carries out zoom, flash, focus and still capture requests. Results go out
 * through the AbsRecoder callbacks (onPrepareError, onMaxZoomChange, onZoom, onLightAvailable,
 * onsetFlashMode, onCapture), which update the base state and notify the listener. The lifecycle
 * *Impl methods are left to subclasses. The camera must be open before initParameters runs,
 * because initParameters uses mCamera without a null check.
 */
package com.privetix.paidashicore.recorder.bean.recorder.abs;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.os.Build;

import com.privetix.framework.utils.DeviceSize;
import com.privetix.framework.utils.Dimension;
import com.privetix.paidashi.conv.CameraHolder;
import com.privetix.paidashi.conv.CameraPhoto;
import com.privetix.paidashi.conv.ISetPreviewOptions;
import com.privetix.paidashi.conv.MediaUtils;
import com.privetix.paidashi.conv.PhotoBase;
import com.privetix.paidashi.media.AVParameters;
import com.privetix.paidashicore.infrastructure.common.DeviceOrientation;
import com.privetix.paidashicore.recorder.bean.recorder.RecorderError;

import java.util.List;
import java.util.Timer;

public abstract class AbsCameraRecorder extends AbsRecoder {

	/**
	 * Density-independent height that is handed to CameraPhoto on each capture.
	 */
	protected static final int HEIGHT_BAR_DP = 70;

	/**
	 * Fallback size kept when neither a supported size nor the current preview size can be read;
	 * initParameters overwrites both with the chosen preview size.
	 */
	protected int mWidth = 640;
	protected int mHeight = 480;
	protected int mWidthOut = 0;
	protected int mHeightOut = 0;
	protected int mPixelFormat = ImageFormat.NV21;
	/**
	 * Frame size in bytes, computed as four bytes per pixel each time the size is settled; for
	 * 640x480 it is 640*480*4 = 1,228,800.
	 */
	protected int mVideoFrameSize = 0;
	protected DeviceOrientation deviceOrientation;
	protected Context context;
	protected Camera mCamera;
	/**
	 * Value returned by getTime; nothing in this class writes it.
	 */
	protected int dur;
	protected long startTime = 0;
	protected long pauseTime = 0;
	protected long pauseDuration = 0;
	protected Timer mTimer;
	/**
	 * One-shot ready flag for captureImpl; it starts false, and in this class it only turns true
	 * inside the capture callbacks.
	 */
	protected boolean preparePho = false;
	protected String thumbPath;
	/**
	 * True when initParameters could not settle on any preview size, so mWidth and mHeight still
	 * hold their earlier values.
	 */
	protected boolean loseSize;
	protected String videoPath;
	protected int recordOri;
	protected int ih, iw;

	@Override
	public long getTime() {
      return dur;
    }

	/**
	 * 打开后置摄像头
	 */
	protected boolean openBackCMR() {
		// Any camera already held is passed to setPreviewCameraNull first and then released, so
		// the preview lets go of it before the release and the reopen.
		if (mCamera != null) {
			setPreviewCameraNull();
			mCamera.release();
			mCamera = null;
		}
		try {
			// The id comes from CameraHolder and is written back there only after open succeeds,
			// so a failed open leaves the holder's current id unchanged.
			int currentCameraId = CameraHolder.instance().getBackCameraId();
			mCamera = Camera.open(currentCameraId);
			CameraHolder.instance().setCurrentCameraId(currentCameraId);
		} catch (Exception e) {
			onPrepareError(new RecorderError.PrepareError.OpenCameraFailError("open camera fail", e));
			return false;
		}
		if (mCamera == null) {
			onPrepareError(new RecorderError.PrepareError.OpenCameraFailError("open camera fail"));
			return false;
		}
		return true;
	}

	/**
	 * 打开前置摄像头
	 */
	protected boolean openFrontCMR() {
		
		if(mCamera != null){
			setPreviewCameraNull();
			mCamera.release();
			mCamera = null;
		}
		// From API 9 the cameras are scanned and the first front-facing id is opened; no later id
		// is tried, and if that open throws, mCamera stays null and the error below is reported.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			for (int camIdx = 0, cameraCount = Camera
					.getNumberOfCameras(); camIdx < cameraCount; camIdx++) {
				Camera.CameraInfo cam_info = new Camera.CameraInfo();
				Camera.getCameraInfo(camIdx, cam_info);
				if (cam_info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
					try {
						mCamera = Camera.open(camIdx);
					} catch (Exception e) {
						break;
					}
					CameraHolder.instance().setCurrentCameraId(camIdx);
					break;
				}
			}
			if (mCamera == null) {
				onPrepareError(new RecorderError.PrepareError.OpenCameraFailError("open camera fail"));
				return false;
			}
		} else {
			
			
			// Without camera enumeration, the default camera is opened and switched with the
			// string parameters below; if applying them throws, the open is reported as failed.
			mCamera = Camera.open();
			
			try {
				Camera.Parameters params = mCamera.getParameters();
				params.set("camera-id", 2);
				params.set("video_input", "secondary");
				mCamera.setParameters(params);
			} catch (Exception e) {
				onPrepareError(new RecorderError.PrepareError.OpenCameraFailError("open camera fail", e));
				return false;
			}
		}
		return true;
	}

	/**
	 * Light counts as available only when the torch flash mode is supported; a failed parameters
	 * read or a null mode list both count as unavailable, and nothing is reported when no camera
	 * is open.
	 */
	protected void checkFlashMode() {
		Camera.Parameters params = null;
		if (mCamera != null) {
			try {
				params = mCamera.getParameters();
			} catch (Exception e) {
				onLightAvailable(false);
				return;
			}
			List<String> flashModes = params.getSupportedFlashModes();
			if (flashModes == null) {
				onLightAvailable(false);
			} else if (flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
				onLightAvailable(true);
			} else {
				onLightAvailable(false);
			}
		}
	}

	/**
	 * Probes real zoom support: after publishing getMaxZoom it silently sets the maximum and reads
	 * the zoom back, and a camera that then reports 0 is treated as having no zoom. Otherwise the
	 * zoom kept by the base class is restored and announced; for example, with max 30 read back as
	 * 30, getZoom() (0 at first) is applied and onZoom receives the camera's value.
	 */
	protected void initZoom() {
		Camera.Parameters params = null;
		if (mCamera != null) {
			try {
				params = mCamera.getParameters();
			} catch (Exception e) {
				onMaxZoomChange(0);
				return;
			}
			boolean isZoom = params.isZoomSupported();
			if (!isZoom) {
				onMaxZoomChange(0);
			} else {
				int MaxZoom = params.getMaxZoom();
				onMaxZoomChange(MaxZoom);
				zoom(MaxZoom, false);

				int zoom = mCamera.getParameters().getZoom();
				if (zoom == 0) {
					onMaxZoomChange(0);
				} else {
					zoom(getZoom(), true);
				}
			}
		}
	}

	/**
	 * Chooses the preview size from the preset limit and falls back to the camera's current
	 * preview size. It then sets the preview format and a picture size bounded by the screen's
	 * long side, and re-reads the actual preview size if the camera rejects the combined
	 * parameters.
	 */
	protected void initParameters() {
		Camera.Parameters param;
		try {
			param = mCamera.getParameters();
		} catch (Exception e) {
			// Without parameters, the default or previous mWidth and mHeight are kept and marked
			// as lost.
			loseSize = true;
			mVideoFrameSize = mWidth * mHeight * 4;
			return;
		}

		int sizelimit;
		// Record levels above the second-to-last preset index clamp to the last preset; with four
		// presets, levels 0 to 2 index directly and level 3 or higher uses presets[3].
		if(getRecordLevel() > AVParameters.presets.length - 2){
			sizelimit = AVParameters.presets[AVParameters.presets.length - 1].sizeLimit;
		}else{
			sizelimit = AVParameters.presets[getRecordLevel()].sizeLimit;
		}
		
		// The limit bounds width and height alike, so a limit of 720 rules out 1280x720 because of
		// its width but allows 720x480.
		Camera.Size lSize = findBestResolution(sizelimit, sizelimit, true);
		
		int longSide = DeviceSize.LONG_SIDE(context);
		// If no picture size is found, the camera's picture size is left unchanged.
		Camera.Size lSizePic = findBestResolution(longSide, longSide, false);
		
		if (lSize != null) {
			mWidth = lSize.width;
			mHeight = lSize.height;
			loseSize = false;
		} else {
			loseSize = true;
		}

		if (loseSize) {
			Camera.Size previewSize = param.getPreviewSize();

			if (previewSize != null) {
				mWidth = previewSize.width;
				mHeight = previewSize.height;
				loseSize = false;
			} else {
				loseSize = true;
			}
		}
		PixelFormat info = new PixelFormat();
		PixelFormat.getPixelFormatInfo(mPixelFormat, info);
		mVideoFrameSize = mWidth * mHeight * 4;

		param.setPreviewSize(mWidth, mHeight);
		param.setPreviewFormat(mPixelFormat);
		
		if(lSizePic != null){
			param.setPictureSize(lSizePic.width, lSizePic.height);
		}
		
		// On rejection, mWidth and mHeight take whatever preview size the camera still reports, so
		// later code follows the hardware rather than the request.
		try {
			mCamera.setParameters(param);
		} catch (Exception e) {
			Camera.Size previewSize = null;
			try {
				previewSize = mCamera.getParameters().getPreviewSize();
			} catch (Exception e2) {
			}
			if (previewSize != null) {
				mWidth = previewSize.width;
				mHeight = previewSize.height;
				loseSize = false;
			} else {
				loseSize = true;
			}

			mVideoFrameSize = mWidth * mHeight * 4;
		}
	}

	/**
	 * Returns the supported size (preview when the flag is true, picture otherwise) that fits
	 * inside pWidth x pHeight and is not smaller in either dimension than the best size kept so
	 * far, so list order matters: with 800x600 listed before 1024x480, the second is skipped
	 * because 480 < 600. If no size fits, the first listed one is returned; with no list, the
	 * current size is returned; a failed parameters read yields null.
	 */
	private Camera.Size findBestResolution(int pWidth, int pHeight, boolean previeSizeOrPictureSize) {
		Camera.Size sizeTemp = null;
		List<Camera.Size> lSizes;
		
		try {
			if(previeSizeOrPictureSize){
				lSizes = mCamera.getParameters().getSupportedPreviewSizes();
			}else{
				lSizes = mCamera.getParameters().getSupportedPictureSizes();
			}
		} catch (Exception e) {
			return sizeTemp;
		}
		
		if (lSizes == null) {
			if(previeSizeOrPictureSize){
				sizeTemp = mCamera.getParameters().getPreviewSize();
			}else{
				sizeTemp = mCamera.getParameters().getPictureSize();
			}
		} else {
			// The 0x0 start lets the first fitting size win; if a dimension is still 0 after the
			// loop, no size fit.
			Camera.Size lLargestSize = mCamera.new Size(0, 0);
			for (Camera.Size lSize : lSizes) {
				if (lSize.width <= pWidth && lSize.height <= pHeight) {
					if (lSize.width >= lLargestSize.width && lSize.height >= lLargestSize.height) {
						lLargestSize = lSize;
					}
				}
			}
			if (lLargestSize.width == 0 || lLargestSize.height == 0) {
				lLargestSize = lSizes.get(0);
			}
			sizeTemp = lLargestSize;
		}
		return sizeTemp;
	}

	/**
	 * Fits the camera size into the full screen size through MediaUtils.adjustSize3, passing
	 * height before width, and hands the result to the preview as its maximum frame size; a null
	 * preview is skipped.
	 */
	protected void setPreViewSize(ISetPreviewOptions mPreview) {

		int widthAll = DeviceSize.WIDTH_ALL(context);
		int heightALL = DeviceSize.HEIGHT_ALL(context);

		Dimension.dp(HEIGHT_BAR_DP, context);

		MediaUtils.Size size = new MediaUtils.Size();

		MediaUtils.adjustSize3(mHeight, mWidth, widthAll, heightALL, size);

		if (mPreview != null) {
			mPreview.setMaxFrameSize(size.width, size.height);
		}

	}

	@Override
	protected void setZoomImpl(int size) {
		zoom(size, true);
	}

	/**
	 * Failures to set the zoom are ignored; when asked to notify, the zoom read back from the
	 * camera, not val, goes to onZoom, so the base class stores the value the hardware actually
	 * applied.
	 */
	private void zoom(int val, boolean isCallLinstener) {
		if (mCamera != null) {
			try {
				Camera.Parameters param = mCamera.getParameters();
				param.setZoom(val);
				mCamera.setParameters(param);
			} catch (Exception e) {
			}
			if (isCallLinstener) {
				int x = mCamera.getParameters().getZoom();
				onZoom(x);
			}
		}
	}

	@Override
	protected void setFlashModeImpl(String flashMode) {
		Camera.Parameters param = null;

		if (mCamera != null) {
			try {
				param = mCamera.getParameters();
			} catch (Exception e) {
				onsetFlashMode(Camera.Parameters.FLASH_MODE_OFF);
				return;
			}
			List<String> flashModes = param.getSupportedFlashModes();
			if (flashModes == null) {
				onsetFlashMode(Camera.Parameters.FLASH_MODE_OFF);
			} else {
				param.setFlashMode(flashMode);
				onsetFlashMode(flashMode);
			}
			try {
				mCamera.setParameters(param);
			} catch (Exception e) {
				onsetFlashMode(Camera.Parameters.FLASH_MODE_OFF);
			}
		}
	}

	@Override
	protected void captureImpl(final String savePath) {
		if (!preparePho) {
			onCaptureError(new RecorderError.CaptureError("busy"));
		} else {
			int currentDegree = deviceOrientation.getCurrentDegree();
			preparePho = false;
			CameraPhoto mCameraPhoto = new CameraPhoto(context.getContentResolver(), HEIGHT_BAR_DP,
					currentDegree, mCamera);
			mCameraPhoto.takePicture(savePath, new PhotoBase.PictureCallback() {

				@Override
				public void onPictureTaken() {
					preparePho = true;
					onCapture(savePath);
					mCameraPhoto.release();
				}

				@Override
				public void onPictureTakenErr() {
					preparePho = true;
					onCaptureError(new RecorderError.CaptureError("error"));
					mCameraPhoto.release();
				}
			});
		}
	}

	@Override
	public boolean autoFocus() {
		boolean isSupportFocus = false;
		if (isPrepare()) {
			try {
				final Camera camera = mCamera;
				String focusMode = camera.getParameters().getFocusMode();
				if (null == focusMode) {
					return isSupportFocus;
				}
				if (focusMode.equals(Camera.Parameters.FOCUS_MODE_AUTO)
						|| focusMode.equals(Camera.Parameters.FOCUS_MODE_MACRO)) {
					camera.cancelAutoFocus();
					camera.autoFocus(new Camera.AutoFocusCallback() {
						@Override
						public void onAutoFocus(boolean success, Camera camera) {
							mCamera.cancelAutoFocus();
						}
					});
				}
				isSupportFocus = true;
			} catch (Exception e) {
			}
		}
		return isSupportFocus;
	}

	@Override
	public boolean isSupportedVideoSource(int videoSource) {
		if (videoSource == 256) {
			return false;
		}
		// the front camera source is only supported when a front-facing camera exists
		if (videoSource == 1024 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			for (int camIdx = 0; camIdx < Camera.getNumberOfCameras(); camIdx++) {
				Camera.CameraInfo cam_info = new Camera.CameraInfo();
				Camera.getCameraInfo(camIdx, cam_info);
				if (cam_info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	/**
	 * Called before a held camera is released for reopening, so a subclass can detach that camera
	 * from its preview.
	 */
	protected abstract void setPreviewCameraNull();

}
