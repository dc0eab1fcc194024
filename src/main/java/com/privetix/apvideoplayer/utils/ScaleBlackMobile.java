/*
 * On device models listed in lst, starts a stopped player and pauses it delay_time (100 ms) later;
 * other models are untouched.
 */
package com.privetix.apvideoplayer.utils;

import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;

/**
 * 视频开始伸缩显示时间短时可以消除画面。
 * 通过特定手机型号，进行特定处理
 *
 */
public class ScaleBlackMobile {
	private static String[] lst = {"GT-I9308"};
	private static int delay_time=100;
	private static MediaPlayer mediaPlayer;
	
	public static void getMobileModel(MediaPlayer mediaplayer) {
		mediaPlayer = mediaplayer;
		int len = lst.length;
		for (int i = 0; i < len; i++) {
			if (lst[i].equals(Build.MODEL)) {
				if (!mediaPlayer.isPlaying()) {
					mediaPlayer.start();
					// Handler() binds to the calling thread's Looper, so this must run on a thread
					// that has one.
					new Handler().postDelayed(new Runnable() {
						public void run() {
							if (mediaPlayer != null)
								mediaPlayer.pause();// 在指定的时间之后暂停
						}
					}, delay_time);
				}
				break;
			}
		}
	}
}
