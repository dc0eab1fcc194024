/*
 * Opens the my-video screen from the dashboard and posts a statistics event for the tap.
 */
package com.privetix.paidashi.presentation.activity;

import android.content.Intent;
import android.view.View;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.paidashi.presentation.activity.mainmyvideo.MainMyVideoActivity;
import com.privetix.paidashicore.application.event.StatisticsEvent;

class OpenMyVideoClickListener implements android.view.View.OnClickListener {

    OpenMyVideoClickListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent mVideoIntent = new Intent(activity, MainMyVideoActivity.class);
        MvcEventBus.post(new StatisticsEvent("onStatisticsEvent", "on_dszp_clicked"));
        // The target screen receives a mask extra of 0; the statistics event is posted before the
        // activity starts.
        mVideoIntent.putExtra("mask", 0);
        activity.startActivity(mVideoIntent);
    }

    final DashboardActivity activity;
}
