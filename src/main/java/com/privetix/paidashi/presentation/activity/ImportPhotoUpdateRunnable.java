/*
 * Imports the selected photos by calling importSelected on the ImportPhotoActivity, so the import
 * can be posted as a task.
 */
package com.privetix.paidashi.presentation.activity;

class ImportPhotoUpdateRunnable implements Runnable {

  final ImportPhotoActivity importPhotoActivity;
  ImportPhotoUpdateRunnable(ImportPhotoActivity importPhotoActivity) {
    this.importPhotoActivity = importPhotoActivity;
  }

  @Override
  public void run() {
    importPhotoActivity.importSelected();
  }
}
