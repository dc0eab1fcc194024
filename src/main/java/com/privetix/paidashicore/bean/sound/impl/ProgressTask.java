package com.privetix.paidashicore.bean.sound.impl;

import com.privetix.paidashicore.bean.sound.SoundPlayer.OnProgressListener;

import java.util.TimerTask;

/**
 * Timer task that, on each run, copies MediaPlayer's current position into the player and hands it
 * to the listener; it runs on the Timer's own background thread, not the caller's.
 */
class ProgressTask extends TimerTask {

	final OnProgressListener listener;
	final MediaSoundPlayer player;

	ProgressTask(MediaSoundPlayer player, OnProgressListener listener) {
		super();
		this.player = player;
		this.listener = listener;
	}

	@Override
	public void run() {
		player.position = player.mediaPlayer.getCurrentPosition();
		listener.onProgress(player.position);
	}
}
