/*
 * Defines what the camera code needs from a frame source: open, start, switch and release it,
 * report preview width, height and format, and push raw frame bytes to a FrameListener.
 */
package com.privetix.meditor.camera;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;

public interface PreviewSource {
	
	public interface FrameListener {
		void onFrame(byte[] data);
	}
	public interface StatusListener {
		void onStateChanged(int state);
	}
	
	boolean open(boolean isFront, SurfaceTexture surfaceTexture);
	
	boolean startPreview();
	
	void switchCamera(boolean isFront);
	
	void release();
	
	int getWidth();
	
	int getHeight();
	
	int getPreviewFormat();
	
	Camera getCamera();
	
}
