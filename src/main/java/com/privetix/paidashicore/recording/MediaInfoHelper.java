/*
 * Reads a media file's duration, width and height into a Counter: limit holds the duration, count
 * the width and offset the height. From API 10 it uses the platform metadata retriever and below
 * that the FFmpeg probe, while rotation always comes from the probe. Each path returns null on
 * failure instead of throwing.
 */
package com.privetix.paidashicore.recording;

import android.annotation.SuppressLint;
import android.media.MediaMetadataRetriever;
import android.os.Build;

import com.privetix.paidashi.media.FfmpegConverter;
import com.privetix.paidashicore.domain.Counter;

/**
 * 获取媒体文件信息
 *
 */
public class MediaInfoHelper {
    @SuppressLint("NewApi")
    public static Counter getMediaInfo(String path) {
        Counter result = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);

                String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                String widthStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                String heightStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                result = new Counter();
                // parseInt throws on the null that a missing key returns, for example width in an
                // audio-only file, so the catch yields null.
                result.limit = Integer.parseInt(durationStr);
                result.count = Integer.parseInt(widthStr);
                result.offset = Integer.parseInt(heightStr);
            } catch (Exception e) {
                e.printStackTrace();
                result = null;
            } finally {
                // release is guarded on its own so that its failure cannot discard a result
                // already built.
                try {
                    retriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {
            FfmpegConverter converter = new FfmpegConverter();
            try {
                FfmpegConverter.MediaInfo mediaInfo = converter.probeMedia(path);
                result = new Counter();
                result.limit = mediaInfo.duration;
                result.offset = mediaInfo.height;
                result.count = mediaInfo.width;
            } catch (Exception e) {
                e.printStackTrace();
                result = null;
            }
        }

        return result;
    }

    /**
     * -1 marks a failed probe; otherwise the probe's rotation value is returned as is.
     */
    public static int getVideoRotation(String path) {
        FfmpegConverter converter = new FfmpegConverter();
        try {
            FfmpegConverter.MediaInfo mediaInfo = converter.probeMedia(path);
            return mediaInfo.rotation;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }
}
