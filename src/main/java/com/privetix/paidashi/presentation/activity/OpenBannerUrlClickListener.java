/*
 * Posts a statistics event and opens a fixed promotional page in a web view when the dashboard's
 * banner entry is tapped.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.paidashi.common.stats.WebViewLauncher;
import com.privetix.paidashicore.application.event.StatisticsEvent;

class OpenBannerUrlClickListener implements android.view.View.OnClickListener {

    OpenBannerUrlClickListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MvcEventBus.post(new StatisticsEvent("onStatisticsEvent", "on_czzlm_clicked"));
        // The address is fixed here and not taken from the banner lists that the response callback
        // loads.
        WebViewLauncher.openWebView(activity, "http://www.vendor.example/app/banner.html");
    }

    final DashboardActivity activity;
}
