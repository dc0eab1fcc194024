/*
 * Scans external storage for photos into the activity's photos list, then sets loadFinished.
 */
package com.privetix.paidashi.presentation.activity;

class ImportPhotoLoadRunnable implements Runnable {
  final ImportPhotoActivity importPhotoActivity;

  ImportPhotoLoadRunnable(ImportPhotoActivity importPhotoActivity) {
    this.importPhotoActivity = importPhotoActivity;
  }

  @Override
  public void run() {
    importPhotoActivity.photoLoader.scanExternal(importPhotoActivity.getApplicationContext(),
        1, importPhotoActivity.photos);
    // The flag is set only after scanExternal returns, so it marks the list as fully filled.
    importPhotoActivity.loadFinished = true;
  }

}
