/*
 * Receives a delegate Recorder's callbacks and replays each on the RecorderDispatcher that owns
 * it, so the dispatcher's listeners see the delegate's state changes, results and errors. It is
 * attached in RecorderDispatcher.attachListener before the delegate is prepared. Errors are routed
 * by type to the matching abort or report method.
 */
package com.privetix.paidashicore.recorder.camera.custom;

import android.view.SurfaceView;

import com.privetix.paidashicore.recorder.engine.camera.RecorderListener;
import com.privetix.paidashicore.recorder.engine.camera.RecordingInfo;

class DelegatingRecorderListener implements RecorderListener {

	final RecorderDispatcher outer;

	DelegatingRecorderListener(RecorderDispatcher dispatcher) {
		this.outer = dispatcher;
	}

	public void onStarted() {
		outer.markRecording();
	}

	public void onPaused() {
		outer.markResumed();
	}

	/**
	 * After the dispatcher marks itself prepared, its current flash mode, orientation and zoom are
	 * pushed into the delegate. This way, settings made before the delegate existed take effect.
	 */
	public void onPrepared() {
		outer.onPrepared();
		outer.delegate.setFlashMode(outer.getFlashMode());
		outer.delegate.setOrientation(outer.getOrientation());
		outer.delegate.zoomTo(outer.getZoomLevel());
	}

	public void onStopped() {
		outer.markPaused();
	}

	public void onReleased() {
		outer.markReleased();
	}

	public void onStatusChanged(int level) {
		outer.setZoomLevel(level);
	}

	public void onPathChanged(String mode) {
		outer.updateFlashMode(mode);
	}

	public void onQualityChanged(int quality) {
		outer.setMaxZoom(quality);
	}

	public void onModeChanged(int orient) {
		outer.updateOrientation(orient);
	}

	public void onAudioToggled(boolean enabled) {
		outer.setAudioEnabled(enabled);
	}

	public void onLabelChanged(String info) {
		outer.onScreenshotSaved(info);
	}

	public void onPreviewAttached(SurfaceView view) {
		outer.notifyPreviewView(view);
	}

	public void onElapsed(long millis) {
		outer.notifyMaxDuration(millis);
	}

	/**
	 * Bitrate, frame-rate and dropped-frame events are ignored.
	 */
	public void onBitrateChanged(int bitrate) {
	}

	public void onFpsChanged(int frames) {
	}

	public void onDroppedFrames(int frames) {
	}

	public void onRecordingSaved(String videoFilePath, String thumbnailFilePath, long videoDuration, int width, int height) {
		outer.notifyStopped(videoFilePath, thumbnailFilePath, videoDuration, width, height);
	}

	/**
	 * The first matching type in this order wins, and any other RecordingInfo goes to notifyError.
	 */
	public void onErrorReceived(RecordingInfo info) {
		if (info instanceof RecordingInfo.PrepareException) {
			outer.abortPrepare((RecordingInfo.PrepareException) info);
		} else if (info instanceof RecordingInfo.StartFailedException) {
			outer.abortStart((RecordingInfo.StartFailedException) info);
		} else if (info instanceof RecordingInfo.FlashException) {
			outer.abortFlash((RecordingInfo.FlashException) info);
		} else if (info instanceof RecordingInfo.ErrorException) {
			outer.reportError((RecordingInfo.ErrorException) info);
		} else if (info instanceof RecordingInfo.BusyException) {
			outer.reportFailure((RecordingInfo.BusyException) info);
		} else {
			outer.notifyError(info);
		}
	}
}
