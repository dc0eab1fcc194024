/*
 * Handles a tap on a dashboard banner by posting a statistics event for the banner slot and
 * opening the tapped banner's link in a web view.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.paidashi.common.stats.WebViewLauncher;
import com.privetix.paidashi.presentation.rollviewpager.OnItemClickListener;
import com.privetix.paidashicore.application.event.StatisticsEvent;

class BannerClickListener implements OnItemClickListener {

    BannerClickListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        // Taps are ignored while the link list is not loaded or the position has no entry; with
        // three links, position 3 returns early.
        if (activity.hintList == null || position < 0 || position > activity.hintList.size() - 1) {
            return;
        }
        // Slots repeat every three positions, so position 4 gives 4 % 3 = 1 and reports as the
        // second banner.
        switch (position % 3) {
            case 0:
                MvcEventBus.post(new StatisticsEvent("onStatisticsEvent", "on_first_banner_clicked"));
                break;
            case 1:
                MvcEventBus.post(new StatisticsEvent("onStatisticsEvent", "on_second_banner_clicked"));
                break;
            case 2:
                MvcEventBus.post(new StatisticsEvent("onStatisticsEvent", "on_third_banner_clicked"));
                break;
        }
        WebViewLauncher.openWebView(activity, activity.hintList.get(position));
    }

    final DashboardActivity activity;
}
