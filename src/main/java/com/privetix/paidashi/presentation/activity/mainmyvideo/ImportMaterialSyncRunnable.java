/*
 * Runnable wrapper that calls the activity's importSelected wherever it is posted or run.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

class ImportMaterialSyncRunnable implements Runnable {
    final ImportMaterialActivity activity;
    ImportMaterialSyncRunnable(ImportMaterialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.importSelected();
    }
}
