/*
 * Click listener that starts the activity's loadMaterialsAsync on every tap and holds nothing but
 * the activity reference.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.view.View;

class ImportMaterialSettingsClickListener implements View.OnClickListener {
    final ImportMaterialActivity activity;
    ImportMaterialSettingsClickListener(ImportMaterialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadMaterialsAsync();
    }
}
