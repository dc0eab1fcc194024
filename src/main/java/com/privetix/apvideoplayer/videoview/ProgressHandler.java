/*
 * Reads the player's position on each message and acts only when it has moved since the last tick.
 * It then stores position and duration on the owner, scales the position onto the progress bar's
 * range, sets both time labels, checks segment rotation and passes seconds to the subtitle
 * display. A repeated position is logged and skipped, so the labels hold still while playback
 * stalls.
 */
package com.privetix.apvideoplayer.videoview;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.privetix.apvideoplayer.subtitle.TimeFormatter;

/**
 * Redraws progress, time labels, segment rotation and subtitle time for each tick posted by
 * PlayProgressTask.
 */
class ProgressHandler extends Handler {
    final VideoView owner;

    ProgressHandler(VideoView videoView) {
        super();

        this.owner = videoView;
    }

    @Override
    public void handleMessage(Message msg) {
        boolean playing = false;
        try {
            // On a released player this call throws, playing stays false, and nothing below is
            // drawn.
            if (owner.mediaPlayer != null) playing = owner.mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            Log.e("info--VideoView", "视频已释放内存");
        }
        if (owner.mediaPlayer != null && owner.prepared && playing) {
            if (owner.playPosition == owner.mediaPlayer.getCurrentPosition()) {
                Log.i("info--VideoView", "视频卡住了");
            } else {
                owner.playPosition = owner.mediaPlayer.getCurrentPosition();
                owner.durationMs = owner.mediaPlayer.getDuration();
                Log.i("info--VideoView", "handleMessage--" + owner.playPosition + "--" + owner.durationMs);
                owner.durationText.setText(TimeFormatter.formatTime(owner.durationMs));

                if (owner.durationMs > 0) {
                    Log.i("info--VideoView", "播放的位置:" + owner.playPosition);
                    // The long multiply comes before the divide to avoid int overflow: max 1000,
                    // position 3,600,000 ms and duration 7,200,000 ms give 3,600,000,000 /
                    // 7,200,000 = 500.
                    long pos = (long) owner.progressBar.getMax() * owner.playPosition / owner.durationMs;
                    owner.progressBar.setProgress((int) pos);
                    owner.currentTimeText.setText(TimeFormatter.formatTime(owner.playPosition));

                    owner.checkVideoRotation(owner.playPosition);

                    // The division is in whole seconds because playPosition is an int, so 12345 ms
                    // gives 12.0.
                    owner.subtitleDisplay.updateTime((float) (owner.playPosition / 1000));
                }
            }
        }
    }
}
