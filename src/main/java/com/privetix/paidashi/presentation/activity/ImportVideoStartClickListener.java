/*
 * Click handler that starts the video import by calling startAsyncLoad on the ImportVideoActivity.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

class ImportVideoStartClickListener implements View.OnClickListener {

  final ImportVideoActivity importVideoActivity;
  ImportVideoStartClickListener(ImportVideoActivity importVideoActivity) {
    this.importVideoActivity = importVideoActivity;
  }

  @Override
  public void onClick(View v) {
    importVideoActivity.startAsyncLoad();
  }
}
