/*
 * Gives empty bodies to the optional listener callbacks for release, source, zoom, effect and
 * light changes, so a subclass only has to implement the rest, such as onPrepare, onStart, onStop,
 * onCapture and onError.
 */
package com.privetix.paidashicore.recorder.bean.recorder.abs;

import com.privetix.paidashicore.recorder.bean.recorder.IRecorderListener;

public abstract class AbsRecorderListener implements IRecorderListener {

	@Override
	public void onRelese() {
	}

	@Override
	public void onVideoSourceChange(int videoSoure) {
	}

	@Override
	public void onAudioSourceChange(int audioSoure) {
	}

	@Override
	public void onZoomChange(int size) {
	}

	@Override
	public void onMaxZoomChange(int maxZoom) {
	}

	@Override
	public void onEffectChange(int effect) {
	}

	@Override
	public void onLightAvailable(boolean lightAvailable) {
	}

	@Override
	public void onLightSwitch(String flashMode) {
	}


}
