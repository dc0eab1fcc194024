/*
 * Runnable that calls updateEmptyState on the activity, with the same body as
 * ImportMaterialReloadRunnable.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

class ImportMaterialUpdateRunnable implements Runnable {
    final ImportMaterialActivity activity;
    ImportMaterialUpdateRunnable(ImportMaterialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.updateEmptyState();
    }
}
