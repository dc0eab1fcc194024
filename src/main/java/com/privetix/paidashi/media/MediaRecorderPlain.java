/*
 * Drives a recording through the MediaWriter returned by getInstance. The constructor sets up
 * event delivery and hooks the writer to this recorder. prepare probes audio, pushes every
 * recording setting to the writer as string key/value pairs, adds the sources and then prepares
 * the writer. start, pause, resume, stop and release pass straight through to the writer. prepare
 * and release are throttled so successive calls are at least a second apart. Events the writer
 * posts through postEvent are queued on an EventHandler and delivered on its looper's thread to
 * the max-duration or encode-over listener.
 */
package com.privetix.paidashi.media;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.privetix.paidashi.utils.ScaleUtils;

import java.util.Date;

public class MediaRecorderPlain extends MediaRecorderEx {
	private static final String TAG = "MediaRecorderEx";
	
	private Camera mCamera;
	private MediaWriter mMediaWriter;
	/**
	 * Delivers writer events on a looper thread. It is null when neither the calling thread nor
	 * the main thread has a looper, and postEvent then drops every event.
	 */
	private EventHandler mEventHandler;

	/**
	 * Static, so the one-second spacing applies across every MediaRecorderPlain instance, not just
	 * this one.
	 */
	private static Long lastStartStopTime = 0L;
	
	public MediaRecorderPlain() {
		Looper looper;
		
		// 初始化消息处理器
		if((looper = Looper.myLooper()) != null) {
			mEventHandler = new EventHandler(looper);
		} else if((looper = Looper.getMainLooper()) != null) {
			mEventHandler = new EventHandler(looper);
		} else {
			mEventHandler = null;
		}
		
		// 初始化MediaWriter，录制数据写入管理器
		mMediaWriter = MediaWriter.getInstance();
		mMediaWriter.init();
		mMediaWriter.setEventManager(this);
	}
	
	@Override
	public void setCamera(Camera camera) {
		this.mCamera = camera;
	}
	
	private void _initCameraSource() {
		// The second argument is the interval between frames in TimeUtil's unit, by integer
		// division: a unit of 1000 at 25 fps gives 40, and at 30 fps gives 33.
		CameraSource src = new CameraSource(mCamera, TimeUtil.instance().getTimeUnit()/mAVParameters.mVideoFrameRate, mAVParameters.mVideoFrameSize);
		mMediaWriter.addSource(src);
		
		/// 设置视频数据解码最大Buffer Size
		MediaBufferPool.getInstance().setVideoBufferSize(mAVParameters.mVideoFrameSize);
		MediaBufferPool.getInstance().prepareAlloc(1);
	}
	private void _initEffectCameraSource() {
		// Same as _initCameraSource, but frames come from mCameraView rather than mCamera; prepare
		// uses this variant.
		EffectCameraSource src = new EffectCameraSource(mCameraView, TimeUtil.instance().getTimeUnit()/mAVParameters.mVideoFrameRate, mAVParameters.mVideoFrameSize);
		mMediaWriter.addSource(src);
		
		/// 设置视频数据解码最大Buffer Size
		MediaBufferPool.getInstance().setVideoBufferSize(mAVParameters.mVideoFrameSize);
		MediaBufferPool.getInstance().prepareAlloc(1);
	}
	// 与上次调用间隔小于1秒时，先休眠再继续
	private void CheckTimeAndWait(){
		Long nowStartStopTime = new Date().getTime();
		Log.d("checktime","check: " + nowStartStopTime + " " + lastStartStopTime);
		// Sleeps only the rest of the second: last at 10000 ms and now 10300 ms gives a 700 ms
		// sleep. A gap of zero, or a negative gap if the clock moved back, skips the wait.
		if(((nowStartStopTime - lastStartStopTime) < 1000) && (nowStartStopTime - lastStartStopTime > 0)){
			try {
				Log.d("checktime","sleep:" + (nowStartStopTime - lastStartStopTime));

				Thread.sleep(1000 - (nowStartStopTime - lastStartStopTime));
			} catch (InterruptedException e) {
				// An interrupt ends the wait early and the call goes ahead anyway.
				e.printStackTrace();
			}
		}
		// Stamped after any sleep, so the next call measures from when this one actually
		// proceeded.
		lastStartStopTime = new Date().getTime();
	}
	@Override
	public boolean prepare() {
		Log.d("checktime","prepare");
		CheckTimeAndWait();
		// The sampling rate is probed first. A rate of zero or less, or any exception, turns audio
		// off, so no audio source is added and the recording continues without audio.
		if(mAVParameters.mHasAudio) {
			try {
				mAVParameters.mAudioSamplingRate = ScaleUtils.getSamplingRate(mAVParameters.mAudioSource, mAVParameters.mAudioChannels, mAVParameters.mAudioFormatIn);
				
				if(mAVParameters.mAudioSamplingRate > 0) {
					AudioSource audioSrc = new AudioSource(mAVParameters.mAudioSource,
							mAVParameters.mAudioSamplingRate,
							mAVParameters.mAudioChannels,
							mAVParameters.mAudioFormatIn);

					mMediaWriter.addSource(audioSrc);
				} else {
					mAVParameters.mHasAudio = false;
				}
			} catch (Exception e) {
				e.printStackTrace();
				mAVParameters.mHasAudio = false;
			}
		}
		mAVParameters.dump();
		
		// Every setting reaches the writer as a string, whether or not audio survived the probe
		// above.
		mMediaWriter.setParam("audio_codec", mAVParameters.mAudioEncoder);
		mMediaWriter.setParam("audio_chnannels", Integer.toString(mAVParameters.mAudioChannels));
		mMediaWriter.setParam("audio_bit_rate", Integer.toString(mAVParameters.mAudioEncodingBitRate));
		mMediaWriter.setParam("audio_sample_rate", Integer.toString(mAVParameters.mAudioSamplingRate));
		
		mMediaWriter.setParam("video_codec", mAVParameters.mVideoEncoder);
		mMediaWriter.setParam("video_bit_rate", Integer.toString(mAVParameters.mVideoEncodingBitRate));
		mMediaWriter.setParam("video_frame_rate", Integer.toString(mAVParameters.mVideoFrameRate));
		// GOP length in frames is frame rate times seconds per key frame, truncated: 25 fps with
		// 2.0 s gives 50, and 30 fps with 0.5 s gives 15.
		mMediaWriter.setParam("video_gop", Integer.toString((int)(mAVParameters.mVideoFrameRate*mAVParameters.mSecondPerKeyFrame)));
		mMediaWriter.setParam("video_width_in", Integer.toString(mAVParameters.mVideoWidthIn));
		mMediaWriter.setParam("video_height_in", Integer.toString(mAVParameters.mVideoHeightIn));
		mMediaWriter.setParam("video_width_out", Integer.toString(mAVParameters.mVideoWidthOut));
		mMediaWriter.setParam("video_height_out", Integer.toString(mAVParameters.mVideoHeightOut));

		mMediaWriter.setParam("video_out_pixel_format", mAVParameters.mVideoPixelFormatOut);
		mMediaWriter.setParam("video_in_pixel_format", mAVParameters.mVideoPixelFormatIn);
		mMediaWriter.setParam("video_rotation", Integer.toString(mAVParameters.mVideoDegrees));
		mMediaWriter.setParam("camera_type", "" + mAVParameters.cameraType);

		mMediaWriter.setParam("video_frame_size", "" + mAVParameters.mVideoFrameSize);

		mMediaWriter.setParam("output_file", mAVParameters.mOutputFile);
		mMediaWriter.setParam("preset_file", mAVParameters.mPreset);
		mMediaWriter.setParam("video_adjust_size_mode", "" + mAVParameters.mAdjustSizeMode);
		mMediaWriter.setParam("has_watermark", "" + mAVParameters.mHasWatermark);
		mMediaWriter.setParam("wm_position", "" + mAVParameters.mWatermarkPosition);
		mMediaWriter.setParam("wm_orientation", "" + mAVParameters.mWatermarkOrientation);
		mMediaWriter.setParam("wm_path", mAVParameters.logo);
		mMediaWriter.setParam("reverse_color", "" + mAVParameters.reverseColor);

		// Stored on the writer so changeWatermarkOrientation can later add the recorded rotation.
		mMediaWriter.videoOrgOri = mAVParameters.mVideoDegrees;
		// 初始化视频流
		if(mAVParameters.mHasVideo) {
			_initEffectCameraSource();
		}
		
		// The writer is prepared only after all sources and parameters are in place, and its
		// result is this method's result.
		return mMediaWriter.prepare();
	}

