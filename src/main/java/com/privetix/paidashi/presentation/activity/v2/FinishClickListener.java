/*
 * Click listener that closes the given activity; the clicked view plays no part.
 */
package com.privetix.paidashi.presentation.activity.v2;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final SelectMediaItemActivityV2 activity;

    FinishClickListener(SelectMediaItemActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
