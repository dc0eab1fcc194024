package com.privetix.paidashi.presentation.activity;

import android.media.MediaPlayer;
import android.util.Log;

class MusicPreparedListener implements MediaPlayer.OnPreparedListener {
    final GetMusicActivity activity;

    MusicPreparedListener(GetMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // The player is marked active in every case, but playback starts only if a row is still marked as
        // playing.
        activity.audioPlayer.setActive(true);
        if(activity.playingView != null) {
            Log.e("resetandplay", "onPrepared");
            mp.start();
        }
    }
}
