/*
 * Refreshes the photo list by calling refreshList on the ImportPhotoActivity, so the refresh can
 * be posted as a task.
 */
package com.privetix.paidashi.presentation.activity;

class ImportPhotoTaskRunnable implements Runnable {

  final ImportPhotoActivity importPhotoActivity;
  ImportPhotoTaskRunnable(ImportPhotoActivity importPhotoActivity) {
    this.importPhotoActivity = importPhotoActivity;
  }
  
  @Override
  public void run() {
    importPhotoActivity.refreshList();
  }
}
