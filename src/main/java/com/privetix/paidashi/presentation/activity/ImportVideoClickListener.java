/*
 * Click handler that selects or deselects all videos by calling toggleSelectAll on the
 * ImportVideoActivity.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

class ImportVideoClickListener implements View.OnClickListener {

  final ImportVideoActivity importVideoActivity;
  ImportVideoClickListener(ImportVideoActivity importVideoActivity) {
    this.importVideoActivity = importVideoActivity;
  }

  @Override
  public void onClick(View v) {
    importVideoActivity.toggleSelectAll();
  }
}
