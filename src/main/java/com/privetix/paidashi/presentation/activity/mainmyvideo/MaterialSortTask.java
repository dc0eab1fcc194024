/*
 * Runnable that sorts the import activity's video and photo lists in place with the activity's
 * comparator. It logs a message before and after sorting, then asks the activity to schedule a
 * refresh.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.util.Log;

import java.util.Collections;

class MaterialSortTask implements Runnable {
    final ImportMaterialActivity activity;

    MaterialSortTask(ImportMaterialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Log.d("ImportMaterialActivity", "开始排序");
        Collections.sort(activity.videoList, activity.comparator);
        Collections.sort(activity.photoList, activity.comparator);
        Log.d("ImportMaterialActivity", "结束排序");
        activity.scheduleRefresh();
    }
}
