package com.privetix.paidashicore.recorder.lollipop.screenrecord.mediarecorder;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.util.Log;
import android.view.Surface;

import java.io.IOException;

/**
 * Base for video encoders whose input arrives through a Surface that the codec creates, not
 * through byte buffers.
 */
@TargetApi(21)
public abstract class MediaVideoEncoderBase extends MediaEncoder {
	private static final boolean DEBUG = false;
	private static final String TAG = "MediaVideoEncoderBase";

	protected final int mOutputWidth;
	protected final int mOutputHeight;

	public MediaVideoEncoderBase(MediaMuxerWrapper muxer, int output_width, int output_height) {
		super(muxer);

		mOutputWidth = output_width;
		mOutputHeight = output_height;
	}

	protected Surface prepare_surface_encoder(String mime_type, int frame_rate, int bit_rate) throws IOException, IllegalArgumentException {
		// Reset before configuring so track, EOS and muxer flags from an earlier session don't
		// carry over.
		mTrackIndex = -1;
		mIsEOS = false;
		mMuxerStarted = false;
		MediaCodecInfo videoCodecInfo = selectVideoCodec(mime_type);
		if (videoCodecInfo == null) {
			throw new IllegalArgumentException("Unable to find an appropriate codec for " + mime_type);
		}
		MediaFormat format = MediaFormat.createVideoFormat(mime_type, mOutputWidth, mOutputHeight);
		// COLOR_FormatSurface is what lets createInputSurface be used below. selectVideoCodec only
		// accepts encoders that list this format.
		format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface); // API >= 18
		format.setInteger(MediaFormat.KEY_BIT_RATE, bit_rate);
		format.setInteger(MediaFormat.KEY_FRAME_RATE, frame_rate);
		// The I-frame interval is in seconds, so this asks for one key frame per second.
		format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
		mMediaCodec = MediaCodec.createEncoderByType(mime_type);
		mMediaCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
		// get Surface for encoder input
		// this method only can call between #configure and #start
		return mMediaCodec.createInputSurface();	// API >= 18
	}

	/**
	 * select the first codec that match a specific MIME type
	 * @param mime_type
	 * @return null if no codec matched
	 */
	protected static final MediaCodecInfo selectVideoCodec(String mime_type) {
		// get the list of available codecs
		final int numCodecs = MediaCodecList.getCodecCount();
		// Codecs are scanned in MediaCodecList order, and the first encoder that fits wins.
		for (int i = 0; i < numCodecs; i++) {
			final MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);

			if (!codecInfo.isEncoder()) {	// skip decoder
				continue;
			}
			// select first codec that match a specific MIME type and color format
			final String[] types = codecInfo.getSupportedTypes();
			for (int j = 0; j < types.length; j++) {
				if (types[j].equalsIgnoreCase(mime_type)) {
					final int format = selectColorFormat(codecInfo, mime_type);
					// selectColorFormat returns 0 when the encoder lacks surface input, so such
					// encoders are skipped.
					if (format > 0) {
						return codecInfo;
					}
				}
			}
		}
		return null;
	}

	/**
	 * select color format available on specific codec and we can use.
	 * @return 0 if no colorFormat is matched
	 */
	protected static final int selectColorFormat(MediaCodecInfo codecInfo, String mime_type) {
		int result = 0;
		final MediaCodecInfo.CodecCapabilities caps;
		try {
			// Priority is raised only around the capabilities query. The finally block sets it to
			// NORM_PRIORITY even if the query throws, whatever the priority was before.
			Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
			caps = codecInfo.getCapabilitiesForType(mime_type);
		} finally {
			Thread.currentThread().setPriority(Thread.NORM_PRIORITY);
		}
		int colorFormat;
		for (int i = 0; i < caps.colorFormats.length; i++) {
			colorFormat = caps.colorFormats[i];
			// only the surface input format is usable here
			if (colorFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface) {
				if (result == 0)
					result = colorFormat;
				break;
			}
		}
		// 0 means no surface format was listed. Callers treat only values above 0 as a match.
		if (result == 0)
			Log.e(TAG, "couldn't find a good color format for " + codecInfo.getName() + " / " + mime_type);
		return result;
	}

	/**
	 * drain残り(出力済)データを強制的に出力させるためMediaCodec#signalEndOfInputStream相当の処理を行う。
	 */
	@Override
	protected void signalEndOfInputStream() {
		// signalEndOfInputStreamはBUFFER_FLAG_END_OF_STREAMを付加したinputBufferを送るのと等価
		mMediaCodec.signalEndOfInputStream();	// API >= 18
		mIsEOS = true;
	}
}
