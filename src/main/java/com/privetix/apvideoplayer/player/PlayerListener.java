/*
 * Receives MediaPlayer completion, prepared and buffering-progress callbacks.
 */
package com.privetix.apvideoplayer.player;

import android.media.MediaPlayer;

public interface PlayerListener {
    void onCompletion(MediaPlayer mp);
    void onPrepared(MediaPlayer mp);
    void onBufferingUpdate(MediaPlayer mp,int position);
}
