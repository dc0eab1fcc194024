/*
 * Passes each frame from a preview source to the native side together with its byte length.
 */
package com.privetix.meditor.camera;

class FrameForwarder implements PreviewSource.FrameListener {
	
	final MECamera camera;

	FrameForwarder(MECamera camera) {
		this.camera = camera;
	}

	@Override
	public void onFrame(byte[] data) {
		MECamera.nativeOnPreviewFrame(data, data.length);
	}
	
}
