package com.privetix.paidashi.presentation.activity;

import android.view.View;

/**
 * Clicks only dismiss the activity's dialog via dismissDialog.
 */
class CancelClickListener implements View.OnClickListener {

    final EditMessageaActivity activity;

    CancelClickListener(final EditMessageaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.dismissDialog();
    }
}
