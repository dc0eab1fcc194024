/*
 * Click handler that closes the ImportPhotoActivity by calling its closeActivity method.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

class ImportPhotoActionClickListener implements View.OnClickListener {

  final ImportPhotoActivity importPhotoActivity;
  ImportPhotoActionClickListener(ImportPhotoActivity importPhotoActivity) {
    this.importPhotoActivity = importPhotoActivity;
  }

  @Override
  public void onClick(View v) {
    importPhotoActivity.closeActivity();
  }
}
