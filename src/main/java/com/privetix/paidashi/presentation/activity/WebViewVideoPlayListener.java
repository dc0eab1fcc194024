/*
 * Player listener that records timing in the activity's playInfo and reports playback statistics.
 * Buffering updates stamp startTime on the first call and, once prepared, send one buffer report.
 * onPrepared disables pull-to-refresh, stamps prepareTime and reports the load time, and
 * onCompletion marks the video completed.
 */
package com.privetix.paidashi.presentation.activity;

import android.media.MediaPlayer;

import com.privetix.apvideoplayer.player.PlayerListener;
import com.privetix.paidashi.common.stats.StatsReporter;

class WebViewVideoPlayListener implements PlayerListener {
    final NewWebViewActivity webViewActivity;

    WebViewVideoPlayListener(NewWebViewActivity activity) {
        this.webViewActivity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // A true isVideoStopped keeps WebViewScrollListener from re-enabling refresh while the
        // video is loaded.
        this.webViewActivity.isVideoStopped = true;
        this.webViewActivity.refreshLayout.setEnabled(false);
        this.webViewActivity.playInfo.prepared = true;
        this.webViewActivity.playInfo.prepareTime = System.currentTimeMillis();
        if (!this.webViewActivity.playInfo.completed) {
            // Load time is prepareTime minus startTime, e.g. 1800 − 1000 gives 800 ms. If no
            // buffering update arrived first, startTime is still 0 and the raw timestamp is
            // reported.
            StatsReporter.reportPlay(this.webViewActivity, this.webViewActivity.playInfo.videoUrl, "1", "0", this.webViewActivity.playInfo.prepareTime - this.webViewActivity.playInfo.startTime, "mp4");
        }
        StatsReporter.reportLoadTime(this.webViewActivity, this.webViewActivity.playInfo.prepareTime - this.webViewActivity.playInfo.startTime);
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        this.webViewActivity.playInfo.completed = true;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {
        // Zero means unset, so only the first buffering update records the start time.
        if (this.webViewActivity.playInfo.startTime == 0L) {
            this.webViewActivity.playInfo.startTime = System.currentTimeMillis();
        }
        // bufferReported limits this report to one per playInfo, and only after onPrepared has
        // run.
        if (this.webViewActivity.playInfo.prepared && !this.webViewActivity.playInfo.bufferReported) {
            this.webViewActivity.playInfo.bufferReported = true;
            StatsReporter.reportPlay(this.webViewActivity, this.webViewActivity.playInfo.videoUrl, "0", "1", 0L, "mp4");
        }
    }
}
