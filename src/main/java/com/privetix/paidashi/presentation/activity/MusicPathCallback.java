/*
 * Receives the music URL requested for an entry. On success it stores the URL on the entity and
 * plays it. On failure it resets the row's play button and clears playingView.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashi.download.MusicDownloadManager;
import com.privetix.paidashi.domain.entity.MusicEntity;

class MusicPathCallback implements MusicDownloadManager.MusicUrlListener {
    final MusicItemClickListener parent;
    final MusicEntity entity;

    MusicPathCallback(MusicItemClickListener parent, MusicEntity entity) {
        this.parent = parent;
        this.entity = entity;
    }

    @Override
    public void onSuccess(String path) {
        // Once the URL is stored on the entity, code that checks entity.url sees it as already
        // resolved.
        entity.url = path;
        parent.musicListAdapter.activity.audioPlayer.play(entity.url);
    }

    @Override
    public void onFailure() {
        // On failure nothing plays: the row highlight and the playing row are cleared.
        parent.viewHolder.playButton.setActivated(false);
        parent.musicListAdapter.activity.playingView = null;
    }
}
