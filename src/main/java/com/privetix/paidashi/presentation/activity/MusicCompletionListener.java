/*
 * When the media player finishes, clears the active state of the row marked as playing, but only
 * while such a row exists and the player has stopped.
 */
package com.privetix.paidashi.presentation.activity;

import android.media.MediaPlayer;
import android.util.Log;

/** 结束监听器 */
class MusicCompletionListener implements MediaPlayer.OnCompletionListener {
    final GetMusicActivity activity;

    MusicCompletionListener(GetMusicActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onCompletion(MediaPlayer mp) {
        // The isPlaying check skips the reset if playback is running again by the time this
        // callback arrives.
        if(activity.playingView != null
                && activity.audioPlayer != null
                && !activity.audioPlayer.isPlaying()) {
            Log.e("resetandplay", "setOnCompleteListener");
            activity.playingView.setActivated(false);
            activity.playingView = null;
        }
    }
}
