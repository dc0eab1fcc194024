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
        // Loading ends in every case, but playback starts only if a row is still marked as
        // playing.
        activity.player.setLoading(false);
        if(activity.playingView != null) {
            Log.e("resetandplay", "onPrepared");
            mp.start();
        }
    }
}
