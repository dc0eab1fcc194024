/*
 * Holds the constant values used by IRecorder and IRecorderListener. The nonzero audio source,
 * video source and encoder constants each use a different hex range, so no value belongs to two
 * groups. The flash mode strings are the off, on, auto and torch modes named in onLightSwitch.
 */
package com.privetix.paidashicore.recorder.bean.recorder;

public class RecorderParameter {

	/**
	 * Zero, so an int never set explicitly reads as no audio; RECORD_LEVEL_0 also equals 0.
	 */
	public static final int AUDIO_SOURCE_NONE = 0;
	/**
	 * 麦克风输入声音
	 */
	public static final int AUDIO_SOURCE_MICROPHONE = 0x10000;

	/**
	 * 扬声器输出的声音录制
	 */
	public static final int AUDIO_SOURCE_SPEAKER = 0x20000;

	/**
	 * 录屏
	 */
	public static final int VIDEO_SOURCE_SCREEN = 0x100;
	
	/**
	 * The video sources take successive bits: 0x100 screen, 0x200 back camera, 0x400 front camera.
	 */
	public static final int VIDEO_SOURCE_CAMERA_BACK = 0x200;
	
	public static final int VIDEO_SOURCE_CAMERA_FRONT = 0x400;

	/**
	 * 自定义录屏编码
	 */
	public static final int VIDEO_ENCODER_CUSTOM = 0x1;

	/**
	 * 系统录屏编码
	 */
	public static final int VIDEO_ENCODER_SYSTEM = 0x2;

	/** 开启闪光灯 */
	public static final String FLASH_MODE_TORCH = "torch";
	/** 关闭闪光灯 */
	public static final String FLASH_MODE_OFF = "off";
	/** 自动 */
	public static final String FLASH_MODE_AUTO = "auto";
	/** 开启闪光灯 */
	public static final String FLASH_MODE_ON = "on";

	/** 无录音 */
	public static final int RECORD_LEVEL_0 = 0;


}
