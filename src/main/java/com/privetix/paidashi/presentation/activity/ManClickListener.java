package com.privetix.paidashi.presentation.activity;

import android.view.View;
import android.widget.TextView;

class ManClickListener implements View.OnClickListener {

    final EditMessageaActivity activity;
    final TextView view;

    ManClickListener(final EditMessageaActivity activity, TextView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(final View v) {
        // The text is read at click time, not at construction, and passed to changeSex.
        activity.changeSex(view.getText().toString());
    }
}
