/*
 * Plays or stops a music preview when its play button is tapped. The activity's playingView marks
 * the one button currently playing, and audioPlayer is shared by all rows.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

import com.privetix.framework.utils.StringUtils;
import com.privetix.paidashi.domain.entity.MusicEntity;
import com.privetix.paidashicore.story.domain.mediaclip.MusicClipVO;

class MusicItemClickListener implements View.OnClickListener {

  final GetMusicActivity.MusicListAdapter musicListAdapter;
  final GetMusicActivity.MusicViewHolder viewHolder;
  final MusicClipVO clip;

  MusicItemClickListener(GetMusicActivity.MusicListAdapter musicListAdapter,
      GetMusicActivity.MusicViewHolder viewHolder, MusicClipVO clip) {
    this.musicListAdapter = musicListAdapter;
    this.viewHolder = viewHolder;
    this.clip = clip;
  }

  @Override
  public void onClick(View v) {
    // Any playing track is stopped first. Tapping the button that is already playing acts as a
    // stop toggle and returns here.
    if (musicListAdapter.activity.playingView != null) {
      musicListAdapter.activity.audioPlayer.stop();
      musicListAdapter.activity.playingView.setActivated(false);
      View previous = musicListAdapter.activity.playingView;
      musicListAdapter.activity.playingView = null;
      if (previous == viewHolder.playButton) {
        return;
      }
    }

    if (clip instanceof MusicEntity) {
      final MusicEntity musicEntry = (MusicEntity) clip;
      // A MusicEntity with a url plays at once, and its button is marked only if play() reports
      // success.
      if (!StringUtils.isBlank(musicEntry.url)) {
        if (musicListAdapter.activity.audioPlayer.play(musicEntry.url)) {
          musicListAdapter.activity.playingView = viewHolder.playButton;
          viewHolder.playButton.setActivated(true);
        }
      } else {
        // Without a url, the button is marked as playing before the url arrives; MusicPathCallback
        // is then given this listener and the entry to continue.
        musicListAdapter.activity.playingView = viewHolder.playButton;
        viewHolder.playButton.setActivated(true);
        musicListAdapter.activity.downloadManager.requestMusicUrl(musicEntry.hash,
            new MusicPathCallback(this, musicEntry));
      }
    } else {
      // Clips that are not MusicEntity play from their local path.
      if (musicListAdapter.activity.audioPlayer.play(clip.getPath())) {
        musicListAdapter.activity.playingView = viewHolder.playButton;
        viewHolder.playButton.setActivated(true);
      }
    }
  }
}
