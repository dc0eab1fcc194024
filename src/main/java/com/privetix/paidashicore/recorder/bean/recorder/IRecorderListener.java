package com.privetix.paidashicore.recorder.bean.recorder;

import android.view.SurfaceView;

/**
 * No IRecorder method declares a throws clause, so failures arrive here through onError as
 * RecorderError subclasses.
 */
public interface IRecorderListener {

	/**
	 * 录制器内部发生错误之后的回调
	 * 
	 * @param error
	 */
	public void onError(RecorderError error);

	/**
	 * 录制器预览界面创造成功之后的回调
	 * 
	 * @param preview
	 */
	public void onPreviewCreated(SurfaceView preview);

	/**
	 * 录制器完成准备工作之后的回调
	 */
	public void onPrepare();

	/**
	 * Counterpart to IRecorder.release.
	 */
	public void onRelese();

	/**
	 * 视频开始录制之后的回调
	 */
	public void onStart();

	/**
	 * Counterpart to IRecorder.resume, just as onPause is to pause.
	 */
	public void onResume();

	/**
	 * 视频录制完成之后的回调
	 * 
	 * @param savePath
	 * @param fileName
	 * @param time
	 * @param format
	 * @param size
	 */
	public void onStop(String savePath, String fileName, long time, int format, int size);

	/**
	 * 录制暂停时候的回调
	 */
	public void onPause();

	/**
	 * 
	 * 声音类型改变时候的回调函数，
	 * 其中{@link RecorderParameter#AUDIO_SOURCE_MICROPHONE}和{@link RecorderParameter#AUDIO_SOURCE_SPEAKER}标志着输入时麦克风还是扬声器，
	 * {@link RecorderParameter#AUDIO_SOURCE_NONE}标志没有采用声音输入
	 * 
	 * @param audioSource
	 */
	public void onAudioSourceChange(int audioSource);

	/**
	 * 录制时间改变时候的回调
	 * 
	 * @param time
	 */
	public void onTimeChange(long time);

	/**
	 * 截取视频中某个关键帧转化成图片之后的回调
	 * 
	 * @param savePath
	 */
	public void onCapture(String savePath);

	/**
	 * 关于设置是否存在可更改闪光灯模式时候的回调
	 * 
	 * @param avliable
	 */
	public void onLightAvailable(boolean avliable);

	/**
	 * 闪光灯模式发生变化时候调用的回调函数，更改成功之后的模式为 参数mode，取值有 off,
	 * on , auto,torch标志不同的模式，
	 * 
	 * @param mode
	 */
	public void onLightSwitch(String mode);

	/**
	 * 关于改变录制滤镜成功的回调
	 * 
	 * @param effect
	 */
	public void onEffectChange(int effect);

	/**
	 * 关于焦距缩放值改变的回调
	 * 
	 * @param factor
	 */
	public void onZoomChange(int factor);

	/**
	 * 关于当前设备最大焦距缩放值改变的回调
	 * 
	 * @param max
	 */
	public void onMaxZoomChange(int max);

	/**
	 * 关于改变视频编码器成功的回调
	 * 
	 * @param videoEncoder
	 */
	public void onVideoEncoderChange(int videoEncoder);

	/**
	 * 关于改变视频类型成功的回调
	 * 
	 * @param videoSource
	 */
	public void onVideoSourceChange(int videoSource);

}
