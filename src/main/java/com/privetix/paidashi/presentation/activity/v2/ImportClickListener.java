/*
 * Click handler that opens the import screen for a result, with the onlypic extra always false.
 */
package com.privetix.paidashi.presentation.activity.v2;

import android.content.Intent;
import android.view.View;

import com.privetix.paidashi.presentation.activity.mainmyvideo.ImportMaterialActivity;

class ImportClickListener implements View.OnClickListener {
    final SelectMediaItemActivityV2 activity;

    ImportClickListener(SelectMediaItemActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ImportMaterialActivity.class);
        intent.putExtra("onlypic", false);
        // The result returns to the activity with request code 102.
        activity.startActivityForResult(intent, 102);
    }
}
