package com.privetix.paidashi.presentation.activity;


/**
 * Imports the selected videos; run on the async thread by startAsyncLoad.
 */
class ImportVideoLoadTask implements Runnable {
    final ImportVideoActivity activity;

    ImportVideoLoadTask(ImportVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.importSelected();
    }
}
