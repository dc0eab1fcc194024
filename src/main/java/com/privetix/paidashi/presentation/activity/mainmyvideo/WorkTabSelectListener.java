/*
 * Turns taps on tabs 0 and 1 into function events, with a statistics event added for tab 1. Each
 * time it sets the current tab back to 2, so those tabs post events rather than stay selected.
 * Reselection is ignored.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.paidashicore.application.event.StatisticsEvent;
import com.privetix.protocol.paidashi.event.FunctionEvent;
import com.flyco.tablayout.listener.OnTabSelectListener;

class WorkTabSelectListener implements OnTabSelectListener {
    final MyWorkFragment fragment;

    WorkTabSelectListener(MyWorkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelect(int position) {
        // Other positions, including 2, do nothing.
        if (position == 1) {
            MvcEventBus.post(new StatisticsEvent("onStatisticsEvent", "click_head_tab"));
            MvcEventBus.post(new FunctionEvent("4"));
            fragment.tabLayout.setCurrentTab(2);
        } else if (position == 0) {
            MvcEventBus.post(new FunctionEvent("3"));
            fragment.tabLayout.setCurrentTab(2);
        }
    }

    @Override
    public void onTabReselect(int position) {
    }
}
