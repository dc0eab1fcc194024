package com.privetix.paidashicore.bean.sound.impl;

import android.media.MediaPlayer;
import android.util.Log;

/**
 * Runs when MediaPlayer reports the file ready: records the clip length, marks the player prepared
 * and logs the length as minutes:seconds.
 */
class PreparedListener implements MediaPlayer.OnPreparedListener {

	final MediaSoundPlayer player;

	PreparedListener(MediaSoundPlayer player) {
		this.player = player;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		player.duration = mp.getDuration();
		player.prepared = true;
		Log.d(MediaSoundPlayer.TAG, player.formatPosition());
	}
}