	@Override
	public void start() {
		mMediaWriter.start();
	}

	@Override
	public void release() {
		Log.d("checktime","release");
		// Throttled like prepare, so a release right after prepare waits out the rest of the
		// second.
		CheckTimeAndWait();
		if(mMediaWriter != null){
			mMediaWriter.release();
		}
		
		// The buffer pool is released even when the writer is null.
		MediaBufferPool.getInstance().release();
	}

	@Override
	public void stop() {
		mMediaWriter.stop();
	}

	@Override
	public void pause() {
		mMediaWriter.pause();
	}

	@Override
	public void resume() {
		mMediaWriter.resume();
	}

	@Override
	public void changeWatermarkOrientation(int orientation) {
		if(mAVParameters.mHasWatermark != 0){ //如果设置了不使用水印，则不能改变
			// Locking the writer keeps this parameter change from interleaving with other code
			// that synchronizes on it.
			synchronized (mMediaWriter) {				
				// Codes 3, 48, 80 and 5 map to 90, 180, 0 and 270 degrees; any other value is used
				// as degrees as it stands.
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

				// Adds the rotation saved in prepare and wraps the sum: code 5 (270) with a saved
				// 90 gives (270 + 90 + 360) % 360 = 0.
				mMediaWriter.setParam("wm_orientation", "" + ((orientation + mMediaWriter.videoOrgOri + 360) % 360));
			}
		}
	}

	@Override
	public void postEvent(int what, int arg1, int arg2, Object obj) {
		// Messages are queued, so listeners run later on the handler's thread rather than inside
		// the writer's call.
		if(mEventHandler != null) {
			Message m = mEventHandler.obtainMessage(what, arg1, arg2, obj);
			mEventHandler.sendMessage(m);
		}
	}
	
	private class EventHandler extends Handler {
		public EventHandler(Looper looper) {
			super(looper);
		}
		
		@Override
		public void handleMessage(Message msg) {
			// what 800 goes to the max-duration listener and 802 to the encode-over listener, each
			// with msg.obj; a listener that is not set drops the event without notice.
			switch(msg.what) {
			case 800:
				if(mOnMaxDurationListener != null)
					mOnMaxDurationListener.onInfo(MediaRecorderPlain.this, msg.obj);
				
				break;
			case 802:
				if(mOnEncodeOverListener != null)
					mOnEncodeOverListener.onInfo(MediaRecorderPlain.this, msg.obj);
				
				break;
			default:
				Log.e(TAG, "Unknown message type " + msg.what);
				break;
			}
		}		
	}
}
