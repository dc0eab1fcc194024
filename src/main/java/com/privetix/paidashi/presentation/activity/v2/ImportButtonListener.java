/*
 * Title-bar right-label handler that opens the import screen for a result. It forwards the
 * activity's onlyPic flag under the onlypic extra.
 */
package com.privetix.paidashi.presentation.activity.v2;

import android.content.Intent;
import android.view.View;

import com.privetix.paidashi.presentation.activity.mainmyvideo.ImportMaterialActivity;
import com.privetix.paidashi.presentation.titlebar.TitleBar;

class ImportButtonListener implements TitleBar.OnRightLabelClickListener {
    final SelectMediaItemActivity activity;

    ImportButtonListener(SelectMediaItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightLabelClick(View v) {
        Intent intent = new Intent(activity, ImportMaterialActivity.class);
        intent.putExtra("onlypic", activity.onlyPic);
        // The result comes back to the activity's onActivityResult with request code 102.
        activity.startActivityForResult(intent, 102);
    }
}
