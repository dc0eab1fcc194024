/*
 * Forwards MediaPlayer completion to an AudioPlayer. It first sets the completed flag, so a later
 * play of the same path resumes with start, and then calls completionListener if one is set.
 */
package com.privetix.paidashi.presentation.component.subscaleimageview;

import android.media.MediaPlayer;

class CompletionRelay implements MediaPlayer.OnCompletionListener {
    final AudioPlayer audioPlayer;

    CompletionRelay(AudioPlayer audioplayer) {
        this.audioPlayer = audioplayer;
    }

    @Override
    public void onCompletion(MediaPlayer mediaplayer) {
        audioPlayer.completed = true;
        if (audioPlayer.completionListener != null)
            audioPlayer.completionListener.onCompletion(mediaplayer);
    }
}
