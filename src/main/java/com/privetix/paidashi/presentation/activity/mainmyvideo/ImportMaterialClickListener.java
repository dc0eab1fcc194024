/*
 * Click listener that forwards each tap to ImportMaterialActivity.toggleSelectAll and keeps only
 * the activity reference.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.view.View;

class ImportMaterialClickListener implements View.OnClickListener {
    final ImportMaterialActivity activity;
    ImportMaterialClickListener(ImportMaterialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleSelectAll();
    }
}
