/*
 * Bridges MediaPlayer's end of playback: stops the periodic progress task, then tells any progress
 * listener the clip is complete.
 */
package com.privetix.paidashicore.bean.sound.impl;

import android.media.MediaPlayer;

class CompletionListener implements MediaPlayer.OnCompletionListener {

	final MediaSoundPlayer player;

	CompletionListener(MediaSoundPlayer player) {
		this.player = player;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		player.cancelProgressTask();
		if (player.progressListener != null) {
			player.progressListener.onComplete(player.self);
		}
	}
}
