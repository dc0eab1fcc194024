package com.privetix.paidashi.presentation.activity;


/**
 * Shows the videos the scan added since the last pass.
 */
class ImportVideoUpdateTask implements Runnable {
    final ImportVideoActivity activity;

    ImportVideoUpdateTask(ImportVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshList();
    }
}
