/*
 * Provides the MediaCodec setup shared by video encoders. prepareEncoder picks an encoder that
 * accepts surface input for the MIME type, configures it from width, height, bit rate and frame
 * rate, and returns its input Surface; starting the codec is left to the caller. selectCodec and
 * selectColorFormat perform the codec search, and signalEndOfStream ends surface input.
 */
package com.privetix.paidashicore.recorder.lollipop.screenrecord.encoder;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;
import android.view.Surface;

import com.privetix.paidashicore.recorder.lollipop.RecordLogger;

import java.io.IOException;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public abstract class MediaVideoEncoderBase extends AbstractEncoder {
    private static final String TAG = "MediaVideoEncoderBase";
    private static final boolean DEBUG = false;

    protected final int width, height;

    public MediaVideoEncoderBase(EncoderHost encoderHost, int width, int height) {
        super(encoderHost);
        this.width = width;
        this.height = height;
    }

    /**
     * 创建并配置视频编码器,返回其输入 Surface
     */
    protected Surface prepareEncoder(String mimeType, int frameRate, int bitRate) throws IOException, IllegalArgumentException {
        // Resets per-session state before a new codec is built, so a re-prepared encoder starts
        // with no track and no end-of-stream flag.
        trackIndex = -1;
        endOfStream = false;
        started = false;
        // 选择支持的编码器
        final MediaCodecInfo videoCodecInfo = selectCodec(mimeType);
        if (videoCodecInfo == null) {
            RecordLogger.logError(TAG, "Unable to find an appropriate codec for " + mimeType);
            throw new IllegalArgumentException("Unable to find an appropriate codec for " + mimeType);
        }
        RecordLogger.logDebug(TAG, "selected codec: " + videoCodecInfo.getName());
        // 创建输出格式
        final MediaFormat format = MediaFormat.createVideoFormat(mimeType, width, height);
        // Surface color format means frames reach the codec through its input surface rather than
        // through input buffers.
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate); //set the bit-rate for video in bps
        format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate); // set the frame rate for this video
        // The key-frame interval is given in seconds, so this requests one key frame per second.
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1); // set the i frame per seconds
        RecordLogger.logDebug(TAG, "format: " + format);
        // 创建MediaCodec
        mediaCodec = MediaCodec.createEncoderByType(mimeType);
        // 配置为编码器，传入输出格式
        mediaCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        // get Surface for encoder input
        final Surface encoderSurface = mediaCodec.createInputSurface();
        return encoderSurface;
    }

    /**
     * 选择对应的编码器
     */
    protected static final MediaCodecInfo selectCodec(String mimeType) {
        RecordLogger.logDebug(TAG, "selectVideoCodec:");

        // Scans the codec list in order and returns the first encoder whose types include
        // mimeType, compared case-insensitively, and that reports the surface color format.
        // Returns null if none matches, which prepareEncoder turns into an
        // IllegalArgumentException.
        final int numCodecs = MediaCodecList.getCodecCount();
        for (int i = 0; i < numCodecs; i++) {
            final MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);

            if (!codecInfo.isEncoder()) {  // skip decoder
                continue;
            }
            // select first codec that match a specific MIME type and color format
            final String[] types = codecInfo.getSupportedTypes();
            for (int j = 0; j < types.length; j++) {
                if (types[j].equalsIgnoreCase(mimeType)) {
                    RecordLogger.logDebug(TAG, "codec:" + codecInfo.getName() + ",MIME=" + types[j]);
                    final int format = selectColorFormat(codecInfo, mimeType);
                    // selectColorFormat returns either 0 or COLOR_FormatSurface, a positive
                    // constant, so a value above zero means surface input is supported.
                    if (format > 0) {
                        return codecInfo;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 选择对应的颜色格式,仅接受 Surface 输入格式
     */
    protected static final int selectColorFormat(MediaCodecInfo codecInfo, String mimeType) {
        int result = 0;
        RecordLogger.logDebug(TAG, "selectColorFormat: ");
        final MediaCodecInfo.CodecCapabilities caps;
        try {
            // Priority is raised only for the capabilities query and reset in finally, to
            // NORM_PRIORITY rather than to the caller's previous priority.
            Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
            caps = codecInfo.getCapabilitiesForType(mimeType);
        } finally {
            Thread.currentThread().setPriority(Thread.NORM_PRIORITY);
        }
        int colorFormat;
        for (int i = 0; i < caps.colorFormats.length; i++) {
            colorFormat = caps.colorFormats[i];
            if (colorFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface) {
                result = colorFormat;
                break;
            }
        }
        // 0 means no surface format was found; selectCodec then skips this codec.
        if (result == 0)
            RecordLogger.logError(TAG, "couldn't find a good color format for " + codecInfo.getName() + " / " + mimeType);
        return result;
    }

    @Override
    protected void signalEndOfStream() {
        RecordLogger.logDebug(TAG, "sending EOS to encoder");
        try {
            // With surface input, end of stream is signaled on the codec rather than by queuing a
            // flagged buffer. Failures are printed and swallowed, and endOfStream is set either
            // way.
            mediaCodec.signalEndOfInputStream();
        } catch (MediaCodec.CodecException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        endOfStream = true;
    }
}
