/*
 * Gets MediaPlayer events: preparation done, seek complete, and buffering progress in percent.
 */
package com.privetix.apvideoplayer.interfaces;

import android.media.MediaPlayer;

public interface IVideoPlayerStateListener {
    void onPrepared(MediaPlayer mp);

    void onSeekComplete(MediaPlayer mp);

    void onBufferUpdate(MediaPlayer mp, int percent);
}
