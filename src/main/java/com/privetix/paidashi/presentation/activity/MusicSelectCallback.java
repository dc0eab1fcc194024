/*
 * URL callback for MusicEntityClickListener. On success it stores the URL on that listener's
 * entity and plays it. On failure it clears the playing mark that the click had set on the button.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashi.download.MusicDownloadManager;

class MusicSelectCallback implements MusicDownloadManager.MusicUrlListener {
    final MusicEntityClickListener parent;

    MusicSelectCallback(MusicEntityClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(String path) {
        parent.entity.url = path;
        parent.adapter.activity.audioPlayer.play(parent.entity.url);
    }

    @Override
    public void onFailure() {
        parent.holder.playButton.setActivated(false);
        parent.adapter.activity.playingView = null;
    }
}
