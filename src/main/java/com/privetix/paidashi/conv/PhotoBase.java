/*
 * Abstract base holding a quality value and an orientation for photo takers; subclasses implement
 * takePicture and report back through PictureCallback's success or error method.
 */
package com.privetix.paidashi.conv;

public abstract class PhotoBase {
	protected int mOrientation = 0;
	protected int mQuality = 100;

	public PhotoBase(int quality, int orientation) {
		mOrientation = orientation;
		mQuality = quality;
	}

	public void setOrientation(int orientation) {
		mOrientation = orientation;
	}

	public void setQuality(int quality) {
		mQuality = quality;
	}

	public interface PictureCallback {
		public void onPictureTaken();
		public void onPictureTakenErr();
	}

	public interface ShutterCallback {
		public void onShutter();
	}

	public abstract void takePicture(String path, PictureCallback callback);

}
