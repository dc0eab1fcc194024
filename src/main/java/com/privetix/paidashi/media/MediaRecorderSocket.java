/*
 * Records by driving a ScreenShot capture session, with audio read on a separate Track thread and
 * pushed into that same session. prepare probes audio and builds the track, then opens,
 * initialises, configures and prepares the capture. start launches the audio thread before the
 * capture, and stop, pause, resume and release act on both. Every ScreenShot call holds the
 * ScreenShot's lock, because the audio thread sends frames while control calls arrive from another
 * thread. I/O errors are logged and swallowed, so prepare's return value is the only failure
 * signal.
 */
package com.privetix.paidashi.media;

import android.util.Log;

import com.privetix.paidashi.utils.ScaleUtils;

import java.io.IOException;
import java.util.Date;

public class MediaRecorderSocket extends MediaRecorderEx {
	private static final String TAG = MediaRecorderSocket.class.getName();
	
	private ScreenShot mScreenShot = null; 
	/**
	 * Created by prepare only when audio survives the probe; while it is null, every control
	 * method skips audio.
	 */
	private Track mAudioTrack = null;
	private CameraOnScreen mCamScr;

	/**
	 * Static, so the one-second spacing covers all instances of this class; it is a separate
	 * counter from MediaRecorderPlain's.
	 */
	private static long lastStartStopTime = 0L;
	public MediaRecorderSocket() {
		mScreenShot = new ScreenShot();
	}
	// 与上次调用间隔小于1秒时，先休眠再继续
	private void CheckTimeAndWait(){
		long nowStartStopTime = new Date().getTime();
		Log.d("checktime","check: " + nowStartStopTime + " " + lastStartStopTime);
		// Waits out the rest of the second: last at 5000 ms and now 5400 ms sleeps 600 ms; a zero
		// or negative gap does not wait.
		if(((nowStartStopTime - lastStartStopTime) < 1000) && (nowStartStopTime - lastStartStopTime > 0)){
			try {
				Log.d("checktime","sleep:" + (nowStartStopTime - lastStartStopTime));

				Thread.sleep(1000 - (nowStartStopTime - lastStartStopTime));
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		lastStartStopTime = new Date().getTime();
	}
	
	@Override
	public boolean prepare() {
		Log.d(TAG,"prepare");
		CheckTimeAndWait();
		boolean ret = false;
		
		if(mAVParameters.mHasAudio){ //开启录音时获取等待初始化音频
			try {
				mAVParameters.mAudioSamplingRate = ScaleUtils.getSamplingRate(mAVParameters.mAudioSource, mAVParameters.mAudioChannels, mAVParameters.mAudioFormatIn);
				
				// A rate of zero or less, or an exception, turns audio off, so no Track is
				// created.
				if(mAVParameters.mAudioSamplingRate > 0) {
					AudioSource audioSrc = new AudioSource(mAVParameters.mAudioSource,
							mAVParameters.mAudioSamplingRate,
							mAVParameters.mAudioChannels,
							mAVParameters.mAudioFormatIn);

					// Each prepare builds a new Track, since a Java Thread can be started only
					// once.
					mAudioTrack = new Track(audioSrc, 1);
				} else {
					mAVParameters.mHasAudio = false;
				}
			} catch (Exception e) {
				e.printStackTrace();
				mAVParameters.mHasAudio = false;
			}
		}
		
		try {
			synchronized (mScreenShot) {
				// ret stays false unless initCapture succeeds and prepareCapture then returns
				// true; an IOException from any step also leaves it false.
				mScreenShot.open();
				if(mScreenShot.initCapture()){
					mScreenShot.setCaptureParam(mAVParameters);
					/// 设置音频数据Buffer Size
					if(mAVParameters.mHasAudio) {						
						// The audio buffer size is set only when audio is on, and before
						// prepareCapture.
						mScreenShot.setAudioBufferSize(MediaBufferPool.getInstance().getAudioBufferSizeForRaw());
					}
					ret = mScreenShot.prepareCapture();
				}
			}			
		} catch (IOException e) {	
			e.printStackTrace();
		}

		return ret;
	}

	@Override
	public void start() {
		try {			
			// Audio starts first. If starting the capture throws, the audio track is stopped so
			// its thread does not keep reading.
			if(mAudioTrack != null) {
				mAudioTrack.start();
			}
			synchronized (mScreenShot) {
				mScreenShot.startCapture();
			}			
		} catch (IOException e) {
			e.printStackTrace();
			if(mAudioTrack != null) {
				mAudioTrack.stopE();
			}
		}
	}

	@Override
	public void stop() {
		Log.d("checktime","stop");
		// Throttled like prepare; audio stops before the capture does.
		CheckTimeAndWait();
		try {
			if(mAudioTrack != null) {
				mAudioTrack.stopE();
			}
			synchronized (mScreenShot) {
				mScreenShot.stopCapture();
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void pause() {
			// Pausing makes the Track loop sleep in one-second steps instead of reading.
			if(mAudioTrack != null) {
				mAudioTrack.pause();
			}			
			try {
				synchronized (mScreenShot) {
					mScreenShot.pauseCapture();
				}
				
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	@Override
	public void resume() {
			if(mAudioTrack != null) {
				mAudioTrack._resume();
			}
			
			try {
				synchronized (mScreenShot) {
					mScreenShot.resumeCapture();
				}				
			} catch (IOException e) {

				e.printStackTrace();
			}
		}

	@Override
	public void release() {
		try {
			synchronized (mScreenShot) {
				mScreenShot.releaseCapture();
				mScreenShot.close();
			}			
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// The track reference is dropped, so later control calls skip audio until prepare builds a
		// new one.
		mAudioTrack = null;
		
		MediaBufferPool.getInstance().release();
		
		Log.i(TAG, "release");
	}

	@Override
	public void changeWatermarkOrientation(int orientation) {
		if(mAVParameters.mHasWatermark != 0){
			try {
				synchronized (mScreenShot) {
					// Same code mapping as the other recorder, offset by the capture's original
					// rotation: 48 with 270 gives (180 + 270 + 360) % 360 = 90.
					switch (orientation) {
					case 3:
						orientation = 90;
						break;
					case 48:
						orientation = 180;
						break;
					case 80:
						orientation = 0;
						break;
					case 5:
						orientation = 270;
						break;
					default:
						break;
					}
					mScreenShot.setCaptureParameter("wm_orientation", "" + ((orientation + mScreenShot.videoOrgOri + 360) % 360));
				}			
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	private void writeAudioFrame(MediaData md) {
		try {
			synchronized (mScreenShot) {
				// Runs on the Track thread; holding the lock keeps frames from interleaving with
				// control calls on the session.
				mScreenShot.sendAudioData(md);
			}		
		} catch (IOException e) {
			e.printStackTrace();
		}	
	}
	
	private class Track extends Thread {

		private MediaSource mSource;
		private boolean mStarted = false;
		private boolean mPaused = false;
		private int mTrackId;
		
		public Track(MediaSource src, int trackId) {
			this.mSource = src;
			this.mTrackId = trackId;
		}
		
		public int getTrackId() {
			return mTrackId;
		}
		
		@Override
		public void start() {	
			// The thread is launched only if the source starts. Otherwise mStarted stays false and
			// stopE does nothing.
			if(mSource.start()) {
				mStarted = true;
				super.start();
			}
		}
				
		public void stopE() {
			// Clearing mStarted ends the run loop after its current read.
			if(mStarted) {
				mSource.stop();
				mStarted = false;
			}			
		}
		
		public void pause() {
				mPaused = true;				
				mSource.pause();
			}

		public void _resume() {
				mPaused = false;
				mSource.resume();
			}

		@Override
		public void run() {
			while(mStarted) {
				// While paused, the loop polls every second; an interrupt during the sleep falls
				// through to a read.
				if(mPaused){
					try {
						Thread.sleep(1000);
						continue;
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				
				MediaData md = mSource.read();
				if(md != null) {
					writeAudioFrame(md);

					// Each frame is released once it has been sent.
					md.release();
				}
			}
		}
	}
}
