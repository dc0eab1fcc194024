/*
 * Click handler that closes the ImportVideoActivity by calling its close method.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

class ImportVideoSecondClickListener implements View.OnClickListener {

  final ImportVideoActivity importVideoActivity;
  ImportVideoSecondClickListener(ImportVideoActivity importVideoActivity) {
    this.importVideoActivity = importVideoActivity;
  }

  @Override
  public void onClick(View v) {
    importVideoActivity.close();
  }
}
