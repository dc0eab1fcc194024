package com.privetix.paidashi.presentation.activity;

import android.view.View;

/**
 * Clicks open showChangeNameDialog on the activity; the clicked view is ignored.
 */
class NameClickListener implements View.OnClickListener {

    final EditMessageaActivity activity;

    NameClickListener(final EditMessageaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.showChangeNameDialog();
    }

}
