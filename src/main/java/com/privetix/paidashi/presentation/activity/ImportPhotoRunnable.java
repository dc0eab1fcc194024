/*
 * Refreshes the import photo activity's list by calling refreshList when run.
 */
package com.privetix.paidashi.presentation.activity;

class ImportPhotoRunnable implements Runnable {
    final ImportPhotoActivity activity;

    ImportPhotoRunnable(ImportPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshList();
    }
}
