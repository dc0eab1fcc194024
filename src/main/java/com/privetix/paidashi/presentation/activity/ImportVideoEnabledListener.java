/*
 * Enables the import button while a selection exists and disables it otherwise, following the flag
 * passed in by the adapter.
 */
package com.privetix.paidashi.presentation.activity;

class ImportVideoEnabledListener implements ImportVideoActivity.SelectionListener {

  final ImportVideoActivity importVideoActivity;
  ImportVideoEnabledListener(ImportVideoActivity importVideoActivity) {
    this.importVideoActivity = importVideoActivity;
  }

  @Override
  public void onSelectionChanged(boolean selected) {
    importVideoActivity.importButton.setEnabled(selected);
  }
}
