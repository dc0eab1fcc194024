/*
 * Toggles preview playback of a local music clip from its row's play button. The activity's
 * playingView marks the one active button. A click first stops whatever is playing, so a second
 * click on the same button only stops it.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

import com.privetix.paidashicore.story.domain.mediaclip.MusicClipVO;

class ClipPlayClickListener implements View.OnClickListener {
    final GetMusicActivity.MusicListAdapter adapter;
    final GetMusicActivity.MusicViewHolder holder;
    final MusicClipVO clip;

    ClipPlayClickListener(GetMusicActivity.MusicListAdapter adapter, GetMusicActivity.MusicViewHolder holder, MusicClipVO clip) {
        this.adapter = adapter;
        this.holder = holder;
        this.clip = clip;
    }

    @Override
    public void onClick(View view) {
        if (adapter.activity.playingView != null) {
            adapter.activity.audioPlayer.stop();
            adapter.activity.playingView.setActivated(false);
            View previous = adapter.activity.playingView;
            adapter.activity.playingView = null;
            // This is the button that was just stopped, so the click acts as a stop and nothing
            // restarts.
            if (previous == holder.playButton) {
                return;
            }
        }

        // The button is marked as playing only if play reports success for the clip path.
        if (adapter.activity.audioPlayer.play(clip.getPath())) {
            adapter.activity.playingView = holder.playButton;
            holder.playButton.setActivated(true);
        }
    }
}
