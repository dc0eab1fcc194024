/*
 * Reports which banner slot came into view each time the dashboard's banner pager selects a page.
 * The scroll callbacks are left empty, so only selection is counted.
 */
package com.privetix.paidashi.presentation.activity;

import android.support.v4.view.ViewPager;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.paidashicore.application.event.StatisticsEvent;

class BannerPageChangeListener implements ViewPager.OnPageChangeListener {

    BannerPageChangeListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Page indexes map onto three slot events by remainder, so page 5 gives 5 % 3 = 2 and logs
        // the third banner. Only the index is used here, so no list lookup or bounds check is
        // needed.
        switch (i % 3) {
            case 0:
                MvcEventBus.post(new StatisticsEvent("onStatisticsEvent", "on_first_banner_exposed"));
                break;
            case 1:
                MvcEventBus.post(new StatisticsEvent("onStatisticsEvent", "on_second_banner_exposed"));
                break;
            case 2:
                MvcEventBus.post(new StatisticsEvent("onStatisticsEvent", "on_third_banner_exposed"));
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    final DashboardActivity activity;
}
