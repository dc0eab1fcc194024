/*
 * Handles a tap on a search result label. It moves the highlight from the previous label to this
 * one, then passes the tapped category to finishWithResult.
 */
package com.privetix.paidashi.presentation.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.privetix.paidashi.domain.StatusResult;

class GameSearchTabClickListener implements View.OnClickListener {
    final GameSearchActivity activity;
    final TextView label;
    final StatusResult category;

    GameSearchTabClickListener(GameSearchActivity activity, TextView label, StatusResult category) {
        this.activity = activity;
        this.label = label;
        this.category = category;
    }

    @Override
    public void onClick(View view) {
        if (activity.selectedView != null)
            activity.selectedView.setTextColor(Color.parseColor("#FFFFFF"));

        // The highlight is updated before finishWithResult, so selectedView already points at this
        // label when that call runs.
        label.setTextColor(Color.parseColor("#ffc413"));
        activity.selectedView = label;
        activity.finishWithResult(category);
    }
}
