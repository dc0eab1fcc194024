package com.privetix.paidashi.presentation.activity;

import android.view.View;

/**
 * Accepting a click here changes nothing in the activity.
 */
class PrivetixIdClickListener implements View.OnClickListener {

    final EditMessageaActivity activity;

    PrivetixIdClickListener(final EditMessageaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
    }

}
