package com.privetix.paidashi.presentation.activity;

import android.view.View;

/**
 * Accepting a click here changes nothing in the activity.
 */
class NoOpClickListener implements View.OnClickListener {

    final EditMessageaActivity activity;

    NoOpClickListener(final EditMessageaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
    }

}
