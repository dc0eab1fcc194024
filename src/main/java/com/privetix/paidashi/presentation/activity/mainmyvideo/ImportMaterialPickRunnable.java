/*
 * Fills photoList by scanning external storage, passing 3 when onlyPic is set and 1 otherwise,
 * then increments loadMode just as ImportMaterialLoadRunnable does.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

class ImportMaterialPickRunnable implements Runnable {
    final ImportMaterialActivity activity;
    ImportMaterialPickRunnable(ImportMaterialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.photoLoader.scanExternal(activity.getApplicationContext(), activity.onlyPic ? 3 : 1, activity.photoList);
        activity.loadMode++;
    }
}
