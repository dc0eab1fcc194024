/*
 * Click handler that selects or deselects all photos by calling toggleSelectAll on the
 * ImportPhotoActivity.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

class ImportPhotoClickListener2 implements View.OnClickListener {

  final ImportPhotoActivity importPhotoActivity;
  ImportPhotoClickListener2(ImportPhotoActivity importPhotoActivity) {
    this.importPhotoActivity = importPhotoActivity;
  }

  @Override
  public void onClick(View v) {
    importPhotoActivity.toggleSelectAll();
  }
}
