/*
 * Handles taps on the play/pause toggle and picks an action from VideoView's state flags. Before
 * prepare it may restart URL loading. When the bar reports hidden it only shows the controls.
 * Otherwise it pauses a playing video, restarts a completed one, or resumes.
 */
package com.privetix.apvideoplayer.videoview;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.privetix.apvideoplayer.common.OrientationSettings;

class ToggleClickListener implements View.OnClickListener {

    final VideoView videoView;

    ToggleClickListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View view) {
        Log.i(videoView.logTag, "当前点击的对象" + view.getParent() + "---");
        // Before prepare, a tap restarts only a URL source, and only when no load check is
        // pending.
        if ((!videoView.prepared)) {
            if (!videoView.loadPending) {
                videoView.showMsg(0);
                videoView.stopTimer();
                if (!TextUtils.isEmpty(videoView.videoUrl)) {
                    videoView.playUrl(videoView.videoUrl);
                }
            }
            return;
        }

        if (!videoView.isControlBarVisible()) {
            videoView.onTapControls();
            return;
        }

        // The paused flag is written on the OrientationSettings singleton, not on VideoView's own
        // playerState, so the two differ if setPlayerState supplied another instance.
        if (videoView.prepared) {
            if (videoView.isPlaying()) {
                OrientationSettings.getInstance().paused = true;
                videoView.pausePlayback();
            } else {
                OrientationSettings.getInstance().paused = false;
                if (videoView.completed) {
                    Log.i(videoView.logTag, "视频重新播放");
                    // After completion, a URL containing "http" anywhere is reloaded with playUrl,
                    // which also schedules a new load check; any other source reopens videoUri
                    // with the stored context.
                    if(!TextUtils.isEmpty(videoView.videoUrl) && videoView.videoUrl.indexOf("http") != -1){
                        videoView.playUrl(videoView.videoUrl);
                    }else {
                        videoView.setVideoUri(videoView.context, videoView.videoUri);
                    }
                } else {
                    Log.i(videoView.logTag, "视频继续播放");
                    videoView.startPlayback();
                }
            }
        }
    }
}
