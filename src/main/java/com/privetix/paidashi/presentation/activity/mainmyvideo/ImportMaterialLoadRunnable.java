/*
 * Fills the activity's videoList by scanning external storage with mode 0, then increments the
 * activity's loadMode counter, which ImportMaterialPickRunnable also increments.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

class ImportMaterialLoadRunnable implements Runnable {
    final ImportMaterialActivity activity;
    ImportMaterialLoadRunnable(ImportMaterialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.videoLoader.scanExternal(activity.getApplicationContext(), 0, activity.videoList);
        activity.loadMode++;
    }
}
