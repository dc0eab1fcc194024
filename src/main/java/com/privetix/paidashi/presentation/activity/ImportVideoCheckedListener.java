/*
 * Mirrors a video checkbox onto its MediaEntry, then asks the adapter to update the selection
 * state.
 */
package com.privetix.paidashi.presentation.activity;

import android.widget.CompoundButton;

import com.privetix.paidashicore.util.media.MediaEntry;

class ImportVideoCheckedListener implements CompoundButton.OnCheckedChangeListener {
  final com.privetix.paidashi.presentation.activity.ImportVideoActivity.VideoAdapter videoListAdapter;
  final MediaEntry selectionHolder;

  ImportVideoCheckedListener(
      com.privetix.paidashi.presentation.activity.ImportVideoActivity.VideoAdapter videoAdapter,
      MediaEntry selection) {
    this.videoListAdapter = videoAdapter;
    this.selectionHolder = selection;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // The entry is updated before updateSelectionState runs, so the adapter already counts this
    // checkbox's new state.
    selectionHolder.setSelected(isChecked);
    videoListAdapter.updateSelectionState();
  }
}
