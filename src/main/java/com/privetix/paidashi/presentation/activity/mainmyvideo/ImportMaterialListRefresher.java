/*
 * Rebuilds the import adapter's item list from the activity's loaded video and photo lists, then
 * redraws the list.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.util.Log;

class ImportMaterialListRefresher implements Runnable {
    final ImportMaterialActivity activity;
    ImportMaterialListRefresher(ImportMaterialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Log.d("ImportMaterialActivity", "添加数据");
        // Clearing first stops repeated runs from duplicating entries; videos always come before
        // photos, and the new size is logged.
        activity.adapter.getItems().clear();
        activity.adapter.getItems().addAll(activity.videoList);
        activity.adapter.getItems().addAll(activity.photoList);
        Log.d("ImportMaterialActivity", "" + activity.adapter.getItems().size());
        activity.adapter.notifyDataSetChanged();
    }
}
