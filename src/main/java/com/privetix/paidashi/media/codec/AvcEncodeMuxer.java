package com.privetix.paidashi.media.codec;

import android.annotation.SuppressLint;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.Log;

import java.io.IOException;
import java.nio.ByteBuffer;

public class AvcEncodeMuxer {

	private static final String MIME_TYPE = "video/avc"; // H.264 Advanced Video
	private static final int frameRate = 15;
	private static final int iFrameInterval = 10; // 10 seconds between I-frames
	private static final int durationSeconds = 60;
	private static final String outputDir = "/sdcard/";
	private int width = 640;
	private int height = 480;
	private int bitRate = 2000000;
	private static final String TAG = "EncodeAndMuxTest";
	private MediaCodec encoder;
	private MediaMuxer muxer;
	private int trackIndex;
	private boolean muxerStarted;

	private MediaCodec.BufferInfo bufferInfo;

	public int getStatus() {
		return 0;
	}

	public void configure(String param, String value) {

	}

	public int start() {
		prepare();
		return 0;
	}

	public void stop() {
		releaseResources();
	}

	public void flush() {

	}

	public int writeFrame(byte[] frame, int size) {
		return 0;
	}

	public int openOutput(String url) {
		return 0;
	}

	@SuppressLint("NewApi")
	public void prepare() {
		this.bufferInfo = new MediaCodec.BufferInfo();
		MediaFormat format = MediaFormat.createVideoFormat(MIME_TYPE, width, height);

		// Set some properties. Failing to specify some of these can cause the
		// MediaCodec
		// configure() call to throw an unhelpful exception.
		format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar);
		format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
		format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
		format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, iFrameInterval);
		Log.d(TAG, "format: " + format);

        /*
         * Create a MediaCodec encoder, and configure it with our format.
         */
		try {
			encoder = MediaCodec.createEncoderByType(MIME_TYPE);
		} catch(Exception e) {
			throw new RuntimeException("MediaCodec creation failed", e);
		}
		encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
		encoder.start();

		String outputPath = "/sdcard/test." + width + "x" + height + ".mp4";
		Log.d(TAG, "output file is " + outputPath);

		// Create a MediaMuxer. We can't add the video track and start() the
		// muxer here,
		// because our MediaFormat doesn't have the Magic Goodies. These can
		// only be
		// obtained from the encoder after it has started processing data.
		//
		// We're not actually interested in multiplexing audio. We just want to
		// convert
		// the raw H.264 elementary stream we get from MediaCodec into a .mp4
		// file.
		try {
			muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
		} catch(IOException ioe) {
			throw new RuntimeException("MediaMuxer creation failed", ioe);
		}

		trackIndex = -1;
		muxerStarted = false;

	}

	public void releaseResources() {
		Log.d(TAG, "releasing encoder objects");
		if(encoder != null) {
			encoder.stop();
			encoder.release();
			encoder = null;
		}
		if(muxer != null) {
			if(muxerStarted) {
				muxer.stop();
				muxerStarted = false;
			}
			muxer.release();
			muxer = null;
		}
	}

	public int encodeFrame(byte[] frame, long ptsUsec) {

		try {
			ByteBuffer[] inputBuffers = encoder.getInputBuffers();
			int inputBufferIndex = encoder.dequeueInputBuffer(-1);
			if(inputBufferIndex >= 0) {
				ByteBuffer inputBuffer = inputBuffers[inputBufferIndex];
				inputBuffer.clear();
				inputBuffer.put(frame);
				encoder.queueInputBuffer(inputBufferIndex, 0, frame.length, ptsUsec, 0);
			}

			final int TIMEOUT_USEC = 100000;
			ByteBuffer[] encoderOutputBuffers = encoder.getOutputBuffers();
			while(true) {

				int encoderStatus = encoder.dequeueOutputBuffer(bufferInfo, TIMEOUT_USEC);
				if(encoderStatus == MediaCodec.INFO_TRY_AGAIN_LATER) {
					// no output available yet
					Log.d(TAG, "no output available, spinning to await EOS");
					return 0;
				} else if(encoderStatus == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
					// not expected for an encoder
					encoderOutputBuffers = encoder.getOutputBuffers();
				} else if(encoderStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {

					// should happen before receiving buffers, and should only
					// happen once
					if(muxerStarted) {
						throw new RuntimeException("format changed twice");
					}
					MediaFormat newFormat = encoder.getOutputFormat();
					Log.d(TAG, "encoder output format changed: " + newFormat);

					// now that we have the Magic Goodies, start the muxer
					trackIndex = muxer.addTrack(newFormat);
					muxer.start();
					muxerStarted = true;
				} else if(encoderStatus < 0) {
					Log.w(TAG, "unexpected result from encoder.dequeueOutputBuffer: " + encoderStatus);
					return 0;
				} else {
					ByteBuffer encodedData = encoderOutputBuffers[encoderStatus];
					if(encodedData == null) {
						throw new RuntimeException("encoderOutputBuffer " + encoderStatus + " was null");
					}

					if((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
						// The codec config data was pulled out and fed to the
						// muxer when we got
						// the INFO_OUTPUT_FORMAT_CHANGED status. Ignore it.
						Log.d(TAG, "ignoring BUFFER_FLAG_CODEC_CONFIG");
						bufferInfo.size = 0;
					}

					if(bufferInfo.size != 0) {
						if(!muxerStarted) {
							throw new RuntimeException("muxer hasn't started");
						}

						// adjust the ByteBuffer values to match BufferInfo
						encodedData.position(bufferInfo.offset);
						encodedData.limit(bufferInfo.offset + bufferInfo.size);

						muxer.writeSampleData(trackIndex, encodedData, bufferInfo);
						Log.d(TAG, "sent " + bufferInfo.size + " bytes to muxer");
					}

					encoder.releaseOutputBuffer(encoderStatus, false);

					if((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
						Log.d(TAG, "end of stream reached");
						return 0; // out of while
					}
				}
			}
		} catch(Throwable e) {
			e.printStackTrace();
		}
		return 0;
	}

}
