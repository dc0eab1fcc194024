/*
 * Handles a click on one music clip row by passing that clip to the owning activity's
 * onMusicSelected, reaching the activity through the adapter's activity field.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

import com.privetix.paidashicore.story.domain.mediaclip.MusicClipVO;

class ClipClickListener implements View.OnClickListener {
    final GetMusicActivity.MusicListAdapter adapter;
    final MusicClipVO clip;

    ClipClickListener(GetMusicActivity.MusicListAdapter adapter, MusicClipVO clip) {
        this.adapter = adapter;
        this.clip = clip;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.onMusicSelected(clip);
    }
}
