/*
 * Toggles playback of an online music entry from its row's play button and shares the activity's
 * playingView with the other play handlers. A click first stops any current playback, so a second
 * click on the same button only stops it. An entry that already has a URL plays at once. An entry
 * without one is marked as playing and its URL is requested by hash, and MusicSelectCallback then
 * plays it or undoes the mark.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

import com.privetix.framework.utils.StringUtils;
import com.privetix.paidashi.domain.entity.MusicEntity;

class MusicEntityClickListener implements View.OnClickListener {
    final GetMusicActivity.MusicListAdapter adapter;
    final GetMusicActivity.MusicViewHolder holder;
    final MusicEntity entity;

    MusicEntityClickListener(GetMusicActivity.MusicListAdapter adapter, GetMusicActivity.MusicViewHolder holder, MusicEntity entity) {
        this.adapter = adapter;
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        if (adapter.activity.playingView != null) {
            adapter.activity.audioPlayer.stop();
            adapter.activity.playingView.setActivated(false);
            View previous = adapter.activity.playingView;
            adapter.activity.playingView = null;
            if (previous == holder.playButton) {
                return;
            }
        }
        if (!StringUtils.isEmpty(entity.url)) {
            if (adapter.activity.audioPlayer.play(entity.url)) {
                adapter.activity.playingView = holder.playButton;
                holder.playButton.setActivated(true);
            }
            return;
        }
        // The button is marked before the URL arrives, so the row shows as active during the
        // request. MusicSelectCallback clears the mark if the request fails.
        adapter.activity.playingView = holder.playButton;
        holder.playButton.setActivated(true);
        adapter.activity.downloadManager.requestMusicUrl(entity.hash, new MusicSelectCallback(this));
    }
}
