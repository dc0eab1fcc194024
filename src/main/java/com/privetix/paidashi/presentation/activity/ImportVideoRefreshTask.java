package com.privetix.paidashi.presentation.activity;


/**
 * Shows the videos found so far, two seconds after the screen opens.
 */
class ImportVideoRefreshTask implements Runnable {
    final ImportVideoActivity activity;

    ImportVideoRefreshTask(ImportVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshList();
    }
}
