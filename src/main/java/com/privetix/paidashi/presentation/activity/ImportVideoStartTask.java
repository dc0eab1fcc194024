package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashicore.util.media.MediaItem2;

/**
 * Scan thread of the import screen: collects the device's videos into pendingItems, then marks
 * loading as done.
 */
class ImportVideoStartTask implements Runnable {
    final ImportVideoActivity activity;

    ImportVideoStartTask(ImportVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.importTask.scanExternal(activity.getApplicationContext(), MediaItem2.TYPE_VIDEO,
                activity.pendingItems);
        // Set only after the scan returns; if it throws, loadFinished stays false.
        activity.loadFinished = true;
    }
}
