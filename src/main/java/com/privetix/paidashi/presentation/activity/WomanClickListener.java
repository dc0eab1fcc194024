package com.privetix.paidashi.presentation.activity;

import android.view.View;
import android.widget.TextView;

class WomanClickListener implements View.OnClickListener {

    final EditMessageaActivity activity;
    final TextView view;

    WomanClickListener(final EditMessageaActivity activity, TextView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(final View v) {
        // Reads the text when clicked and passes it to changeSex, as ManClickListener does.
        activity.changeSex(view.getText().toString());
    }
}
