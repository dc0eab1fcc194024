/*
 * Defines shared integer media-type flags and three string debug keys, all as compile-time
 * constants.
 */
package com.privetix.paidashi.media;

public class ConstVar {

	/**
	 * Each base type is a distinct bit, so BOTH is VIDEO | AUDIO, which is 0x03.
	 */
	public final class MediaType {
		public static final int NONE = 0x00;
		// 视频类型
		public static final int VIDEO = 0x01;
		// 音频类型
		public static final int AUDIO = 0x02;
		// 为编码准备的具有延迟的音频
		public static final int AUDIO_FOR_ENCODE = 0x04;
		// 音视频
		public static final int BOTH = VIDEO | AUDIO;
	}

	public static final String DEBUG_TAG = "debug_tag";

	public static final String DEBUG_VIDEO = "debug_video";

	public static final String DEBUG_AUDIO = "debug_audio";
}
