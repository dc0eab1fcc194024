/*
 * Mirrors a photo checkbox onto its MediaEntry and then notifies the adapter. The entry is updated
 * first, so the adapter already sees the new selection when notifySelectionChanged runs.
 */
package com.privetix.paidashi.presentation.activity;

import android.widget.CompoundButton;

import com.privetix.paidashicore.util.media.MediaEntry;

class ImportPhotoCheckedListener implements CompoundButton.OnCheckedChangeListener {
  final ImportPhotoActivity.PhotoAdapter photoListAdapter;
  final MediaEntry selectionHolder;

  ImportPhotoCheckedListener(ImportPhotoActivity.PhotoAdapter photoAdapter, MediaEntry selection) {
    this.photoListAdapter = photoAdapter;
    this.selectionHolder = selection;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    selectionHolder.setSelected(isChecked);
    photoListAdapter.notifySelectionChanged();
  }
}
