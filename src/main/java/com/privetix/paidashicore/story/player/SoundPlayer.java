/*
 * Plays the sound clip that covers the current head time, keeping one Android MediaPlayer in step
 * with the story clock. Each onTimeUpdate picks the first list entry whose hitme accepts the time
 * and restarts the player on it while the playing flag is set. It pauses the player when no entry
 * matches. play lazily builds and synchronously prepares a player for the current entry's path,
 * and replaces it when the path changes; clear releases it.
 */
package com.privetix.paidashicore.story.player;

import android.media.MediaPlayer;
import android.util.Log;

import com.privetix.paidashicore.story.domain.StoryData;
import com.privetix.paidashicore.story.domain.base.AbsSoundVO;

import java.io.IOException;
import java.util.List;

public class SoundPlayer extends AbsTimeBasePlayer {
	protected List<? extends AbsSoundVO> mList;

	protected SoundMediaPlayer mPlayer;

	protected AbsSoundVO mCurrentSoundVO;
	private boolean playing;
	private StoryData storyData;
	/**
	 * The largest drift allowed, in ms, between the player position and the expected position
	 * before synClipTime seeks.
	 */
	final static int MAX_HEAD_TIME_GAP = 500;

	public SoundPlayer(List<? extends AbsSoundVO> pSoundList,
			StoryData pStoryData) {
		super();
		mList = pSoundList;
		storyData = pStoryData;
	}

	@Override
	public void onTimeUpdate(int pHeadTime) {

		mCurrentSoundVO = null;
		boolean shouldPause = true;
		for (AbsSoundVO music : mList) {
			if (music.hitme(pHeadTime)) {
				if (mCurrentSoundVO != null
						&& mCurrentSoundVO.getPath().equals(music.getPath())) {
					// 播放器的数据已经没有变化了，所以不需要重新设置，只需要配置播放时间就好了
					synClipTime(pHeadTime);
				} else {
					mCurrentSoundVO = music;
					// 重新设置播放的数据
					if (playing) {
						synClipTime(pHeadTime);
						play();
					}
				}
				shouldPause = false;
				break;
			}
		}
		// Pauses the MediaPlayer directly, not through pause(), so the playing flag stays true and
		// the next matching entry restarts playback.
		if (shouldPause) {
			if (mPlayer != null && mPlayer.isPlaying()) {
				mPlayer.pause();
				Log.d("@@@@", "really pause=" + pHeadTime);
			}

		}
	}

	/**
	 * The expected position is the head time minus the entry's clip time. For example, a head time
	 * of 12000 and a clip time of 10000 give 2000; a player at 1300 is 700 off, above 500, so it
	 * seeks to 2000.
	 */
	protected void synClipTime(float pHeadTime) {
		if (mPlayer != null && mCurrentSoundVO != null) {
			int soundTime = mPlayer.getCurrentPosition();
			int elapsedTime = (int) (pHeadTime - mCurrentSoundVO.getClipTime());
			if (Math.abs(soundTime - elapsedTime) > MAX_HEAD_TIME_GAP) {
				
				Log.d("@@@@",
						"sound player sync pHeadTime=" + pHeadTime
								+ "--------elapsedTime=" + elapsedTime
								+ "------- player soundTime=" + soundTime
								+ "=========clipTime="
								+ mCurrentSoundVO.getClipTime());
				mPlayer.seekTo(elapsedTime);
			}
		}
	}

	public void play() {
		// The playing flag is set even when there is no current entry, so a later match in
		// onTimeUpdate starts the player.
		if (mCanPlay) {
			playing = true;
			if (mCurrentSoundVO != null) {
				if (mPlayer == null) {
					mPlayer = new SoundMediaPlayer();
					preparePlayer();
				} else if (mPlayer.getPath() != mCurrentSoundVO.getPath()) {
					mPlayer.stop();
					mPlayer.release();
					mPlayer = new SoundMediaPlayer();
					preparePlayer();
				}
				if (!mPlayer.isPlaying()) {
					mPlayer.start();

					Log.d("@@@@", "sound player play");
				}
			}

		}
	}

	public void pause() {
		if (mPlayer != null) {
			mPlayer.pause();
			Log.d("@@@@", "sound player pause");
		}
		playing = false;
	}

	private void preparePlayer() {
		try {
			String path = mCurrentSoundVO.getPath();
			mPlayer.setDataSource(path);
			mPlayer.prepare();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void clear() {
		if (mPlayer != null) {
			mPlayer.release();
			mPlayer = null;
		}
		mCurrentSoundVO = null;
		playing = false;
	}

	@Override
	public void realese() {
		clear();
	}

	class SoundMediaPlayer extends MediaPlayer {
		String mSource;

		public String getPath() {
			return mSource;
		}

		@Override
		public void setDataSource(String path) throws IOException,IllegalArgumentException, SecurityException,IllegalStateException {
			super.setDataSource(path);
			mSource = path;
		}
	}
}
