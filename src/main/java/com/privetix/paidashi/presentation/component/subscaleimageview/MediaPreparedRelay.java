/*
 * Forwards the prepared event to the AudioPlayer's preparedListener, reading it at event time so a
 * listener set after play still receives the event; with no listener set, the event is dropped.
 */
package com.privetix.paidashi.presentation.component.subscaleimageview;

import android.media.MediaPlayer;

class MediaPreparedRelay implements MediaPlayer.OnPreparedListener {
    final AudioPlayer audioPlayer;

    MediaPreparedRelay(AudioPlayer audioplayer) {
        this.audioPlayer = audioplayer;
    }

    @Override
    public void onPrepared(MediaPlayer mediaplayer) {
        if (audioPlayer.preparedListener != null)
            audioPlayer.preparedListener.onPrepared(mediaplayer);
    }
}
