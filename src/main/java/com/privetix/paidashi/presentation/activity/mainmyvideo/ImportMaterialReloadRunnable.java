/*
 * Runnable whose only action is the activity's updateEmptyState; ImportMaterialUpdateRunnable has
 * the same body.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

class ImportMaterialReloadRunnable implements Runnable {
    final ImportMaterialActivity activity;
    ImportMaterialReloadRunnable(ImportMaterialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.updateEmptyState();
    }
}
