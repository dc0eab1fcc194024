/*
 * Player callbacks that fill the fragment's shared playParams and report play statistics. The
 * first buffering update stamps videoStartTime. onPrepared stamps videoEndTime, reports the
 * difference as load time, and also sends a play report unless playback has already completed.
 * After preparation, the first buffering update sends exactly one buffer report, guarded by
 * isBufferReported.
 */
package com.privetix.paidashi.presentation.fragment;

import android.media.MediaPlayer;

import com.privetix.apvideoplayer.player.PlayerListener;
import com.privetix.paidashi.common.stats.StatsReporter;

// 视频播放事件回调：上报播放统计
class VideoPlayerListener implements PlayerListener {

    final WebviewFragment fragment;

    VideoPlayerListener(WebviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        fragment.playParams.isPrepared = true;
        fragment.playParams.videoEndTime = System.currentTimeMillis();
        if (!fragment.playParams.isPlayComplete) {
            StatsReporter.reportPlay(fragment.getFancyActivity(),
                    fragment.playParams.videoUrl, "1", "0",
                    fragment.playParams.videoEndTime - fragment.playParams.videoStartTime,
                    "mp4");
        }
        // For example, a start of 1000 and an end of 3500 report a load time of 2500 ms.
        StatsReporter.reportLoadTime(fragment.getFancyActivity(),
                fragment.playParams.videoEndTime - fragment.playParams.videoStartTime);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        fragment.playParams.isPlayComplete = true;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // A value of 0 marks the start time as unset, so only the first update after that sets it.
        if (fragment.playParams.videoStartTime == 0L) {
            fragment.playParams.videoStartTime = System.currentTimeMillis();
        }
        if (fragment.playParams.isPrepared && !fragment.playParams.isBufferReported) {
            fragment.playParams.isBufferReported = true;
            StatsReporter.reportPlay(fragment.getFancyActivity(),
                    fragment.playParams.videoUrl, "0", "1", 0L, "mp4");
        }
    }
}
