package com.privetix.paidashi.media;

/**
 * Base for still captures. Subclasses use mOrientation as degrees and mQuality when saving.
 */
public abstract class PhotoBase {
	
	public interface ShutterCallback {
	    /**
	     * Called when the shutter fires.
	     */
	    void onShutter();
	}
	
	public interface PictureCallback {
	    /**
	     * Called when the picture has been taken and saved.
	     */
	    void onPictureTaken();
	    
	    /**
	     * Called when image capture errors.
	     *
	     */	    
	    void onPictureTakenErr();
	}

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

	abstract public void takePicture(String file, PictureCallback pictureCallback);
}
