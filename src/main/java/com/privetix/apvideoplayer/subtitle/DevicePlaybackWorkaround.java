/*
 * On models listed in deviceModels, starts a player that is not playing and schedules
 * PausePlayerTask to pause it. The player goes into a static field that the task reads when it
 * runs.
 */
package com.privetix.apvideoplayer.subtitle;

import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;

public class DevicePlaybackWorkaround {
	
	private static String[] deviceModels = {"GT-I9308"};
	static MediaPlayer currentPlayer;
	private static int pauseDelayMs = 100;
		
	// On the listed models, a stopped player is started and paused again shortly after
	public static void startWithDeviceWorkaround(MediaPlayer player) {
		// This is stored on every call, even when no workaround runs, so the delayed pause acts on
		// whichever player was passed in last.
		DevicePlaybackWorkaround.currentPlayer = player;
		boolean workaroundNeeded = false;
		for(String model: deviceModels) {
			if(model.equals(Build.MODEL)) {
				workaroundNeeded =  true;
				break;
			}
		}
		
		if(workaroundNeeded) {
			if(!currentPlayer.isPlaying()) {
				currentPlayer.start();
				// new Handler() binds to the calling thread's Looper, so this must be called on a
				// thread that has one.
				new Handler().postDelayed(new PausePlayerTask(), pauseDelayMs);
			}
		}
		
	}	

}
