package com.privetix.paidashi.presentation.activity;

import android.view.View;

/**
 * Clicks open showChangeSexDialog on the activity; the clicked view is ignored.
 */
class SexClickListener implements View.OnClickListener {

    final EditMessageaActivity activity;

    SexClickListener(final EditMessageaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.showChangeSexDialog();
    }

}
