/*
 * When run, pauses whichever player DevicePlaybackWorkaround last stored, if there is one.
 */
package com.privetix.apvideoplayer.subtitle;

final class PausePlayerTask implements Runnable {

	public void run() {
		if (DevicePlaybackWorkaround.currentPlayer != null) {
			DevicePlaybackWorkaround.currentPlayer.pause();
		}
	}
}
